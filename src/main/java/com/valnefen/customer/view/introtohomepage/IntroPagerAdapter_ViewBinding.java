/*
 * Binds IntroPagerAdapter's three view fields to the views of a given page root, failing if any is
 * missing or has the wrong type. It has only the two-argument constructor, since the adapter has
 * no window of its own. unbind nulls target first and then the fields, so calling it twice throws.
 */
package com.valnefen.customer.view.introtohomepage;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class IntroPagerAdapter_ViewBinding implements Unbinder {
  private IntroPagerAdapter target;

  public IntroPagerAdapter_ViewBinding(IntroPagerAdapter target, View source) {
    this.target = target;

    target.ivIntroImage = Utils.findRequiredViewAsType(source, R.id.ivIntroImage, "field 'ivIntroImage'", ImageView.class);
    target.tvIntroTitle = Utils.findRequiredViewAsType(source, R.id.tvIntroTitle, "field 'tvIntroTitle'", TextView.class);
    target.tvIntroDescription = Utils.findRequiredViewAsType(source, R.id.tvIntroDescription, "field 'tvIntroDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    IntroPagerAdapter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivIntroImage = null;
    target.tvIntroTitle = null;
    target.tvIntroDescription = null;
  }
}
