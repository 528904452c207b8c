/*
 * Fills one notification row holder's fields from that row's view by id, and clears them again in
 * unbind. Each lookup throws if the view is missing or of another type, naming the field in the
 * message. ViewDivider is fetched as a plain View, so only its presence is checked, not its type.
 */
package com.valnefen.customer.view.generalsection;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valnefen.customer.R;

public class NotificationAdapter$NotificationViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.NotificationViewHolder target;

  @UiThread
  public NotificationAdapter$NotificationViewHolder_ViewBinding(
      NotificationAdapter.NotificationViewHolder target, View source) {
    this.target = target;

    target.llMainNotifications = Utils.findRequiredViewAsType(source, R.id.llMainNotifications, "field 'llMainNotifications'", LinearLayout.class);
    target.tvNotificationsTitle = Utils.findRequiredViewAsType(source, R.id.tvNotificationsTitle, "field 'tvNotificationsTitle'", TextView.class);
    target.tvNotificationsDec = Utils.findRequiredViewAsType(source, R.id.tvNotificationsDec, "field 'tvNotificationsDec'", TextView.class);
    target.tvNotificationsDate = Utils.findRequiredViewAsType(source, R.id.tvNotificationsDate, "field 'tvNotificationsDate'", TextView.class);
    target.imgvDeleteNotification = Utils.findRequiredViewAsType(source, R.id.imgvDeleteNotification, "field 'imgvDeleteNotification'", ImageView.class);
    target.ViewDivider = Utils.findRequiredView(source, R.id.ViewDivider, "field 'ViewDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.NotificationViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder release its row views once unbound.
    target.llMainNotifications = null;
    target.tvNotificationsTitle = null;
    target.tvNotificationsDec = null;
    target.tvNotificationsDate = null;
    target.imgvDeleteNotification = null;
    target.ViewDivider = null;
  }
}
