/*
 * Fills FragmentOrders' four view fields from the inflated layout and clears them again on unbind.
 * The constructor looks up each id in source and fails if a view is missing or has another type.
 * unbind() nulls the fields and may run once only.
 */
package com.galnevel.liquorworld.Orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class FragmentOrders_ViewBinding implements Unbinder {
  private FragmentOrders target;

  @UiThread
  public FragmentOrders_ViewBinding(FragmentOrders target, View source) {
    this.target = target;

    target.ordersRecylerView = Utils.findRequiredViewAsType(source, R.id.orders_recyler_view, "field 'ordersRecylerView'", RecyclerView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    target.noOrdersLayout = Utils.findRequiredViewAsType(source, R.id.no_orders_layout, "field 'noOrdersLayout'", RelativeLayout.class);
    target.askSigninLayout = Utils.findRequiredViewAsType(source, R.id.ask_signin_layout, "field 'askSigninLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOrders target = this.target;
    // Clearing target first makes a second unbind() throw instead of silently nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ordersRecylerView = null;
    target.rootLayout = null;
    target.noOrdersLayout = null;
    target.askSigninLayout = null;
  }
}
