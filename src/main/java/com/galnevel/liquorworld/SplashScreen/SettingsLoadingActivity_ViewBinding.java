/*
 * Binds the three views SettingsLoadingActivity uses, looking each one up by id and type under a
 * root view and writing it into the activity's fields, and clears them on unbind.
 */
package com.galnevel.liquorworld.SplashScreen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class SettingsLoadingActivity_ViewBinding implements Unbinder {
  private SettingsLoadingActivity target;

  @UiThread
  public SettingsLoadingActivity_ViewBinding(SettingsLoadingActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingsLoadingActivity_ViewBinding(SettingsLoadingActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when the view is absent or of another
    // type.
    target.mContentView = Utils.findRequiredViewAsType(source, R.id.parent, "field 'mContentView'", RelativeLayout.class);
    target.imgLoadingIcon = Utils.findRequiredViewAsType(source, R.id.img_lodaing_icon, "field 'imgLoadingIcon'", ImageView.class);
    target.tvLoadingText = Utils.findRequiredViewAsType(source, R.id.tv_loading_text, "field 'tvLoadingText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsLoadingActivity target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentView = null;
    target.imgLoadingIcon = null;
    target.tvLoadingText = null;
  }
}
