/*
 * Shows the user's payment methods and lets them add a card, delete one or pick a default. On
 * resume it loads the configured payment types from the app API. Type 1 drives the Authorize calls
 * that fetch, update and delete stored card profiles, and type 7 drives the Vantiv account calls.
 * Types 6 and 2 become two mutually exclusive checkboxes. Every request's answer arrives through
 * update(), because the activity registers on shared Observable singletons in onCreate and
 * unregisters in onDestroy; when opened with the from_cart_checkout extra, a chosen card or option
 * is recorded by a payment insert and RESULT_OK goes back to the caller.
 */
package com.galnevel.liquorworld.Payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.DialogueDeleteAddress;
import com.galnevel.liquorworld.AuthorizeApiManager.AuthorizeAPICallSingleton;
import com.galnevel.liquorworld.Observers.AddressListObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.AuthorizeProfileObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.DeletePaymentProfileObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.UpdateAuthorizePaymentProfileObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.PaymentInsertObserver;
import com.galnevel.liquorworld.Observers.PaymentMethodsObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAccountsListObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivDeleteAccountObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivTransactionSetupObserver;
import com.galnevel.liquorworld.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.DeltePaymentProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.Message;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItem;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.ListAddress;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddAccountResponse.VantivPaymentResponse;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivAddedAccountsResponse;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivCardItem;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.GetApi;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.SuccessDialogue;
import com.galnevel.liquorworld.Utility.Utility;
import com.galnevel.liquorworld.VantivApiManager.VantivApiCalls;
import com.google.gson.Gson;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the listener for both card adapters, the delete confirmation dialog, the success dialog,
 * its own clicks and every observed notification, so all callbacks converge on this one instance
 * and the fields below.
 */
