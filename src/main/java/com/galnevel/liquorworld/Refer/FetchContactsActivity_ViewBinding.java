/*
 * Connects the seven @BindView fields of FetchContactsActivity to their views by id, and clears
 * them again on unbind. ButterKnife.bind in onCreate creates it, using the window's decor view as
 * the root to search.
 */
package com.galnevel.liquorworld.Refer;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class FetchContactsActivity_ViewBinding implements Unbinder {
  private FetchContactsActivity target;

  @UiThread
  public FetchContactsActivity_ViewBinding(FetchContactsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FetchContactsActivity_ViewBinding(FetchContactsActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, fails at once with the
    // field named in the message.
    target.rvContactsList = Utils.findRequiredViewAsType(source, R.id.rv_contacts_list, "field 'rvContactsList'", RecyclerView.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, R.id.btn_send_msg, "field 'btnSendMsg'", Button.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FetchContactsActivity target = this.target;
    // A second unbind throws, because target is set to null below after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null drops the activity's references to the views.
    target.rvContactsList = null;
    target.layoutParent = null;
    target.imgNavBack = null;
    target.tvToolbarTitle = null;
    target.imgCart = null;
    target.btnSendMsg = null;
    target.toolbarLayout = null;
  }
}
