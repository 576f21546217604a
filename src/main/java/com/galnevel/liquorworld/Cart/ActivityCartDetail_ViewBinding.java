/*
 * Fills the view fields of an ActivityCartDetail with views looked up by id in a source view, and
 * unbind sets them all back to null. The constructor runs every lookup in one pass and stops at
 * the first view that is missing or of the wrong class. unbind may run only once per binding. The
 * constructor's assignments and unbind's null list name the same fields, so adding or removing a
 * field in one needs the same change in the other.
 */
package com.galnevel.liquorworld.Cart;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * As an Unbinder it can be kept by its owner and released with a single unbind call.
 */
public class ActivityCartDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as the sign that the bindings
   * were already cleared.
   */
  private ActivityCartDetail target;

  /**
   * Binds against the window's decor view, which holds the content set on the activity, so
   * setContentView must have run first or the first required lookup fails.
   */
  @UiThread
  public ActivityCartDetail_ViewBinding(ActivityCartDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCartDetail_ViewBinding(ActivityCartDetail target, View source) {
    // Set before any lookup, but if a lookup throws, the constructor fails and the half-filled
    // binding is never returned.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view cannot be cast to the given class; the quoted field text names the field in that
    // message.
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
    target.btnCheckOut = Utils.findRequiredViewAsType(source, R.id.btn_checkout, "field 'btnCheckOut'", Button.class);
    target.tvDeliverySolutionRemark = Utils.findRequiredViewAsType(source, R.id.tv_delivery_solution_remark, "field 'tvDeliverySolutionRemark'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.cartItemsRecylerView = Utils.findRequiredViewAsType(source, R.id.cart_items_list, "field 'cartItemsRecylerView'", RecyclerView.class);
    // R.id.toolabr must exist under exactly that name at compile time, so the layout id and this
    // reference change together.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolabr, "field 'toolbar'", Toolbar.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    // The assignment compiles only against a field spelled exactly tvTootlbarTittle in the
    // activity, so a rename has to be made in both places.
    target.tvTootlbarTittle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTootlbarTittle'", TextView.class);
    // The cast accepts any subclass of RecyclerView, so the layout may declare a subclass for
    // these lists without a change here.
    target.discountRecylerView = Utils.findRequiredViewAsType(source, R.id.discount_recyler_view, "field 'discountRecylerView'", RecyclerView.class);
    target.chargesRecylerView = Utils.findRequiredViewAsType(source, R.id.charges_recyler_view, "field 'chargesRecylerView'", RecyclerView.class);
    // Both arrows are looked up as ImageViews; making either a different view type in the layout
    // needs the class here changed as well.
    target.imgSavingsDown = Utils.findRequiredViewAsType(source, R.id.img_savings_down, "field 'imgSavingsDown'", ImageView.class);
    target.imgChargesDown = Utils.findRequiredViewAsType(source, R.id.img_charges_down, "field 'imgChargesDown'", ImageView.class);
    target.tvFindApplyCodeText = Utils.findRequiredViewAsType(source, R.id.tv_find_apply_code_text, "field 'tvFindApplyCodeText'", TextView.class);
    target.coupon_iv = Utils.findRequiredViewAsType(source, R.id.coupon_iv, "field 'coupon_iv'", ImageView.class);
    // imgCancleCoupon is looked up as a TextView, not an ImageView, so the view behind
    // img_cancle_coupon must be a TextView or a subclass of it.
    target.imgCancleCoupon = Utils.findRequiredViewAsType(source, R.id.img_cancle_coupon, "field 'imgCancleCoupon'", TextView.class);
    // Each summary label and its amount are separate required views, so the layout must keep both
    // ids of every pair, sub total, savings, charges and total.
    target.tvSubTotalText = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_text, "field 'tvSubTotalText'", TextView.class);
    target.tvTotalSavingsText = Utils.findRequiredViewAsType(source, R.id.tv_total_savings_text, "field 'tvTotalSavingsText'", TextView.class);
    target.tvTotalChargesText = Utils.findRequiredViewAsType(source, R.id.tv_total_charges_text, "field 'tvTotalChargesText'", TextView.class);
    target.tvTotalText = Utils.findRequiredViewAsType(source, R.id.tv_total_text, "field 'tvTotalText'", TextView.class);
    target.tvSummary = Utils.findRequiredViewAsType(source, R.id.tv_summary, "field 'tvSummary'", TextView.class);
    target.tvSubTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_sub_total_amt, "field 'tvSubTotalAmt'", TextView.class);
    target.tvTotalSavingsAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_savings_amt, "field 'tvTotalSavingsAmt'", TextView.class);
    target.tvTotalChargesAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_charges_amt, "field 'tvTotalChargesAmt'", TextView.class);
    target.tvTotalBeforeDstAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_before_dst_amt, "field 'tvTotalBeforeDstAmt'", TextView.class);
    target.tvTotalAmt = Utils.findRequiredViewAsType(source, R.id.tv_total_amt, "field 'tvTotalAmt'", TextView.class);
    // The notes entry is an EditText; tvNotes further down is a separate TextView bound from its
    // own id.
    target.edtNotes = Utils.findRequiredViewAsType(source, R.id.edt_notes, "field 'edtNotes'", EditText.class);
    target.tvAddressRemarks = Utils.findRequiredViewAsType(source, R.id.tv_address_remarks, "field 'tvAddressRemarks'", TextView.class);
    target.addressRowLayout = Utils.findRequiredViewAsType(source, R.id.address_row_layout, "field 'addressRowLayout'", RelativeLayout.class);
    // imgChangeAddress is found by img_profile_arrow, not by an id carrying its own name, while
    // imgProfileChange below uses img_profile_change, so the two ids must not be swapped.
    target.imgChangeAddress = Utils.findRequiredViewAsType(source, R.id.img_profile_arrow, "field 'imgChangeAddress'", ImageView.class);
    target.tvSelectAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_address, "field 'tvSelectAddress'", TextView.class);
    target.tvAddressName = Utils.findRequiredViewAsType(source, R.id.tv_address_name, "field 'tvAddressName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvChooseAddText = Utils.findRequiredViewAsType(source, R.id.tv_choose_add_text, "field 'tvChooseAddText'", TextView.class);
    // currentAddressLayout is cast to LinearLayout while addressRowLayout above is a
    // RelativeLayout; changing a container's type in the layout needs the matching class changed
    // here.
    target.currentAddressLayout = Utils.findRequiredViewAsType(source, R.id.current_address_layout, "field 'currentAddressLayout'", LinearLayout.class);
    target.layoutSlots = Utils.findRequiredViewAsType(source, R.id.layout_slots, "field 'layoutSlots'", LinearLayout.class);
    target.tvScheduleDelivery = Utils.findRequiredViewAsType(source, R.id.tv_schedule_delivery, "field 'tvScheduleDelivery'", TextView.class);
    target.addCouponLayout = Utils.findRequiredViewAsType(source, R.id.add_coupon_layout, "field 'addCouponLayout'", LinearLayout.class);
    // swDelivery is a SwitchButton from the kyleduo switchbutton library, so the layout must
    // declare that class for sw_delivery; a platform Switch would fail the cast.
    target.swDelivery = Utils.findRequiredViewAsType(source, R.id.sw_delivery, "field 'swDelivery'", SwitchButton.class);
    // Both slot pickers must be Spinner views or subclasses of Spinner in the layout.
    target.spinnerDateSlots = Utils.findRequiredViewAsType(source, R.id.spin_date_slots, "field 'spinnerDateSlots'", Spinner.class);
    target.spinnerTimeSlots = Utils.findRequiredViewAsType(source, R.id.spin_time_slots, "field 'spinnerTimeSlots'", Spinner.class);
    target.datesLayoiut = Utils.findRequiredViewAsType(source, R.id.dates_layout, "field 'datesLayoiut'", RelativeLayout.class);
    target.timesLayoiut = Utils.findRequiredViewAsType(source, R.id.times_layout, "field 'timesLayoiut'", RelativeLayout.class);
    target.tv_store_credit_amt = Utils.findRequiredViewAsType(source, R.id.tv_store_credit_amt, "field 'tv_store_credit_amt'", TextView.class);
    // cbUseStoreCredit must be a CheckBox; a Switch or plain CompoundButton in the layout would
    // fail the cast.
    target.cbUseStoreCredit = Utils.findRequiredViewAsType(source, R.id.cb_use_store_credit, "field 'cbUseStoreCredit'", CheckBox.class);
    target.storeCreditLayout = Utils.findRequiredViewAsType(source, R.id.store_credit_layout, "field 'storeCreditLayout'", RelativeLayout.class);
    target.store_credit_amt_layout = Utils.findRequiredViewAsType(source, R.id.store_credit_amt_layout, "field 'store_credit_amt_layout'", RelativeLayout.class);
    // Every id is required, so views the screen shows only in some cases, like pay at store or the
    // store address, must still be present in the layout, hidden rather than left out.
    target.payAtStoreLayout = Utils.findRequiredViewAsType(source, R.id.pay_at_store_layout, "field 'payAtStoreLayout'", RelativeLayout.class);
    target.layoutDate = Utils.findRequiredViewAsType(source, R.id.layout_date, "field 'layoutDate'", LinearLayout.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layout_main, "field 'layoutMain'", LinearLayout.class);
    target.layoutPaymentProcessing = Utils.findRequiredViewAsType(source, R.id.layout_payment_processing, "field 'layoutPaymentProcessing'", LinearLayout.class);
    target.deliverySwitchLayout = Utils.findRequiredViewAsType(source, R.id.delivery_switch_layout, "field 'deliverySwitchLayout'", RelativeLayout.class);
    target.storeAddressLayout = Utils.findRequiredViewAsType(source, R.id.store_address_layout, "field 'storeAddressLayout'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
    target.tvStoreAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_store_address2, "field 'tvStoreAddress2'", TextView.class);
    target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
    target.tvStoreContactNo = Utils.findRequiredViewAsType(source, R.id.tv_store_contact_no, "field 'tvStoreContactNo'", TextView.class);
    target.profileLayout = Utils.findRequiredViewAsType(source, R.id.profile_layout, "field 'profileLayout'", LinearLayout.class);
    target.tvProfileText = Utils.findRequiredViewAsType(source, R.id.tv_profile_text, "field 'tvProfileText'", TextView.class);
    target.tvProfileName = Utils.findRequiredViewAsType(source, R.id.tv_profile_name, "field 'tvProfileName'", TextView.class);
    target.tvProfilePhone = Utils.findRequiredViewAsType(source, R.id.tv_profile_phone, "field 'tvProfilePhone'", TextView.class);
    target.tvChangeProfile = Utils.findRequiredViewAsType(source, R.id.tv_change_profile, "field 'tvChangeProfile'", TextView.class);
    target.imgProfileChange = Utils.findRequiredViewAsType(source, R.id.img_profile_change, "field 'imgProfileChange'", ImageView.class);
    // tvAddChangePayment comes from tv_add_change_payments and addPaymentLayout from
    // add_payments_layout; field and id names differ, so trace these by id.
    target.tvAddChangePayment = Utils.findRequiredViewAsType(source, R.id.tv_add_change_payments, "field 'tvAddChangePayment'", TextView.class);
    target.paymentsRecylerVIew = Utils.findRequiredViewAsType(source, R.id.payments_recylerview, "field 'paymentsRecylerVIew'", RecyclerView.class);
    // rlFindCoupon is bound as a LinearLayout; the class given here, not the field name, is what
    // the layout view must match.
    target.rlFindCoupon = Utils.findRequiredViewAsType(source, R.id.rl_find_coupon, "field 'rlFindCoupon'", LinearLayout.class);
    target.tvSelectedPaymentType = Utils.findRequiredViewAsType(source, R.id.tv_selected_payment_type, "field 'tvSelectedPaymentType'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.addPaymentLayout = Utils.findRequiredViewAsType(source, R.id.add_payments_layout, "field 'addPaymentLayout'", RelativeLayout.class);
    target.webViewLayout = Utils.findRequiredViewAsType(source, R.id.layout_web, "field 'webViewLayout'", LinearLayout.class);
    // The WebView is required like every other view, so the layout must declare one under the id
    // webview.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local first so the check, the reset of the field and the clearing all work on
    // the same activity.
    ActivityCartDetail target = this.target;
    // A second unbind throws, because the first one left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer keeps the activity reachable once this
    // returns.
    this.target = null;

    // Nulling each field drops the activity's references to its views; activity code that runs
    // after unbind sees null in these fields and must not use them.
    target.root_layout = null;
    target.btnCheckOut = null;
    target.tvDeliverySolutionRemark = null;
    target.imgCart = null;
    target.cartItemsRecylerView = null;
    target.toolbar = null;
    target.toolbarLayout = null;
    target.imgNavBack = null;
    target.tvTootlbarTittle = null;
    target.discountRecylerView = null;
    target.chargesRecylerView = null;
    target.imgSavingsDown = null;
    target.imgChargesDown = null;
    target.tvFindApplyCodeText = null;
    target.coupon_iv = null;
    target.imgCancleCoupon = null;
    target.tvSubTotalText = null;
    target.tvTotalSavingsText = null;
    target.tvTotalChargesText = null;
    target.tvTotalText = null;
    target.tvSummary = null;
    target.tvSubTotalAmt = null;
    target.tvTotalSavingsAmt = null;
    target.tvTotalChargesAmt = null;
    target.tvTotalBeforeDstAmt = null;
    target.tvTotalAmt = null;
    target.edtNotes = null;
    target.tvAddressRemarks = null;
    target.addressRowLayout = null;
    target.imgChangeAddress = null;
    target.tvSelectAddress = null;
    target.tvAddressName = null;
    target.tvUserName = null;
    target.tvAddress = null;
    target.tvAddress2 = null;
    target.tvPhone = null;
    target.tvChooseAddText = null;
    target.currentAddressLayout = null;
    target.layoutSlots = null;
    target.tvScheduleDelivery = null;
    target.addCouponLayout = null;
    target.swDelivery = null;
    target.spinnerDateSlots = null;
    target.spinnerTimeSlots = null;
    target.datesLayoiut = null;
    target.timesLayoiut = null;
    target.tv_store_credit_amt = null;
    target.cbUseStoreCredit = null;
    target.storeCreditLayout = null;
    target.store_credit_amt_layout = null;
    target.payAtStoreLayout = null;
    target.layoutDate = null;
    target.layoutMain = null;
    target.layoutPaymentProcessing = null;
    target.deliverySwitchLayout = null;
    target.storeAddressLayout = null;
    target.tvStoreName = null;
    target.tvStoreAddress = null;
    target.tvStoreAddress2 = null;
    target.tvStoreLocation = null;
    target.tvStoreContactNo = null;
    target.profileLayout = null;
    target.tvProfileText = null;
    target.tvProfileName = null;
    target.tvProfilePhone = null;
    target.tvChangeProfile = null;
    target.imgProfileChange = null;
    target.tvAddChangePayment = null;
    target.paymentsRecylerVIew = null;
    target.rlFindCoupon = null;
    target.tvSelectedPaymentType = null;
    target.tvNotes = null;
    target.addPaymentLayout = null;
    target.webViewLayout = null;
    target.webview = null;
  }
}
