/*
 * Binds AlmostThereActivity's six view fields to their layout views by id and clears them again on
 * unbind. The one-argument constructor searches the activity's decor view, and the two-argument
 * one searches any given root. findRequiredViewAsType fails when a view is absent or has the wrong
 * type.
 */
package com.valnefen.customer.view.introtohomepage;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class AlmostThereActivity_ViewBinding implements Unbinder {
  private AlmostThereActivity target;

  public AlmostThereActivity_ViewBinding(AlmostThereActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlmostThereActivity_ViewBinding(AlmostThereActivity target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'imgUser'", ImageView.class);
    target.btngotIt = Utils.findRequiredViewAsType(source, R.id.btngotIt, "field 'btngotIt'", Button.class);
    target.tvThankyou = Utils.findRequiredViewAsType(source, R.id.tv_thankyou, "field 'tvThankyou'", TextView.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.txtContactUs = Utils.findRequiredViewAsType(source, R.id.txt_contactUs, "field 'txtContactUs'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AlmostThereActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of silently nulling
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgUser = null;
    target.btngotIt = null;
    target.tvThankyou = null;
    target.txtDesc = null;
    target.txtContactUs = null;
    target.tvTitle = null;
  }
}
