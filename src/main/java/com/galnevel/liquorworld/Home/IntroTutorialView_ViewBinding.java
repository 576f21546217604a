/*
 * Binds four views of an IntroTutorialView into its fields: the btn_okay button, the thumb layout,
 * the description text and the store-icon layout. unbind clears them again. The one-argument
 * constructor searches the activity's decor view, so it relies on setContentView having run first,
 * as IntroTutorialView.onCreate does before it calls ButterKnife.bind.
 */
package com.galnevel.liquorworld.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class IntroTutorialView_ViewBinding implements Unbinder {
  private IntroTutorialView target;

  @UiThread
  public IntroTutorialView_ViewBinding(IntroTutorialView target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntroTutorialView_ViewBinding(IntroTutorialView target, View source) {
    this.target = target;

    target.btnOkay = Utils.findRequiredViewAsType(source, R.id.btn_okay, "field 'btnOkay'", Button.class);
    target.thumb_layout = Utils.findRequiredViewAsType(source, R.id.thumb_layout, "field 'thumb_layout'", LinearLayout.class);
    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.layoutStoreIcon = Utils.findRequiredViewAsType(source, R.id.layout_store_icon, "field 'layoutStoreIcon'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target already null and throws. Nulling each field afterwards leaves
    // the activity holding none of these views.
    IntroTutorialView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnOkay = null;
    target.thumb_layout = null;
    target.txtDesc = null;
    target.layoutStoreIcon = null;
  }
}
