/*
 * Binds StoreDropDown's nine annotated view fields to the views in its layout and releases them.
 * The one-argument constructor searches the activity window's decor view, so the content view must
 * be set first. The two-argument form looks up each id under the given root and assigns the field.
 * unbind nulls the fields and throws if called twice.
 */
package com.galnevel.liquorworld.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class StoreDropDown_ViewBinding implements Unbinder {
  private StoreDropDown target;

  @UiThread
  public StoreDropDown_ViewBinding(StoreDropDown target) {
    // Delegating keeps the lookups in one place; the decor view covers the whole window, including
    // the layout set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDropDown_ViewBinding(StoreDropDown target, View source) {
    this.target = target;

    // Each lookup requires the id to exist with the given type; the quoted field name only labels
    // the failure message.
    target.txtStoreContact = Utils.findRequiredViewAsType(source, R.id.txt_contact_title, "field 'txtStoreContact'", TextView.class);
    target.layoutContact = Utils.findRequiredViewAsType(source, R.id.layout_contact, "field 'layoutContact'", RelativeLayout.class);
    target.appLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'appLogo'", RelativeLayout.class);
    target.closePopup = Utils.findRequiredViewAsType(source, R.id.layout_store_icon, "field 'closePopup'", RelativeLayout.class);
    target.txtStoreName = Utils.findRequiredViewAsType(source, R.id.txt_store_name, "field 'txtStoreName'", TextView.class);
    target.txtStoreAddress = Utils.findRequiredViewAsType(source, R.id.txt_address_name, "field 'txtStoreAddress'", TextView.class);
    target.callIcon = Utils.findRequiredViewAsType(source, R.id.img_call_icon, "field 'callIcon'", ImageView.class);
    target.emailIcon = Utils.findRequiredViewAsType(source, R.id.img_email_icon, "field 'emailIcon'", ImageView.class);
    target.locIcon = Utils.findRequiredViewAsType(source, R.id.img_loc_icon, "field 'locIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDropDown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.txtStoreContact = null;
    target.layoutContact = null;
    target.appLogo = null;
    target.closePopup = null;
    target.txtStoreName = null;
    target.txtStoreAddress = null;
    target.callIcon = null;
    target.emailIcon = null;
    target.locIcon = null;
  }
}
