/*
 * ButterKnife binding for WebActivity: the constructor looks up three views by id and writes them
 * into the activity's fields, and unbind sets those fields back to null.
 */
package com.valnefen.customer.view.introtohomepage;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  public WebActivity_ViewBinding(WebActivity target) {
    // With no root given, the window's decor view is searched, which covers the whole layout set
    // by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WebActivity_ViewBinding(WebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong class, and the quoted field
    // name appears in the message.
    target.webview_privacy_policy = Utils.findRequiredViewAsType(source, R.id.webview_privacy_policy, "field 'webview_privacy_policy'", WebView.class);
    target.imgMenu = Utils.findRequiredViewAsType(source, R.id.imgMenu, "field 'imgMenu'", ImageView.class);
    target.tvTitile = Utils.findRequiredViewAsType(source, R.id.tv_titile, "field 'tvTitile'", TextView.class);
  }

  @Override
  public void unbind() {
    WebActivity target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview_privacy_policy = null;
    target.imgMenu = null;
    target.tvTitile = null;
  }
}
