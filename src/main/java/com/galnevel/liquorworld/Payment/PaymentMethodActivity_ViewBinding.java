/*
 * Fills a PaymentMethodActivity's view fields from its layout by id and clears them again on
 * unbind. The lookup happens once, in the constructor, so it must follow setContentView, and
 * unbind can be used only once.
 */
package com.galnevel.liquorworld.Payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class PaymentMethodActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind is detected.
   */
  private PaymentMethodActivity target;

  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target) {
    // The decor view of the activity's window is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentMethodActivity_ViewBinding(PaymentMethodActivity target, View source) {
    this.target = target;

    // Each typed lookup throws, naming the quoted field, if the id is missing or the view has
    // another class; a layout that lacks any one id fails the whole binding.
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.imgProfileIcon = Utils.findRequiredViewAsType(source, R.id.img_profile_icon, "field 'imgProfileIcon'", ImageView.class);
    target.tvProfileCat = Utils.findRequiredViewAsType(source, R.id.tv_profile_cat, "field 'tvProfileCat'", TextView.class);
    target.imgProfileArrow = Utils.findRequiredViewAsType(source, R.id.img_profile_arrow, "field 'imgProfileArrow'", ImageView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    // recyclerPayment is bound as a RecyclerView; no adapter or layout manager is attached here.
    target.recyclerPayment = Utils.findRequiredViewAsType(source, R.id.recycler_payment, "field 'recyclerPayment'", RecyclerView.class);
    target.addPaymentLayout = Utils.findRequiredViewAsType(source, R.id.add_payment_layout, "field 'addPaymentLayout'", RelativeLayout.class);
    target.tvCardHeading = Utils.findRequiredViewAsType(source, R.id.tv_card_heading, "field 'tvCardHeading'", TextView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    // The pay-at-store and PayPal options are two separate CheckBoxes, each with its own layout;
    // nothing in this binding makes them exclusive.
    target.cbPayAtStore = Utils.findRequiredViewAsType(source, R.id.cb_pay_at_store, "field 'cbPayAtStore'", CheckBox.class);
    target.cbPayWithPaypal = Utils.findRequiredViewAsType(source, R.id.cb_pay_with_paypal, "field 'cbPayWithPaypal'", CheckBox.class);
    target.payAtStoreLayout = Utils.findRequiredViewAsType(source, R.id.pay_at_store_layout, "field 'payAtStoreLayout'", RelativeLayout.class);
    target.payWithPaypalLayout = Utils.findRequiredViewAsType(source, R.id.pay_with_paypal_layout, "field 'payWithPaypalLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Takes the target into a local and throws on a second call, before nulling any view field.
    PaymentMethodActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field set in the constructor, so the activity no longer refers to views of its
    // released layout.
    target.layoutParent = null;
    target.imgNavBack = null;
    target.imgProfileIcon = null;
    target.tvProfileCat = null;
    target.imgProfileArrow = null;
    target.imgCart = null;
    target.recyclerPayment = null;
    target.addPaymentLayout = null;
    target.tvCardHeading = null;
    target.tvToolbarTitle = null;
    target.toolbarLayout = null;
    target.cbPayAtStore = null;
    target.cbPayWithPaypal = null;
    target.payAtStoreLayout = null;
    target.payWithPaypalLayout = null;
  }
}
