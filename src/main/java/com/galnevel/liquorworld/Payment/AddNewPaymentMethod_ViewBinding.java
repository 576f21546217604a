/*
 * Connects the add-card form's views to an AddNewPaymentMethod's fields and releases them again.
 * The constructor resolves each field once by id under a root view, and unbind clears the same
 * fields to null. Binding has to come after the activity's layout is set, and unbind may run only
 * once.
 */
package com.galnevel.liquorworld.Payment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class AddNewPaymentMethod_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null marks a binding that was already released.
   */
  private AddNewPaymentMethod target;

  @UiThread
  public AddNewPaymentMethod_ViewBinding(AddNewPaymentMethod target) {
    // Searches from the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddNewPaymentMethod_ViewBinding(AddNewPaymentMethod target, View source) {
    // Stored first so unbind can reach the activity later; if a lookup below throws, the activity
    // keeps only the fields assigned up to that point.
    this.target = target;

    // Each lookup throws when the id is absent or the view is not of the stated class, naming the
    // field through the quoted text, so every id listed here has to exist in this screen's layout.
    target.btnCardSave = Utils.findRequiredViewAsType(source, R.id.btn_card_save, "field 'btnCardSave'", Button.class);
    target.btnCardCancel = Utils.findRequiredViewAsType(source, R.id.btn_card_cancel, "field 'btnCardCancel'", Button.class);
    target.imgNavBack = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'imgNavBack'", ImageView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    // The four card-type images are bound one by one as ImageViews; nothing in this binding links
    // them to the card number field.
    target.imgTypeVisa = Utils.findRequiredViewAsType(source, R.id.img_type_visa, "field 'imgTypeVisa'", ImageView.class);
    target.imgTypeMaster = Utils.findRequiredViewAsType(source, R.id.img_type_master, "field 'imgTypeMaster'", ImageView.class);
    target.imgTypeAmerican = Utils.findRequiredViewAsType(source, R.id.img_type_american, "field 'imgTypeAmerican'", ImageView.class);
    target.imgTypeDiscover = Utils.findRequiredViewAsType(source, R.id.img_type_discover, "field 'imgTypeDiscover'", ImageView.class);
    // The card entry fields are EditTexts; the binding only hands them to the activity and neither
    // reads nor checks their text.
    target.edtCardDigit = Utils.findRequiredViewAsType(source, R.id.edt_card_digit, "field 'edtCardDigit'", EditText.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.edtCardName = Utils.findRequiredViewAsType(source, R.id.edt_card_name, "field 'edtCardName'", EditText.class);
    target.edtMonth = Utils.findRequiredViewAsType(source, R.id.edt_month, "field 'edtMonth'", EditText.class);
    target.edtYear = Utils.findRequiredViewAsType(source, R.id.edt_year, "field 'edtYear'", EditText.class);
    target.edtCardCVV = Utils.findRequiredViewAsType(source, R.id.edt_card_cvv, "field 'edtCardCVV'", EditText.class);
    // The billing name, address and phone fields use the same typed lookup, so changing a widget
    // class in the layout fails here, at bind time.
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edt_first_name, "field 'edtFirstName'", EditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edt_last_name, "field 'edtLastName'", EditText.class);
    target.edtCountry = Utils.findRequiredViewAsType(source, R.id.edt_country, "field 'edtCountry'", EditText.class);
    target.edtAddressCity = Utils.findRequiredViewAsType(source, R.id.edt_address_city, "field 'edtAddressCity'", EditText.class);
    target.edtAddressState = Utils.findRequiredViewAsType(source, R.id.edt_address_state, "field 'edtAddressState'", EditText.class);
    target.edtAddressZip = Utils.findRequiredViewAsType(source, R.id.edt_address_zip, "field 'edtAddressZip'", EditText.class);
    target.edtPhoneNo = Utils.findRequiredViewAsType(source, R.id.edt_phone_no, "field 'edtPhoneNo'", EditText.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", RelativeLayout.class);
    target.tvCardHeading = Utils.findRequiredViewAsType(source, R.id.tv_card_heading, "field 'tvCardHeading'", TextView.class);
    // The default-card option has to be a CheckBox in the layout.
    target.cbMarkDefault = Utils.findRequiredViewAsType(source, R.id.cb_mark_default, "field 'cbMarkDefault'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    AddNewPaymentMethod target = this.target;
    // A repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set by the constructor is cleared here, so the activity stops holding views from
    // its finished layout.
    target.btnCardSave = null;
    target.btnCardCancel = null;
    target.imgNavBack = null;
    target.imgCart = null;
    target.imgTypeVisa = null;
    target.imgTypeMaster = null;
    target.imgTypeAmerican = null;
    target.imgTypeDiscover = null;
    target.edtCardDigit = null;
    target.tvToolbarTitle = null;
    target.edtCardName = null;
    target.edtMonth = null;
    target.edtYear = null;
    target.edtCardCVV = null;
    target.edtFirstName = null;
    target.edtLastName = null;
    target.edtCountry = null;
    target.edtAddressCity = null;
    target.edtAddressState = null;
    target.edtAddressZip = null;
    target.edtPhoneNo = null;
    target.toolbarLayout = null;
    target.layoutParent = null;
    target.tvCardHeading = null;
    target.cbMarkDefault = null;
  }
}