public class PaymentMethodActivity extends AppCompatActivity implements PaymentMethodAdapter.ListAdapterListener, SuccessDialogue.SuccessOkListner, View.OnClickListener, Observer, DialogueDeleteAddress.DeleteListner, VantivPaymentMethodAdapter.ListAdapterListener {
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_profile_icon)
    ImageView imgProfileIcon;
    @BindView(R.id.tv_profile_cat)
    TextView tvProfileCat;
    @BindView(R.id.img_profile_arrow)
    ImageView imgProfileArrow;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.recycler_payment)
    RecyclerView recyclerPayment;
    @BindView(R.id.add_payment_layout)
    RelativeLayout addPaymentLayout;
    private Context activityContext;
    /**
     * The payment item with type id 1, taken from the payment methods list; while it is null every
     * Authorize path is skipped and card clicks fall through to the Vantiv checks.
     */
    PaymentItem authorizeDetails;
    /**
     * Parsed from authorizeDetails' first two credentials; in every Authorize request built here
     * Credential2 is sent as the merchant name and Credential1 as the transaction key.
     */
    CredentialModel credentialModel;
    String authorizeProfileId;
    @BindView(R.id.tv_card_heading)
    TextView tvCardHeading;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    /**
     * Latest Authorize profile fetch; its payment profile list backs the Authorize adapter, so
     * positions from card clicks and deletes index into it.
     */
    AuthorizeProfileResponse authorizeProfileResponse;
    /**
     * Set by the payment methods response; the add-payment click forwards the gateway items only
     * once this is non-null.
     */
    PaymentItemListResponse paymentItemListResponse;
    PaymentItemListResponse addressListResponse;
    /**
     * The address flagged default in the address list response; if several are flagged the last
     * one wins, and it prefills the Vantiv billing fields.
     */
    ListAddress favAddress;
    /**
     * Cards from the last successful Vantiv account listing, in adapter order, so positions coming
     * back from the Vantiv adapter index into it.
     */
    List<VantivCardItem> cardsList;

    /**
     * Observers are registered before the address list request goes out, so its response cannot
     * arrive unheard; the payment list itself is loaded in onResume instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_method);
        ButterKnife.bind(this);
        activityContext = this;
        tvToolbarTitle.setText("Payment Methods");
        imgNavBack.setOnClickListener(this);
        addPaymentLayout.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(activityContext);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        // One vertical list serves both gateways; the adapter is replaced by whichever profile or
        // account response arrives.
        LinearLayoutManager layoutManager = new LinearLayoutManager(activityContext);
        recyclerPayment.setLayoutManager(layoutManager);
        addObservers();
        // The address list only feeds favAddress, which is read solely when prefilling Vantiv
        // billing details.
        APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
    }

    /**
     * Reloads the payment methods every time the screen returns, for example after adding a card,
     * and re-enables the add button that onClick disables on tap.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paymentMethodsList();
        addPaymentLayout.setOnClickListener(this);
    }

    @BindView(R.id.cb_pay_at_store)
    CheckBox cbPayAtStore;
    @BindView(R.id.cb_pay_with_paypal)
    CheckBox cbPayWithPaypal;
    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;
    @BindView(R.id.pay_with_paypal_layout)
    RelativeLayout payWithPaypalLayout;
    /**
     * Type 6 item, shown as the PayPal checkbox.
     */
    PaymentItem payWithPaypalItem;
    /**
     * Type 2 item, shown as the pay-at-store checkbox.
     */
    PaymentItem patAtStorePaymentItem;
    /**
     * Type 7 item; its user profile id also holds the chosen Vantiv account id when a type 7
     * insert is sent.
     */
    private PaymentItem vantivCredetials;

    /**
     * Records the chosen payment type as the user's method. The profile id starts as
     * authorizeDetails' id when present, type 2 replaces it with an empty string, and type 7
     * replaces it with vantivCredetials' id, so vantivCredetials must be set for type 7. Type 6
     * keeps whatever the Authorize item supplied, or none. The answer lands in update() through
     * PaymentInsertObserver.
     */
    private void callMakePaymentInsert(int paymentTypeId, boolean isDefault) {
        Utility.showORHideDialog(true, "");
        PaymentInsertRequest paymentInsertRequest = new PaymentInsertRequest();
        if (authorizeDetails != null)
            paymentInsertRequest.setUserProfileId(authorizeDetails.getUserProfileId());
        if (paymentTypeId == 2) {
            paymentInsertRequest.setUserProfileId("");
        }
        if (paymentTypeId == 7) {
            paymentInsertRequest.setUserProfileId(vantivCredetials.getUserProfileId());
        }
        paymentInsertRequest.setDefault(isDefault);
        paymentInsertRequest.setPaymentTypeId(paymentTypeId);
        APICallSingleton.getInstance(activityContext).makePaymentInsert(activityContext, paymentInsertRequest);
    }

    /**
     * When launched from cart checkout, sets RESULT_OK with the from_cart_checkout flag so the
     * caller can tell the user came back from this screen.
     */
    public void onBackPressed() {
        if (getIntent().hasExtra("from_cart_checkout")) {
            Intent intent = new Intent();
            intent.putExtra("from_cart_checkout", true);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onBackPressed();
    }

    /**
     * Builds the nested deleteCustomerPaymentProfileRequest JSON from the merchant credentials,
     * the stored customer profile id and the chosen payment profile id; the result returns through
     * DeletePaymentProfileObserver. The progress dialog opens only after every put succeeds, so a
     * JSONException leaves no dialog to close.
     */
    private void deleteCard(String customerPaymentProfileId) {
        JSONObject mainObject = new JSONObject();
        JSONObject deleteCustomerPaymentProfileRequest = new JSONObject();
        JSONObject merchantAuthentication = new JSONObject();
        try {
            merchantAuthentication.put("name", credentialModel.Credential2);
            merchantAuthentication.put("transactionKey", credentialModel.Credential1);
            deleteCustomerPaymentProfileRequest.put("merchantAuthentication", merchantAuthentication);
            deleteCustomerPaymentProfileRequest.put("customerProfileId", authorizeDetails.getUserProfileId());
            deleteCustomerPaymentProfileRequest.put("customerPaymentProfileId", customerPaymentProfileId);
            mainObject.put("deleteCustomerPaymentProfileRequest", deleteCustomerPaymentProfileRequest);
            Utility.showORHideDialog(true, "");
            AuthorizeAPICallSingleton.getInstance(activityContext).deleteCustomerPaymentProfile(activityContext, mainObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by both adapters. A delete click opens the confirmation dialog with the position in
     * its arguments, which leads to onDelete. A plain click acts only when the screen was opened
     * from checkout, and Authorize takes precedence when both gateways are configured.
     */
    @Override
    public void onCardClickListener(int position, boolean delete) {
        if (delete) {
            FragmentManager fm = getSupportFragmentManager();
            Bundle bundle = new Bundle();
            bundle.putString("delete_content", getString(R.string.do_you_want_to_delete_card));
            bundle.putInt("position", position);
            DialogueDeleteAddress dialogFragment = new DialogueDeleteAddress();
            dialogFragment.setArguments(bundle);
            dialogFragment.show(fm, "fragment_edit_ratng");

        } else {
            if(getIntent().hasExtra("from_cart_checkout")){
                if(authorizeDetails!=null){
                    updateAuthorizePaymentProfile(position);
                }else if(vantivCredetials!=null){
                    // The selected card's account id is stored on vantivCredetials so that
                    // callMakePaymentInsert(7) sends it; for example, tapping position 2 sends
                    // cardsList.get(2)'s PaymentAccountID.
                    vantivCredetials.setUserProfileId(cardsList.get(position).getPaymentAccountID());
                    callMakePaymentInsert(7, true);
                }
            }

        }
    }

    /**
     * Opens the progress dialog, which the PaymentMethodsObserver branch or a later gateway
     * response closes.
     */
    private void paymentMethodsList() {
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makePaymentMethodsListRequest(activityContext);
    }

    /**
     * Requests the stored customer profile, with issuer info, for authorizeDetails' profile id, so
     * credentialModel and authorizeDetails must already be set. The response arrives through
     * AuthorizeProfileObserver and fills the card list.
     */
    private void callAuthorizeProfile(PaymentItemListResponse paymentItemListResponse) {
        Utility.showORHideDialog(true, "");
        JSONObject mainObject = new JSONObject();
        JSONObject getCustomerProfileRequest = new JSONObject();
        JSONObject merchantAuthentication = new JSONObject();
        try {
            merchantAuthentication.put("name", credentialModel.Credential2);
            merchantAuthentication.put("transactionKey", credentialModel.Credential1);
            getCustomerProfileRequest.put("merchantAuthentication", merchantAuthentication);
            getCustomerProfileRequest.put("customerProfileId", authorizeDetails.getUserProfileId());
            getCustomerProfileRequest.put("includeIssuerInfo", "true");
            mainObject.put("getCustomerProfileRequest", getCustomerProfileRequest);
            AuthorizeAPICallSingleton.getInstance(activityContext).makeAuthorizeProfileCall(activityContext, mainObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Subscribes to the ten shared observables that update() dispatches on; each one must be
     * matched in deleteObservers.
     */
    private void addObservers() {
        PaymentMethodsObserver.getSharedInstance().addObserver(this);
        AuthorizeProfileObserver.getSharedInstance().addObserver(this);
        PaymentInsertObserver.getSharedInstance().addObserver(this);
        DeletePaymentProfileObserver.getSharedInstance().addObserver(this);
        VantivAccountsListObserver.getSharedInstance().addObserver(this);
        VantivDeleteAccountObserver.getSharedInstance().addObserver(this);
        AddressListObserver.getSharedInstance().addObserver(this);
        VantivTransactionSetupObserver.getSharedInstance().addObserver(this);
        UpdateAuthorizePaymentProfileObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

    }

    /**
     * Unsubscribes from the same ten observables. Without this, the singletons keep a reference to
     * the activity, which keeps it alive and delivers updates to a destroyed screen.
     */
    private void deleteObservers() {
        PaymentMethodsObserver.getSharedInstance().deleteObserver(this);
        AuthorizeProfileObserver.getSharedInstance().deleteObserver(this);
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        DeletePaymentProfileObserver.getSharedInstance().deleteObserver(this);
        VantivAccountsListObserver.getSharedInstance().deleteObserver(this);
        VantivDeleteAccountObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        VantivTransactionSetupObserver.getSharedInstance().deleteObserver(this);
        UpdateAuthorizePaymentProfileObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * Unregisters before the superclass teardown, so no response is handled once the activity is
     * going away.
     */
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.img_nav_back:
                // Returns the same checkout result as onBackPressed; otherwise the screen just
                // closes.
                if (getIntent().hasExtra("from_cart_checkout")) {
                    Intent intent = new Intent();
                    intent.putExtra("from_cart_checkout", true);
                    setResult(RESULT_OK, intent);
                    finish();
                } else
                    finish();
                break;

            case R.id.add_payment_layout:
                // Blocks further taps until onResume or the Vantiv transaction setup response
                // restores the listener, so one tap starts one request or one activity.
                addPaymentLayout.setOnClickListener(null);
                Bundle bundle = new Bundle();
                // The gateway items are forwarded only after the payment methods list has loaded.
                if (paymentItemListResponse!=null&&authorizeDetails != null) {
                    bundle.putSerializable("authorize_details", authorizeDetails);
                }
                if (paymentItemListResponse!=null&&vantivCredetials != null) {
                    bundle.putSerializable("vantiv_credentials", vantivCredetials);
                }
                if (authorizeProfileResponse != null) {
                    bundle.putSerializable("authorize_profile_details", authorizeProfileResponse);
                }
                // Vantiv takes this path. Billing details are prefilled from the customer info and
                // the default address, and the transaction setup id that comes back through
                // VantivTransactionSetupObserver opens VantivTransWebviewActivity.
                if (vantivCredetials != null && vantivCredetials.getPaymentTypeId() == 7) {
                    Utility.showORHideDialog(true, "");
                    VantivCardItem vantivCardItem = new VantivCardItem();
                    CustomerInfo customerInfo = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo();
                    if (customerInfo != null) {
                        // First and last name are joined by one space; for example, "A" and "B"
                        // give "A B".
                        vantivCardItem.setBillingName(customerInfo.getFirstName() + " " + customerInfo.getLastName());
                        vantivCardItem.setBillingPhone(customerInfo.getContactNo());
                    }
                    if (favAddress != null) {
                        vantivCardItem.setBillingAddress1(favAddress.getAddress1());
                        vantivCardItem.setBillingCity(favAddress.getCity());
                        vantivCardItem.setBillingState(favAddress.getState());
                        vantivCardItem.setBillingZipcode(favAddress.getZip());
                    }
                    // The numeric user id becomes a String by appending "".
                    VantivApiCalls.getInstance(activityContext).vantivCreateTransactionSetupId(activityContext, vantivCredetials, SharedPrefencesSingleton.getInstance(activityContext).getUserId() + "", vantivCardItem);
                } else {
                    // no_cards tells AddNewPaymentMethod whether the fetched Authorize profile
                    // already holds at least one payment profile; a missing response, profile or
                    // list counts as no cards.
                    if (authorizeProfileResponse != null && authorizeProfileResponse.getProfile() != null && authorizeProfileResponse.getProfile().getPaymentProfiles() != null && authorizeProfileResponse.getProfile().getPaymentProfiles().size() > 0)
                        bundle.putBoolean("no_cards", false);
                    else {
                        bundle.putBoolean("no_cards", true);
                    }
                    Utility.gotoActivity(activityContext, AddNewPaymentMethod.class, false, bundle);
                }
                break;
        }
    }

    /**
     * Receives every observed notification, possibly off the main thread, and moves to the UI
     * thread before touching views. Each branch tests the observable's class, so a notification
     * runs the branch for its source. Any Exception inside is caught and only closes the progress
     * dialog.
     */
    @Override
    public void update(Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Scans every address and keeps the last one flagged default.
                    if (observable instanceof AddressListObserver && data != null) {
                        AddressListResponse listResponse = (AddressListResponse) data;
                        if (listResponse != null && listResponse.getListAddress() != null) {
                            for (int i = 0; i < listResponse.getListAddress().size(); i++) {
                                if (listResponse.getListAddress().get(i).getIsDefault())
                                    favAddress = listResponse.getListAddress().get(i);
                            }
                        }
                    }
                    // An Authorize default-profile update has answered, so the chain continues by
                    // recording type 1 as the default method, which then triggers the checkout
                    // result.
                    if (observable instanceof UpdateAuthorizePaymentProfileObserver) {
                        callMakePaymentInsert(1,true);
                    }
                    // The setup response re-enables the add button and passes the transaction
                    // setup id, together with the Vantiv credentials, to the web view activity.
                    if (observable instanceof VantivTransactionSetupObserver) {
                        addPaymentLayout.setOnClickListener(PaymentMethodActivity.this);
                        VantivPaymentResponse response = new Gson().fromJson(data.toString(), VantivPaymentResponse.class);
                        Log.e("devlog", "link:" + response.getTransactionSetup().getTransactionSetupID());
                        Bundle bundle1 = new Bundle();
                        bundle1.putSerializable("vantiv_credentials", vantivCredetials);
                        bundle1.putString("transID", response.getTransactionSetup().getTransactionSetupID());
                        Utility.gotoActivity(activityContext, VantivTransWebviewActivity.class, false, bundle1);
                    }
                    if (observable instanceof PaymentMethodsObserver) {
                        // Listeners are detached before the checkboxes are set from server data,
                        // so the programmatic setChecked calls below do not fire payment inserts.
                        cbPayAtStore.setOnCheckedChangeListener(null);
                        cbPayWithPaypal.setOnCheckedChangeListener(null);
                        if (data != null) {
                            paymentItemListResponse = (PaymentItemListResponse) data;
                            // Walks every configured payment type; each recognised type id fills
                            // its own field and view, and unrecognised ids are ignored.
                            for (int i = 0; i < paymentItemListResponse.getPaymentItem().size(); i++) {
                                if (paymentItemListResponse.getPaymentItem().get(i).getPaymentTypeId() == 1) {
                                    authorizeDetails = paymentItemListResponse.getPaymentItem().get(i);
                                    // credentialModel is rebuilt from the item's first two
                                    // credentials on every list load and also carries the customer
                                    // profile id.
                                    credentialModel = AuthorizeAPICallSingleton.parseCredentialResponse(authorizeDetails.getCredential1(), authorizeDetails.getCredential2());
                                    addPaymentLayout.setVisibility(View.VISIBLE);
                                    credentialModel.setCustomerProfileId(authorizeDetails.getUserProfileId());
                                    // Credential3 selects the static Authorize base URL: "T" picks
                                    // the test URL, "L" the live one, and any other value leaves
                                    // the current URL. Because the field is static, the choice
                                    // affects every later call that reads it.
                                    if (authorizeDetails.getCredential3().equalsIgnoreCase("T"))
                                        GetApi.AUTHORIZEBASE_URL = GetApi.AUTHORIZEBASE_TEST_URL;
                                    else if (authorizeDetails.getCredential3().equalsIgnoreCase("L"))
                                        GetApi.AUTHORIZEBASE_URL = GetApi.AUTHORIZEBASE_LIVE_URL;
                                    // An empty profile id means there is no stored customer
                                    // profile yet, so there is nothing to fetch and the dialog
                                    // closes.
                                    if (!TextUtils.isEmpty(authorizeDetails.getUserProfileId())) {
                                        Utility.showORHideDialog(true, "");
                                        callAuthorizeProfile(paymentItemListResponse);
                                    } else {
                                        Utility.showORHideDialog(false, "");
                                    }
                                } else if (paymentItemListResponse.getPaymentItem().get(i).getPaymentTypeId() == 7) {
                                    vantivCredetials = paymentItemListResponse.getPaymentItem().get(i);
                                    // isLive switches all four static Vantiv URLs together between
                                    // the live and test endpoints before the accounts are listed.
                                    if (vantivCredetials.isLive()) {
                                        GetApi.VANTIV_SERVICE_URL = GetApi.VANTIV_SERVICE_LIVE_URL;
                                        GetApi.VANTIV_TRANSACTION_URL = GetApi.VANTIV_TRANSACTION_LIVE_URL;
                                        GetApi.VANTIV_REPORTS_URL = GetApi.VANTIV_REPORTS_LIVE_URL;
                                        GetApi.VANTIV_TRANSACTION_SETUP_URL = GetApi.VANTIV_TRANSACTION_SETUP_LIVE_URL;
                                    } else {
                                        GetApi.VANTIV_SERVICE_URL = GetApi.VANTIV_SERVICE_TEST_URL;
                                        GetApi.VANTIV_TRANSACTION_URL = GetApi.VANTIV_TRANSACTION_TEST_URL;
                                        GetApi.VANTIV_REPORTS_URL = GetApi.VANTIV_REPORTS_TEST_URL;
                                        GetApi.VANTIV_TRANSACTION_SETUP_URL = GetApi.VANTIV_TRANSACTION_SETUP_TEST_URL;
                                    }
                                    VantivApiCalls.getInstance(activityContext).getVantivAccounts(activityContext, vantivCredetials);
                                } else if (paymentItemListResponse.getPaymentItem().get(i).getPaymentTypeId() == 6) {
                                    payWithPaypalItem = paymentItemListResponse.getPaymentItem().get(i);
                                    payWithPaypalLayout.setVisibility(View.VISIBLE);
                                    cbPayWithPaypal.setChecked(payWithPaypalItem.getIsDefault());
                                    // Checking PayPal unchecks pay-at-store, whose listener
                                    // ignores the false state, so one tap sends exactly one
                                    // insert; unchecking sends nothing.
                                    cbPayWithPaypal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            if (isChecked) {
                                                cbPayAtStore.setChecked(!isChecked);
                                                callMakePaymentInsert(6, isChecked);
                                            }
                                        }
                                    });
                                } else if (paymentItemListResponse.getPaymentItem().get(i).getPaymentTypeId() == 2) {
                                    patAtStorePaymentItem = paymentItemListResponse.getPaymentItem().get(i);
                                    payAtStoreLayout.setVisibility(View.VISIBLE);
                                    cbPayAtStore.setChecked(patAtStorePaymentItem.getIsDefault());
                                    // Mirrors the PayPal listener: checking pay-at-store clears
                                    // PayPal and inserts type 2 with an empty profile id.
                                    cbPayAtStore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            if (isChecked) {
                                                cbPayWithPaypal.setChecked(!isChecked);
                                                callMakePaymentInsert(2, isChecked);
                                            }
                                        }
                                    });
                                    // An order_type extra of 2 hides the pay-at-store option even
                                    // though that type is configured.
                                    if(getIntent().hasExtra("order_type")) {
                                        if (getIntent().getIntExtra("order_type", 0) == 2)
                                            payAtStoreLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                            if(vantivCredetials==null&&authorizeDetails==null){
                                //No card gateway configured, so nothing else will close the dialogue
                                Utility.showORHideDialog(false, "");
                            }
                        }
                    }
                    // Profile fetch result. On "Ok", the payment profiles fill the list, or the
                    // list and its heading hide when there are none; the add button shows in
                    // either case.
                    if (observable instanceof AuthorizeProfileObserver) {
                        authorizeProfileResponse = (AuthorizeProfileResponse) data;
                        if (authorizeProfileResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                            if (authorizeProfileResponse.getProfile().getPaymentProfiles().size() > 0) {
                                PaymentMethodAdapter paymentMethodAdapter = new PaymentMethodAdapter(activityContext, authorizeProfileResponse.getProfile().getPaymentProfiles(), PaymentMethodActivity.this,getIntent().hasExtra("from_cart_checkout"));
                                recyclerPayment.setAdapter(paymentMethodAdapter);
                                recyclerPayment.setVisibility(View.VISIBLE);
                                tvCardHeading.setVisibility(View.VISIBLE);
                                addPaymentLayout.setVisibility(View.VISIBLE);
                            } else {
                                recyclerPayment.setVisibility(View.GONE);
                                addPaymentLayout.setVisibility(View.VISIBLE);
                                tvCardHeading.setVisibility(View.GONE);
                            }
                            Utility.showORHideDialog(false, "");
                        } else {
                            // Only the first message's code is checked. For E00040 the stored
                            // profile id is cleared, so later inserts send an empty profile id and
                            // the list stays hidden; any other failure shows a toast instead.
                            if (authorizeProfileResponse.getMessages().getMessage().get(0).getCode().equalsIgnoreCase("E00040")) {
                                Utility.showORHideDialog(false, "");
                                recyclerPayment.setVisibility(View.GONE);
                                addPaymentLayout.setVisibility(View.VISIBLE);
                                tvCardHeading.setVisibility(View.GONE);
                                authorizeDetails.setUserProfileId("");
                            } else {
                                Utility.showORHideDialog(false, "");
                                Utility.showToast(getString(R.string.nocardfound) + "", activityContext);
                            }
                        }

                    }
                    // Either outcome opens the non-cancelable success dialog, and its OK callback
                    // refetches the card lists.
                    if (observable instanceof DeletePaymentProfileObserver) {
                        Utility.showORHideDialog(false, "");
                        DeltePaymentProfileResponse deltePaymentProfileResponse = (DeltePaymentProfileResponse) data;
                        if (deltePaymentProfileResponse.getMessages().getResultCode().equalsIgnoreCase("Ok"))
                            showSuccessDialogue(getString(R.string.carddeleted) + "");
                        else {
                            showSuccessDialogue(getString(R.string.errordeletingcard) + "");
                        }

                    }
                    // The insert has answered. From checkout the screen closes with RESULT_OK;
                    // otherwise it stays open and only the dialog closes.
                    if (observable instanceof PaymentInsertObserver) {
                        Utility.showORHideDialog(false, "");
                        if (getIntent().hasExtra("from_cart_checkout")) {
                            Intent intent = new Intent();
                            intent.putExtra("from_cart_checkout", true);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                    if (observable instanceof VantivAccountsListObserver) {

                        // The raw response is parsed with Gson from its string form, and
                        // ExpressResponseCode "0" is the only code treated as success.
                        VantivAddedAccountsResponse response = new Gson().fromJson(data.toString(), VantivAddedAccountsResponse.class);
                        if (response.getExpressResponseCode() != null && response.getExpressResponseCode().equalsIgnoreCase("0")) {
                            cardsList = response.getQueryData().getItems().getItem();
                            if (cardsList.size() > 0) {
                                if (vantivCredetials != null) {
                                    for (int i = 0; i < cardsList.size(); i++) {
                                        // Flags as default the card whose account id equals the
                                        // Vantiv item's user profile id, ignoring case, and clears
                                        // the rest. For example, with profile id "X" and cards "X"
                                        // and "Y", only the first is flagged.
                                        if (vantivCredetials.getUserProfileId().equalsIgnoreCase(cardsList.get(i).getPaymentAccountID())) {
                                            cardsList.get(i).setDefaultPaymentProfile(true);
                                        } else {
                                            cardsList.get(i).setDefaultPaymentProfile(false);
                                        }
                                    }
                                }
                                // The adapter is told whether the screen came from checkout, in
                                // the same way as the Authorize adapter.
                                VantivPaymentMethodAdapter paymentMethodAdapter = new VantivPaymentMethodAdapter(activityContext, cardsList, PaymentMethodActivity.this,getIntent().hasExtra("from_cart_checkout"));
                                recyclerPayment.setAdapter(paymentMethodAdapter);
                                recyclerPayment.setVisibility(View.VISIBLE);
                                tvCardHeading.setVisibility(View.VISIBLE);
                                addPaymentLayout.setVisibility(View.VISIBLE);
                            } else {
                                recyclerPayment.setVisibility(View.GONE);
                                addPaymentLayout.setVisibility(View.VISIBLE);
                                tvCardHeading.setVisibility(View.GONE);
                            }
                        } else {
                            recyclerPayment.setVisibility(View.GONE);
                            addPaymentLayout.setVisibility(View.VISIBLE);
                            tvCardHeading.setVisibility(View.GONE);
                            FragmentManager fm = getSupportFragmentManager();
                            // The failure dialog is skipped for code 101 and shown for any other
                            // code or a missing one; the list is hidden either way.
                            if (response.getExpressResponseCode() == null || !response.getExpressResponseCode().equalsIgnoreCase("101"))
                                Utility.showMessageInfoDialogue(getString(R.string.vantiv_failed), fm);
                        }
                        // Closes the dialog on every Vantiv listing path, success or failure.
                        Utility.showORHideDialog(false, "");
                    }
                    if (observable instanceof VantivDeleteAccountObserver) {
                        Utility.showORHideDialog(false, "");
                        // The delete outcome uses the same "0" success code as the listing.
                        VantivPaymentResponse paymentResponse = new Gson().fromJson(data.toString(), VantivPaymentResponse.class);
                        if (paymentResponse.getExpressResponseCode().equalsIgnoreCase("0"))
                            showSuccessDialogue(getString(R.string.carddeleted) + "");
                        else {
                            showSuccessDialogue(getString(R.string.errordeletingcard) + "");
                        }
                    }
                    // A reported API error only closes the progress dialog and leaves the current
                    // list as it is.
                    if(observable instanceof ErrorObserver){
                        Utility.showORHideDialog(false, "");
                    }

                } catch (Exception e) {
                    Utility.showORHideDialog(false, "");
                }
            }
        });

    }

    /**
     * Runs after the success dialog's OK and reloads the cards of whichever gateway is configured,
     * so a deletion shows up in the list.
     */
    @Override
    public void onOkClicked(boolean buttonClicked) {
        if (authorizeDetails != null)
            callAuthorizeProfile(paymentItemListResponse);
        if (vantivCredetials != null)
            VantivApiCalls.getInstance(activityContext).getVantivAccounts(activityContext, vantivCredetials);

    }

    /**
     * Shown as non-cancelable, so a back press or an outside tap does not dismiss it.
     */
    private void showSuccessDialogue(String title) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", title);
        SuccessDialogue dialogFragment = new SuccessDialogue();
        dialogFragment.setArguments(bundle);
        dialogFragment.setCancelable(false);
        dialogFragment.show(fm, "fragment_edit_ratng");
    }

    /**
     * Maps the confirmed position back to the gateway's own id: the Authorize profile list gives a
     * customerPaymentProfileId, and the Vantiv card list gives a PaymentAccountID.
     */
    @Override
    public void onDelete(boolean isDelete, int position) {
        if (authorizeDetails != null)
            deleteCard(authorizeProfileResponse.getProfile().getPaymentProfiles().get(position).getCustomerPaymentProfileId());
        if (vantivCredetials != null)
            VantivApiCalls.getInstance(activityContext).deleteVantivAccount(activityContext, vantivCredetials, cardsList.get(position).getPaymentAccountID());

    }

    /**
     * Makes the tapped Authorize profile the default by resending it with defaultPaymentProfile
     * set to true. Card number, expiry and billing fields are copied from the fetched profile at
     * that position, so authorizeProfileResponse must be loaded. The answer triggers
     * UpdateAuthorizePaymentProfileObserver, then a type 1 insert, then the checkout result.
     */
    private void updateAuthorizePaymentProfile(int position) {
        JSONObject mainObject = new JSONObject();
        JSONObject updateCustomerPaymentProfileRequest = new JSONObject();
        JSONObject merchantAuthentication = new JSONObject();
        JSONObject paymentProfile = new JSONObject();
        JSONObject billto = new JSONObject();
        JSONObject payment = new JSONObject();
        JSONObject creditCard = new JSONObject();
        PaymentProfile profile = authorizeProfileResponse.getProfile().getPaymentProfiles().get(position);
        String testType="";
        // validationMode follows Credential3: "T" gives testMode, "L" gives liveMode, and any
        // other value gives an empty string.
        if (authorizeDetails.getCredential3().equalsIgnoreCase("T"))
            testType="testMode";
        else if (authorizeDetails.getCredential3().equalsIgnoreCase("L"))
            testType="liveMode";
        try {
            creditCard.put("cardNumber", profile.getPayment().getCreditCard().getCardNumber());
            creditCard.put("expirationDate", profile.getPayment().getCreditCard().getExpirationDate());
            billto.put("firstName",profile.getBillTo().getFirstName());
            billto.put("lastName",profile.getBillTo().getLastName());
            billto.put("address",profile.getBillTo().getAddress());
            billto.put("city",profile.getBillTo().getCity());
            billto.put("state",profile.getBillTo().getState());
            billto.put("zip",profile.getBillTo().getZip());
            billto.put("phoneNumber",profile.getBillTo().getPhoneNumber());
            paymentProfile.put("billTo", billto);
            payment.put("creditCard", creditCard);
            paymentProfile.put("payment", payment);
            paymentProfile.put("defaultPaymentProfile",true);
            paymentProfile.put("customerPaymentProfileId", profile.getCustomerPaymentProfileId());
            merchantAuthentication.put("name", credentialModel.Credential2);
            merchantAuthentication.put("transactionKey", credentialModel.Credential1);
            updateCustomerPaymentProfileRequest.put("merchantAuthentication", merchantAuthentication);
            updateCustomerPaymentProfileRequest.put("customerProfileId", authorizeDetails.getUserProfileId());
            updateCustomerPaymentProfileRequest.put("paymentProfile", paymentProfile);
            updateCustomerPaymentProfileRequest.put("validationMode",testType);
            mainObject.put("updateCustomerPaymentProfileRequest", updateCustomerPaymentProfileRequest);
            // The dialog opens only once the JSON is complete, so a JSONException leaves no dialog
            // to close.
            Utility.showORHideDialog(true, "");
            AuthorizeAPICallSingleton.getInstance(activityContext).updateCustomerPaymentProfile(activityContext, mainObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
