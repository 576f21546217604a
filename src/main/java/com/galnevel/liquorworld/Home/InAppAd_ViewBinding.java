/*
 * Binds the ad image and the close button of an InAppAd to its fields and nulls both in unbind,
 * which throws if run twice. When only the activity is given, the window's decor view is searched.
 * Both ids must exist as ImageViews, or the constructor throws.
 */
package com.galnevel.liquorworld.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class InAppAd_ViewBinding implements Unbinder {
  private InAppAd target;

  @UiThread
  public InAppAd_ViewBinding(InAppAd target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InAppAd_ViewBinding(InAppAd target, View source) {
    this.target = target;

    target.ad_iv = Utils.findRequiredViewAsType(source, R.id.ad_iv, "field 'ad_iv'", ImageView.class);
    target.cross_iv = Utils.findRequiredViewAsType(source, R.id.cross_iv, "field 'cross_iv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InAppAd target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ad_iv = null;
    target.cross_iv = null;
  }
}
