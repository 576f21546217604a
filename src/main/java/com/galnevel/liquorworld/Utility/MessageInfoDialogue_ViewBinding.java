/*
 * Connects MessageInfoDialogue's three view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.galnevel.liquorworld.Utility;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class MessageInfoDialogue_ViewBinding implements Unbinder {
  private MessageInfoDialogue target;

  @UiThread
  public MessageInfoDialogue_ViewBinding(MessageInfoDialogue target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if a view with the given id is missing or has a different
    // type, so the layout must contain all three views.
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", CardView.class);
    target.tvSuccess = Utils.findRequiredViewAsType(source, R.id.tv_success, "field 'tvSuccess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageInfoDialogue target = this.target;
    // The target is nulled first, so a second unbind hits this check and throws instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOk = null;
    target.root_layout = null;
    target.tvSuccess = null;
  }
}
