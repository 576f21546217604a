/*
 * Connects a notification row holder to the icon, heading and description views in its row layout,
 * and releases them later. The constructor looks up each view by id and casts it. unbind clears
 * the same three fields, so both must name exactly the same fields.
 */
package com.galnevel.liquorworld.Notifications;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class NotificationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotificationAdapter.ViewHolder target;

  @UiThread
  public NotificationAdapter$ViewHolder_ViewBinding(NotificationAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row has no view with this id or the view has another
    // type; the field name given here appears in that error.
    target.imgNotifyIcon = Utils.findRequiredViewAsType(source, R.id.img_notify_icon, "field 'imgNotifyIcon'", ImageView.class);
    target.tvNotifyHeading = Utils.findRequiredViewAsType(source, R.id.tv_notify_heading, "field 'tvNotifyHeading'", TextView.class);
    target.tvNotifyDescription = Utils.findRequiredViewAsType(source, R.id.tv_notify_description, "field 'tvNotifyDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgNotifyIcon = null;
    target.tvNotifyHeading = null;
    target.tvNotifyDescription = null;
  }
}
