/*
 * Connects the four toolbar view fields of VantivTransWebviewActivity to views found by id under a
 * root view, and sets them back to null on unbind.
 */
package com.galnevel.liquorworld.Payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class VantivTransWebviewActivity_ViewBinding implements Unbinder {
  private VantivTransWebviewActivity target;

  @UiThread
  public VantivTransWebviewActivity_ViewBinding(VantivTransWebviewActivity target) {
    // Uses the window's decor view as the root, so the content layout must be set before binding;
    // findRequiredViewAsType throws if a view is missing or has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VantivTransWebviewActivity_ViewBinding(VantivTransWebviewActivity target, View source) {
    this.target = target;

    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VantivTransWebviewActivity target = this.target;
    // Unbinding works only once: target is cleared first, so a second call throws instead of
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
  }
}
