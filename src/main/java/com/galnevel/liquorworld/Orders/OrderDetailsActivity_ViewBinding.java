/*
 * Attaches the order details screen's views to the fields of an OrderDetailsActivity and later
 * detaches them. The constructor looks up every view once, by resource id, under a root view and
 * assigns each one straight into an activity field, and unbind sets each of those fields back to
 * null. The two calls are a pair in a fixed order: bind after the activity's layout is in place,
 * unbind once, and leave the fields alone afterwards.
 */
package com.galnevel.liquorworld.Orders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it stays set from construction until unbind, and null here is how unbind
   * recognises a second call.
   */
  private OrderDetailsActivity target;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs; views added to the layout later are never found, because the lookup
    // happens only once, here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
    // Stored before any lookup so unbind can reach the activity later; if a lookup below throws,
    // construction fails and fields assigned up to that point stay set on the activity.
    this.target = target;

    // Each typed lookup throws when the id is missing under source or the view has another class,
    // and the quoted field text only names the field in that message; a layout missing any one of
    // these ids makes the whole screen fail to bind.
    target.cartItemsRecylerView = Utils.findRequiredViewAsType(source, R.id.cart_items_list, "field 'cartItemsRecylerView'", RecyclerView.class);
    target.chargesRecylerView = Utils.findRequiredViewAsType(source, R.id.charges_recyler_view, "field 'chargesRecylerView'", RecyclerView.class);
    target.discountRecylerView = Utils.findRequiredViewAsType(source, R.id.discount_recyler_view, "field 'discountRecylerView'", RecyclerView.class);
    // The toolbar ids bound here and at layout_toolbar further down are the same ids the two
    // payment screens' bindings look up, so each of those layouts has to carry them.
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.tvTootlbarTittle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTootlbarTittle'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.tvAmtValue = Utils.findRequiredViewAsType(source, R.id.tv_amount_value, "field 'tvAmtValue'", TextView.class);
    target.tvOrderDate = Utils.findRequiredViewAsType(source, R.id.tv_order_date, "field 'tvOrderDate'", TextView.class);
    target.tvUserNote = Utils.findRequiredViewAsType(source, R.id.tv_user_note, "field 'tvUserNote'", TextView.class);
    target.tvStoreNote = Utils.findRequiredViewAsType(source, R.id.tv_store_note, "field 'tvStoreNote'", TextView.class);
    target.tvPaymentTransaction = Utils.findRequiredViewAsType(source, R.id.tv_payment_transaction, "field 'tvPaymentTransaction'", TextView.class);
    target.typeTxt = Utils.findRequiredViewAsType(source, R.id.type_txt, "field 'typeTxt'", TextView.class);
    // tvSubTotalAmt through tvTotalAmt are five TextViews; changing any of them to another widget
    // class in the layout makes this lookup throw at bind time, not at a later use of the field.
    target.tvSubTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_amt, "field 'tvSubTotalAmt'", TextView.class);
    target.tvTotalChargesAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_charges_amt, "field 'tvTotalChargesAmt'", TextView.class);
    target.tvTotalBeforeDstAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_before_dst_amt, "field 'tvTotalBeforeDstAmt'", TextView.class);
    target.tvTotalSavingsAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_savings_amt, "field 'tvTotalSavingsAmt'", TextView.class);
    target.tvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_amt, "field 'tvTotalAmt'", TextView.class);
    // The status rows come as matching sets numbered 1 to 4 of a TextView, an ImageView and a
    // LinearLayout, bound separately below, while only three status views, viewStatus1 to
    // viewStatus3, exist.
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tvStatus4'", TextView.class);
    target.imgSavingsDown = Utils.findRequiredViewAsType(source, R.id.img_savings_down, "field 'imgSavingsDown'", ImageView.class);
    target.imgChargesDown = Utils.findRequiredViewAsType(source, R.id.img_charges_down, "field 'imgChargesDown'", ImageView.class);
    target.imgstatus1 = Utils.findRequiredViewAsType(source, R.id.img_status1, "field 'imgstatus1'", ImageView.class);
    target.imgstatus2 = Utils.findRequiredViewAsType(source, R.id.img_status2, "field 'imgstatus2'", ImageView.class);
    target.imgstatus3 = Utils.findRequiredViewAsType(source, R.id.img_status3, "field 'imgstatus3'", ImageView.class);
    target.imgstatus4 = Utils.findRequiredViewAsType(source, R.id.img_status4, "field 'imgstatus4'", ImageView.class);
    // findRequiredView checks only that the id exists and returns a plain View, so these three
    // fields accept whatever widget class the layout uses.
    target.viewStatus1 = Utils.findRequiredView(source, R.id.view_status1, "field 'viewStatus1'");
    target.viewStatus2 = Utils.findRequiredView(source, R.id.view_status2, "field 'viewStatus2'");
    target.viewStatus3 = Utils.findRequiredView(source, R.id.view_status3, "field 'viewStatus3'");
    target.llStatus1 = Utils.findRequiredViewAsType(source, R.id.ll_status1, "field 'llStatus1'", LinearLayout.class);
    target.llStatus2 = Utils.findRequiredViewAsType(source, R.id.ll_status2, "field 'llStatus2'", LinearLayout.class);
    target.llStatus3 = Utils.findRequiredViewAsType(source, R.id.ll_status3, "field 'llStatus3'", LinearLayout.class);
    target.llStatus4 = Utils.findRequiredViewAsType(source, R.id.ll_status4, "field 'llStatus4'", LinearLayout.class);
    target.llTracking = Utils.findRequiredViewAsType(source, R.id.ll_tracking, "field 'llTracking'", LinearLayout.class);
    target.imgCurrentStatus = Utils.findRequiredViewAsType(source, R.id.img_current_status, "field 'imgCurrentStatus'", ImageView.class);
    target.status_txt = Utils.findRequiredViewAsType(source, R.id.status_txt, "field 'status_txt'", TextView.class);
    target.imgOrdertype = Utils.findRequiredViewAsType(source, R.id.img_ordertype, "field 'imgOrdertype'", ImageView.class);
    // toolbarLayout and rootLayout have to be RelativeLayouts in the layout; switching either to
    // another container class breaks this lookup.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    // The cancel and reorder buttons are only looked up here; this class attaches no click
    // handling, so any listener on them is set elsewhere.
    target.btnCanle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCanle'", Button.class);
    target.btnReorder = Utils.findRequiredViewAsType(source, R.id.btn_reorder, "field 'btnReorder'", Button.class);
    target.transactionLayout = Utils.findRequiredViewAsType(source, R.id.transaction_layout, "field 'transactionLayout'", RelativeLayout.class);
    target.userNoteLayout = Utils.findRequiredViewAsType(source, R.id.user_note_layout, "field 'userNoteLayout'", LinearLayout.class);
    target.storeNoteLayout = Utils.findRequiredViewAsType(source, R.id.store_note_layout, "field 'storeNoteLayout'", LinearLayout.class);
    target.specialInstructionsLayout = Utils.findRequiredViewAsType(source, R.id.special_instructions_layout, "field 'specialInstructionsLayout'", LinearLayout.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.store_credit_amt_layout = Utils.findRequiredViewAsType(source, R.id.store_credit_amt_layout, "field 'store_credit_amt_layout'", RelativeLayout.class);
    target.tv_store_credit_amt = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_amt, "field 'tv_store_credit_amt'", TextView.class);
    target.addCouponLayout = Utils.findRequiredViewAsType(source, R.id.add_coupon_layout, "field 'addCouponLayout'", LinearLayout.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    // The last lookup; every field assigned in this constructor is also cleared in unbind, and a
    // field added here without a matching null there would keep its view after unbinding.
    target.onTheWay = Utils.findRequiredViewAsType(source, R.id.tv_ontheway, "field 'onTheWay'", TextView.class);
  }

  /**
   * A subclass that overrides unbind must call this one, or the activity's fields stay set and a
   * second unbind goes undetected.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies the field into a local before clearing it, so the remaining lines can still reach the
    // activity.
    OrderDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one already set the
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the activity drop its references to the views of its finished
    // layout; code in the activity that runs after unbind finds these fields null.
    target.cartItemsRecylerView = null;
    target.chargesRecylerView = null;
    target.discountRecylerView = null;
    target.imgNavBack = null;
    target.tvTootlbarTittle = null;
    target.imgCart = null;
    target.tvAmtValue = null;
    target.tvOrderDate = null;
    target.tvUserNote = null;
    target.tvStoreNote = null;
    target.tvPaymentTransaction = null;
    target.typeTxt = null;
    target.tvSubTotalAmt = null;
    target.tvTotalChargesAmt = null;
    target.tvTotalBeforeDstAmt = null;
    target.tvTotalSavingsAmt = null;
    target.tvTotalAmt = null;
    target.tvStatus1 = null;
    target.tvStatus2 = null;
    target.tvStatus3 = null;
    target.tvStatus4 = null;
    target.imgSavingsDown = null;
    target.imgChargesDown = null;
    target.imgstatus1 = null;
    target.imgstatus2 = null;
    target.imgstatus3 = null;
    target.imgstatus4 = null;
    target.viewStatus1 = null;
    target.viewStatus2 = null;
    target.viewStatus3 = null;
    target.llStatus1 = null;
    target.llStatus2 = null;
    target.llStatus3 = null;
    target.llStatus4 = null;
    target.llTracking = null;
    target.imgCurrentStatus = null;
    target.status_txt = null;
    target.imgOrdertype = null;
    target.toolbarLayout = null;
    target.rootLayout = null;
    target.btnCanle = null;
    target.btnReorder = null;
    target.transactionLayout = null;
    target.userNoteLayout = null;
    target.storeNoteLayout = null;
    target.specialInstructionsLayout = null;
    target.tvTotalText = null;
    target.store_credit_amt_layout = null;
    target.tv_store_credit_amt = null;
    target.addCouponLayout = null;
    target.tvSummary = null;
    target.onTheWay = null;
  }
}

