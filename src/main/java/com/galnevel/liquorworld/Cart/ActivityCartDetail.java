/*
 * Runs the cart checkout screen: it loads the cart from the server, shows its items, totals,
 * discounts, charges, delivery slots, address or pickup profile and saved payment method, and
 * places the order. Every server reply arrives through update(), because the activity registers as
 * an Observer on shared observable singletons in onCreate and unregisters in onDestroy. Checkout
 * runs in a fixed order: validateCheckOut, a fresh cart request flagged as checkout, a price
 * comparison in the price-check branch of update, then cartCheckOut. cartCheckOut picks pay at
 * store, a PayPal token, an Authorize.Net authorization or a Vantiv charge, and each success ends
 * in insertOrder. Fields carry the state between these asynchronous steps: the current cart, the
 * selected card, gateway replies, PayPal ids and a timestamp for a five-minute checkout timeout.
 */
package com.galnevel.liquorworld.Cart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.AddressActivity;
import com.galnevel.liquorworld.AuthorizeApiManager.AuthorizeAPICallSingleton;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Observers.Authorize.net.AuthorizePaymentTransactionObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.AuthorizeProfileObserver;
import com.galnevel.liquorworld.Observers.CartDetailObserver;
import com.galnevel.liquorworld.Observers.CartPriceCheckObserver;
import com.galnevel.liquorworld.Observers.CartUpdateObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.InsertOrderObserver;
import com.galnevel.liquorworld.Observers.Paypal.ErrorObserver_Paypal;
import com.galnevel.liquorworld.Observers.Paypal.PaypalCompletePaymentObserver;
import com.galnevel.liquorworld.Observers.Paypal.PaypalPaymentObserver;
import com.galnevel.liquorworld.Observers.Paypal.TokenObserver;
import com.galnevel.liquorworld.Observers.StoreCreditObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAccountsListObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivReversalObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivTransactionObserver;
import com.galnevel.liquorworld.Payment.PaymentMethodActivity;
import com.galnevel.liquorworld.PaypalApiManager.Paypal_APICallSingleton;
import com.galnevel.liquorworld.Pojo.Request.Cart.CardInfo;
import com.galnevel.liquorworld.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.liquorworld.Pojo.Request.Cart.InsertOrderRequest;
import com.galnevel.liquorworld.Pojo.Request.Login.LoginRequest;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeChargeTransactionResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.Message;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.MessageTransaction;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.Messages;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.TransactionResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartPaymentItemUser;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.Discount;
import com.galnevel.liquorworld.Pojo.Response.Cart.InsertOrderResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.Item;
import com.galnevel.liquorworld.Pojo.Response.Cart.ListTipForDriver;
import com.galnevel.liquorworld.Pojo.Response.Cart.ProfileInCart;
import com.galnevel.liquorworld.Pojo.Response.Customer.CustomerProfileUpdateResponse;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItem;
import com.galnevel.liquorworld.Pojo.Response.Paypal.GetTokenResponse;
import com.galnevel.liquorworld.Pojo.Response.Paypal.PaypalPaymentResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.ListAddress;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivAddedAccountsResponse;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivCardItem;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AuthorizationResponse.VantivAuthorizationResponse;
import com.galnevel.liquorworld.Profile.ProfileEditActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Rewards.RewardsPopUpDialogue;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.GetApi;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;
import com.galnevel.liquorworld.VantivApiManager.VantivApiCalls;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;

import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.TimeUnit;

import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides receiving Observer callbacks, the activity is the callback target for the tips dialog,
 * the charges adapter (which opens the tips dialog), both payment-card adapters and the
 * order-success dialog.
 */
public class ActivityCartDetail extends AppCompatActivity implements View.OnClickListener, Observer, DialogueTips.TipsSelectedListner,
        CartChargesListner, SelectPaymentAdapter.ListAdapterListener, OrderSuccessDialogue.OrderSuccessOkListner, SelectVantivPaymentAdapter.ListAdapterListener {


    /**
     * Root of the layout; onCreate applies the semi-bold app font to the whole view tree through
     * it.
     */
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;


    @BindView(R.id.btn_checkout)
    Button btnCheckOut;

    @BindView(R.id.tv_delivery_solution_remark)
    TextView tvDeliverySolutionRemark;

    /**
     * Makes the order-type override from the intent extras happen only once; after the forced cart
     * update returns, the detail branch binds normally instead of sending another update.
     */
    private boolean isCartOrderTypeUpdated;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;


    @BindView(R.id.toolabr)
    Toolbar toolbar;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    /**
     * The current cart, replaced by each detail, update or price-check reply. callCartUpdateApi
     * also edits it in place and sends the same object as the update request body.
     */
    CartResponse cartResponse;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;

    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;

    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;

    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;

    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;

    @BindView(R.id.tv_find_apply_code_text)
    TextView tvFindApplyCodeText;

    @BindView(R.id.coupon_iv)
    ImageView coupon_iv;

    @BindView(R.id.img_cancle_coupon)
    TextView imgCancleCoupon;

    @BindView(R.id.tv_sub_total_text)
    TextView tvSubTotalText;
    @BindView(R.id.tv_total_savings_text)
    TextView tvTotalSavingsText;
    @BindView(R.id.tv_total_charges_text)
    TextView tvTotalChargesText;

    @BindView(R.id.tv_total_text)
    TextView tvTotalText;

    @BindView(R.id.tv_summary)
    TextView tvSummary;

    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;

    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;

    @BindView(R.id.tv_total_charges_amt)
    TextView tvTotalChargesAmt;

    @BindView(R.id.tv_total_before_dst_amt)
    TextView tvTotalBeforeDstAmt;


    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;

    LoginRequest storecreditutilizeResponse;

    /**
     * Snapshot of the address id from the last bindData, reused as the default whenever an update
     * changes only the coupon, tip or slot.
     */
    int addressIdFromServer;

    /**
     * Slot saved on the server, copied in bindData. Each value acts as a one-shot marker: it is
     * set to null once the spinners have been restored to it, so the next spinner change counts as
     * a user choice.
     */
    String dopTime, dopDate;

    @BindView(R.id.edt_notes)
    EditText edtNotes;

    /**
     * Coupon code from the last bindData, cleared there when no applied coupon (discount id 3) is
     * in the discount list, so later updates do not resend a stale code.
     */
    String couponCodeFromServer;

    /**
     * Tip amount from the last bindData, passed unchanged to updates that alter something else.
     */
    float tipAmountFromServer;

    @BindView(R.id.tv_address_remarks)
    TextView tvAddressRemarks;


    @BindView(R.id.address_row_layout)
    RelativeLayout addressRowLayout;

    @BindView(R.id.img_profile_arrow)
    ImageView imgChangeAddress;

    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;

    @BindView(R.id.tv_address_name)
    TextView tvAddressName;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    @BindView(R.id.tv_address)
    TextView tvAddress;

    @BindView(R.id.tv_address2)
    TextView tvAddress2;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_choose_add_text)
    TextView tvChooseAddText;

    @BindView(R.id.current_address_layout)
    LinearLayout currentAddressLayout;

    @BindView(R.id.layout_slots)
    LinearLayout layoutSlots;

    @BindView(R.id.tv_schedule_delivery)
    TextView tvScheduleDelivery;

    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;

    @BindView(R.id.sw_delivery)
    SwitchButton swDelivery;

    @BindView(R.id.spin_date_slots)
    Spinner spinnerDateSlots;

    @BindView(R.id.spin_time_slots)
    Spinner spinnerTimeSlots;

    @BindView(R.id.dates_layout)
    RelativeLayout datesLayoiut;

    @BindView(R.id.times_layout)
    RelativeLayout timesLayoiut;

    /**
     * Date entries for the date spinner, rebuilt by Utility.getDateSlotsList from the cart's slot
     * list on every bind.
     */
    private List<String> datesSlots = new ArrayList<>();


    /**
     * Time of the last cart detail or update reply; update resets it, and validateCheckOut refuses
     * checkout once more than checkOutTimeValidation has passed since then.
     */
    long startingTime = System.currentTimeMillis();

    /**
     * Five minutes in milliseconds, 300000.
     */
    long checkOutTimeValidation = TimeUnit.MINUTES.toMillis(5);

    private Context activityContext;


    @BindView(R.id.tv_store_credit_amt)
    TextView tv_store_credit_amt;

    @BindView(R.id.cb_use_store_credit)
    CheckBox cbUseStoreCredit;

    @BindView(R.id.store_credit_layout)
    RelativeLayout storeCreditLayout;

    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    /**
     * Store-credit choice sent with every cart update. Only the checkbox listener changes it, and
     * bindData's setChecked calls also reach it through that listener when they change the checked
     * state.
     */
    private boolean isStorecreditEnabled;

    @BindView(R.id.pay_at_store_layout)
    RelativeLayout payAtStoreLayout;

    @BindView(R.id.layout_date)
    LinearLayout layoutDate;

    @BindView(R.id.layout_main)
    LinearLayout layoutMain;

    @BindView(R.id.layout_payment_processing)
    LinearLayout layoutPaymentProcessing;

    @BindView(R.id.delivery_switch_layout)
    RelativeLayout deliverySwitchLayout;

    @BindView(R.id.store_address_layout)
    LinearLayout storeAddressLayout;

    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;

    @BindView(R.id.tv_store_address2)
    TextView tvStoreAddress2;

    @BindView(R.id.tv_store_location)
    TextView tvStoreLocation;

    @BindView(R.id.tv_store_contact_no)
    TextView tvStoreContactNo;

    @BindView(R.id.profile_layout)
    LinearLayout profileLayout;

    @BindView(R.id.tv_profile_text)
    TextView tvProfileText;

    @BindView(R.id.tv_profile_name)
    TextView tvProfileName;

    @BindView(R.id.tv_profile_phone)
    TextView tvProfilePhone;

    @BindView(R.id.tv_change_profile)
    TextView tvChangeProfile;

    @BindView(R.id.img_profile_change)
    ImageView imgProfileChange;

    @BindView(R.id.tv_add_change_payments)
    TextView tvAddChangePayment;

    @BindView(R.id.payments_recylerview)
    RecyclerView paymentsRecylerVIew;

    @BindView(R.id.rl_find_coupon)
    LinearLayout rlFindCoupon;

    @BindView(R.id.tv_selected_payment_type)
    TextView tvSelectedPaymentType;

    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.add_payments_layout)
    RelativeLayout addPaymentLayout;

    /**
     * Credentials parsed from the cart's payment item. Authorize requests send Credential2 as the
     * merchant name and Credential1 as the transaction key, and GetToken stores the same pair as
     * the PayPal client id and secret.
     */
    CredentialModel credentialModel;

    AuthorizeProfileResponse authorizeProfileResponse;

    /**
     * Result of the latest card authorization. cartCheckOut clears it, the transaction branch of
     * update sets it, and insertOrder attaches it when the payment type is 1.
     */
    AuthorizeChargeTransactionResponse authorizeChargeTransactionResponse;
    /**
     * Result of the latest Vantiv sale or authorization, attached by insertOrder when the payment
     * type is 7.
     */
    VantivAuthorizationResponse vantivAuthorizationResponse;

    /**
     * Adapter over the Authorize payment profiles. Every cart reply sets it to null and only the
     * profile reply recreates it, so cartCheckOut uses its presence to choose the Authorize path
     * over the Vantiv one.
     */
    SelectPaymentAdapter selectPaymentAdapter;

    SelectVantivPaymentAdapter vantivPaymentMethodAdapter;

    List<VantivCardItem> cardsList;

    /**
     * Card chosen in the Authorize adapter at checkout time; it must be flagged as the default
     * profile before a charge is sent.
     */
    PaymentProfile selectedCardData;

    /**
     * Vantiv account chosen at checkout; insertOrder reads its account id as the Vantiv token.
     */
    VantivCardItem vantivSelectedCard;

    /**
     * Payment item of the cart, set only when the payment type is 7. Its presence gates both the
     * Vantiv checkout path and the handling of Vantiv transaction replies.
     */
    private CartPaymentItemUser vantivCredetials;

    /**
     * Set by bindData when the saved time slot exists for the selected date.
     */
    boolean isTimeExist = false;

    @BindView(R.id.layout_web)
    LinearLayout webViewLayout;

    @BindView(R.id.webview)
    WebView webview;

    /**
     * PayPal approval link taken from the payment reply and loaded into the web view.
     */
    String redirect_url = "";

    /**
     * Query values captured from the PayPal redirect URLs in shouldOverrideUrlLoading; insertOrder
     * copies the token, payer id and aid into the synthetic transaction for a PayPal order.
     */
    String paymentID;
    String payment_token;
    String payerID;
    String accessToken = "";
    String aid = "";

    /**
     * Items whose ordered quantity the store cannot fully supply, built by changeCartItemsData for
     * the quantity-difference dialog.
     */
    CartItemsDifferentsModel cartItemsDifferentsModel;

    /**
     * Static handle to the live activity, set in onCreate and cleared in onDestroy only while it
     * still points to this instance.
     */
    public static Activity instance;


    /**
     * Builds the order request from the current cart and whichever payment result is present, then
     * sends it; the InsertOrderObserver branch of update handles the reply.
     */
    private void insertOrder() {
        InsertOrderRequest insertOrderRequest = new InsertOrderRequest();
        insertOrderRequest.setCartId(cartResponse.getCartId());
        insertOrderRequest.setOrderTypeId(cartResponse.getOrderTypeId());
        // Card info is attached only when the matching gateway reply exists, so a type-1 or type-7
        // order without a stored reply goes out with no card info.
        if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 && authorizeChargeTransactionResponse != null) {
            insertOrderRequest.setCardInfo(authorizeChargeTransactionResponse);
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7 && vantivAuthorizationResponse != null) {
            insertOrderRequest.setCardInfo(vantivAuthorizationResponse);
            // vantivSelectedCard was set in cartCheckOut before the Vantiv call whose success
            // leads here.
            insertOrderRequest.setVantivToken(vantivSelectedCard.getPaymentAccountID());
        }
        insertOrderRequest.setPaymentTypeId(cartResponse.getCartPaymentItemUser().getPaymentTypeId());
        insertOrderRequest.setUserRemarks(edtNotes.getText().toString());

        // Order type 2 is the one with a delivery address and slots; the delivery-solution
        // estimate id is sent only when the cart uses a delivery solution.
        if (cartResponse.getOrderTypeId() == 2) {
            if (cartResponse.isDeliverySolution()) {
                insertOrderRequest.setDeliverySolutionEstimateId(cartResponse.getDeliverySolutionEstimateId());
            }

            // Reads the spinners directly; validateCheckOut has already rejected null or "Select"
            // entries for type 2.
            insertOrderRequest.setDoPDate(spinnerDateSlots.getSelectedItem().toString());
            insertOrderRequest.setDoPSlot(spinnerTimeSlots.getSelectedItem().toString());

        }

        // PayPal (type 6) has no gateway reply object, so a transaction response is built by hand:
        // empty codes and ref id, account type "Paypal", the token as auth code, the payer id as
        // ref transaction id and the aid as transaction id.
        if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 6) {
            CardInfo card = new CardInfo();

            AuthorizeChargeTransactionResponse chargeTransactionResponse = new AuthorizeChargeTransactionResponse();

            Messages messages = new Messages();

            Message message = new Message();
            // One empty Message is put into the list so the messages structure is not empty.
            List<Message> messageList = new ArrayList<>();
            messageList.add(message);
            messages.setMessage(messageList);
            messages.setResultCode("");
            chargeTransactionResponse.setMessages(messages);
            chargeTransactionResponse.setRefId("");

            List<MessageTransaction> messageTransactions = new ArrayList<>();
            MessageTransaction messageTransaction = new MessageTransaction();
            messageTransaction.setCode("");
            messageTransaction.setText("");
            messageTransactions.add(messageTransaction);

            TransactionResponse transactionResponse = new TransactionResponse();
            transactionResponse.setMessages(messageTransactions);
            transactionResponse.setAccountType("Paypal");
            transactionResponse.setAuthCode(payment_token);
            transactionResponse.setRefTransID(payerID);
            transactionResponse.setTransId(aid);
            chargeTransactionResponse.setTransactionResponse(transactionResponse);
            card.setTransactionResponse(chargeTransactionResponse);
            insertOrderRequest.setCardInfo(card.getTransactionResponse());
        }

        // The progress dialog stays up until the insert-order branch of update hides it.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeOrderInsert(activityContext, insertOrderRequest);


    }

    /**
     * Shows the non-cancelable dialog listing items whose stock is short, after removing any
     * fragment found under the "fragment_edit_name" tag.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferent) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment previousFragment = fm.findFragmentByTag("fragment_edit_name");
        if (previousFragment != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(previousFragment);
            fragmentTransaction.commit();
        }

        // Instantiate a dialogue.
        Bundle bundle = new Bundle();
        // The model travels as a Serializable under CART_DIFFERENCE, with "from_check" set to the
        // string "true".
        bundle.putSerializable(CART_DIFFERENCE, cartItemsDifferent);
        bundle.putString("from_check", "true");
        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
        cartItemsQuantityDifferDialogue.setArguments(bundle);
        // Not cancelable, so the user must act on the dialog before continuing.
        cartItemsQuantityDifferDialogue.setCancelable(false);

        // Show cartItemsQuantityDifferDialogue.
        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_ratng");
    }

    /**
     * Splits the cart's items by stock and replaces the cart's list with the ones that can still
     * be ordered. For example, A with quantity 0, B ordered 5 of 3 and C ordered 2 of 4 give the
     * dialog list [A, B] and the cart list [B, C]. It works on the cartResponse field, which every
     * caller of bindData has just set to the object it passes.
     */
    private void changeCartItemsData(String message) {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> cartOffersItemList = new ArrayList<>();
        List<Item> cartItemList = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItemOrder = cartResponse.getListCartItem().get(i);

            // A quantity of 0 means none left, so the item goes to the dialog list only and drops
            // out of the cart.
            if (cartItemOrder.getQuantity() == 0) {
                cartOffersItemList.add(cartItemOrder);
            } else {
                // Ordering more than is available lists the item in the dialog and still keeps it
                // in the cart.
                if (cartItemOrder.getQuantityOrdered() > cartItemOrder.getQuantity()) {
                    cartOffersItemList.add(cartItemOrder);
                    cartItemList.add(cartItemOrder);
                } else {
                    cartItemList.add(cartItemOrder);
                }
            }
        }
        cartItemsDifferentsModel.setCartItems(cartOffersItemList);
        // The quantity dialog takes priority; the message dialog is shown only when no item is
        // short and the message is non-empty.
        if (cartItemsDifferentsModel.getCartItems().size() > 0) {
            showQuantityDifferencePopUp(cartItemsDifferentsModel);
        } else {
            if (!TextUtils.isEmpty(message)) {
                showMessageInfoDialogue(message);
            }

        }
        // Runs after the split so bindData's item adapter, built next, sees only the orderable
        // items.
        cartResponse.setListCartItem(cartItemList);
    }

    /**
     * Shows a title and message in a RewardsPopUpDialogue after removing any fragment under the
     * "fragment_edit_name" tag.
     */
    private void showAlertDialogue(String message, String title) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment previousFragment = fm.findFragmentByTag("fragment_edit_name");
        if (previousFragment != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(previousFragment);
            fragmentTransaction.commit();
        }

        // Instantiate a dialogue.
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        RewardsPopUpDialogue rewardsPopUpDialogue = new RewardsPopUpDialogue();
        rewardsPopUpDialogue.setArguments(bundle);

        // Show rewardPopUp.
        rewardsPopUpDialogue.show(fm, "fragment_edit_ratng");
    }

    /**
     * Pushes a cart reply into every section of the screen and decides whether the slots, notes,
     * payment area and checkout button are enabled. Later sections can override earlier ones: the
     * address block runs after the order-type block, so its enable or disable wins. It also
     * snapshots the coupon, tip and address, and may clear the coupon code on the cart.
     */
    private void bindData(final CartResponse cart, String message) {
        // Must run before the item adapter is built, because it rewrites the item list.
        changeCartItemsData(message);
        CartItemsAdapter cartItemsAdapter = new CartItemsAdapter(cart.getListCartItem(), ActivityCartDetail.this);
        // Keeps the cart badge count in the shared home response in step with this cart.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo() != null) {
            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo().setCartItemCount(cart.getCartItemCount());
        }
        cartItemsRecylerView.setAdapter(cartItemsAdapter);
        tvSubTotalAmt.setText(cart.getSubTotalDisplay());

        // A coupon remark marks the coupon area in the vivid color and wins over the general
        // remark, so at most one alert is shown.
        if (!TextUtils.isEmpty(cart.getCouponRemark())) {
            tvFindApplyCodeText.setText(getString(R.string.no_coupons));
            coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
            tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.vivid_color));
            showAlertDialogue(cart.getCouponRemark(), "");
        } else if (!TextUtils.isEmpty(cart.getRemark())) {
            showAlertDialogue(cart.getRemark(), "");
        }

        // The checkbox label shows the raw credit amount, for example "($5.0)" for a credit of 5.
        cbUseStoreCredit.setText(getString(R.string.use_store_credit) + " ($" + cart.getOrderRewardCredit() + ") ");
        // With store rewards, the server's utilize flag decides both the checkbox state and
        // whether the total shown includes the credit.
        if (cart.getIsStoreReward()) {
            if (cart.isStoreCreditUtilize()) {
                cbUseStoreCredit.setChecked(true);
                store_credit_amt_layout.setVisibility(View.VISIBLE);
                tv_store_credit_amt.setText(cart.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cart.getOrderTotalWithCreditDisplay());
            } else {
                cbUseStoreCredit.setChecked(false);
                store_credit_amt_layout.setVisibility(View.GONE);
                tv_store_credit_amt.setText(cart.getOrderRewardCreditDisplay());
                tvTotalAmt.setText(cart.getTotalValueDisplay());
            }
            storeCreditLayout.setVisibility(View.VISIBLE);
        } else {
            storeCreditLayout.setVisibility(View.GONE);
            store_credit_amt_layout.setVisibility(View.GONE);
            tvTotalAmt.setText(cart.getTotalValueDisplay());
        }


        tvTotalChargesAmt.setText(cart.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(cart.getTotalSavingsDisplay());

        // Filled with the subtotal but kept hidden.
        tvTotalBeforeDstAmt.setText(cart.getSubTotalDisplay());
        tvTotalBeforeDstAmt.setVisibility(View.GONE);

        datesSlots = Utility.getDateSlotsList(cart.getListDoPTimeSlot());

        edtNotes.setText(cart.getDeliveryInstruction());

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_text_row, datesSlots);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_row);

        spinnerDateSlots.setAdapter(dataAdapter);

        dopDate = cart.getDoPDate();
        dopTime = cart.getDoPTimeSlot();

        // Restores the saved date: the matching entry is selected and dopDate is cleared. The time
        // list for the selected date is then checked for the saved time. If the time is missing,
        // dopTime is cleared so the date spinner listener falls back to the first time entry.
        if (dopDate != null) {
            for (int j = 0; j < datesSlots.size(); j++) {
                if (datesSlots.get(j).equalsIgnoreCase(dopDate)) {
                    spinnerDateSlots.setSelection(j);
                    dopDate = null;
                    break;
                }
            }

            // If no date matched, this uses whatever entry the date spinner currently has
            // selected.
            List<String> timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cart.getListDoPTimeSlot());

            isTimeExist = false;
            for (int j = 0; j < timeSlotsList.size(); j++) {
                if (dopTime.equalsIgnoreCase(timeSlotsList.get(j))) {
                    isTimeExist = true;
                }
            }

            if (!isTimeExist) {
                spinnerTimeSlots.setSelection(0);
                dopTime = null;
            }
        } else {
            spinnerDateSlots.setSelection(0);
            if (spinnerTimeSlots != null) {
                spinnerTimeSlots.setSelection(0);
            }

        }
        // Order type 1 shows the store's address and the customer profile; checkout and payment
        // are enabled only when the profile has a non-empty first name.
        // AppConstants.ISDISABLEPAYMENTSELECTION mirrors each enable or disable for code outside
        // this class.
        if (cart.getOrderTypeId() == 1) {
            if (cart.getProfileInCart() != null && !cart.getProfileInCart().getFirstName().isEmpty()) {
                tvProfileName.setText(cartResponse.getProfileInCart().getName());
                tvProfilePhone.setText(Utility.formatPhoneNumber(cartResponse.getProfileInCart().getContactNo()));
                tvProfileName.setVisibility(View.VISIBLE);
                tvProfilePhone.setVisibility(View.VISIBLE);
                enableCheckoutPaymentIntuctions();

                AppConstants.ISDISABLEPAYMENTSELECTION = false;

                tvChangeProfile.setText("" + getString(R.string.updateprofile));
                tvChangeProfile.setTextColor(getResources().getColor(R.color.black));
            } else {
                tvProfileName.setVisibility(View.GONE);
                tvProfilePhone.setVisibility(View.GONE);

                tvChangeProfile.setTextColor(getResources().getColor(R.color.vivid_color));
                tvChangeProfile.setText("" + getString(R.string.addprofile));

                disableCheckoutPaymentIntuctions();

                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }

            tvProfileText.setVisibility(View.VISIBLE);
            profileLayout.setVisibility(View.VISIBLE);


            storeAddressLayout.setVisibility(View.VISIBLE);
            tvStoreName.setText(APICallSingleton.getStoreGetHomeResponse().getStoreName());
            tvStoreAddress.setText(APICallSingleton.getStoreGetHomeResponse().getAddress1());
            // An empty second store address line hides its view instead of showing a blank line.
            if (!APICallSingleton.getStoreGetHomeResponse().getAddress2().equalsIgnoreCase("")) {
                tvStoreAddress2.setText(APICallSingleton.getStoreGetHomeResponse().getAddress2());
            } else {
                tvStoreAddress2.setVisibility(View.GONE);
            }
            tvStoreLocation.setText(APICallSingleton.getStoreGetHomeResponse().getCity() + "," + APICallSingleton.getStoreGetHomeResponse().getState());
            tvStoreContactNo.setText(Utility.formatPhoneNumber(APICallSingleton.getStoreGetHomeResponse().getPhone()));
        } else {
            storeAddressLayout.setVisibility(View.GONE);
            tvProfileText.setVisibility(View.GONE);
            profileLayout.setVisibility(View.GONE);
            disableCheckoutPaymentIntuctions();
            AppConstants.ISDISABLEPAYMENTSELECTION = true;

        }

        // A present address with a non-zero id forms two lines: address1 plus ", " and address2,
        // then city, state and zip joined by ", ". If city is empty but state is set, the second
        // line starts with ", ".
        if (cart.getAddress() != null && cart.getAddress().getAddressId() != null && cart.getAddress().getAddressId() != 0) {

            ListAddress listAddress = cart.getAddress();
            String address1 = listAddress.getAddress1();

            String address2 = "";

            if (!TextUtils.isEmpty(listAddress.getAddress2())) {
                address1 = address1 + ", " + listAddress.getAddress2();
            }

            if (!TextUtils.isEmpty(listAddress.getCity())) {
                address2 = address2 + listAddress.getCity();
            }
            if (!TextUtils.isEmpty(listAddress.getState())) {
                address2 = address2 + ", " + listAddress.getState();
            }
            if (!TextUtils.isEmpty(listAddress.getZip())) {
                address2 = address2 + ", " + listAddress.getZip();
            }

            tvSelectAddress.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(listAddress.getAddressName())) {
                tvAddressName.setText(listAddress.getAddressName());
                tvAddressName.setVisibility(View.VISIBLE);
            } else {
                tvAddressName.setVisibility(View.GONE);
            }

            tvUserName.setText(listAddress.getFirstName() + " " + listAddress.getLastName());
            if (tvUserName.getText().toString().equalsIgnoreCase("")) {
                tvUserName.setVisibility(View.GONE);
            } else {
                tvUserName.setVisibility(View.VISIBLE);

            }
            tvAddress.setText(address1);
            tvAddress2.setText(address2);
            tvAddress.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(listAddress.getContactNo())) {
                tvPhone.setText(listAddress.getContactNo());
                tvPhone.setVisibility(View.VISIBLE);
            } else {
                tvPhone.setVisibility(View.GONE);
            }

            // An address remark blocks the slots, notes, payment area and checkout; an address
            // with no remark enables them, for any order type.
            if (!TextUtils.isEmpty(listAddress.getRemark())) {
                tvAddressRemarks.setText("" + listAddress.getRemark());
                tvAddressRemarks.setVisibility(View.VISIBLE);

                disableSlots();
                disableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            } else {
                tvAddressRemarks.setVisibility(View.GONE);

                enableSlots();
                enableCheckoutPaymentIntuctions();
                AppConstants.ISDISABLEPAYMENTSELECTION = false;
            }

        } else {
            tvSelectAddress.setVisibility(View.VISIBLE);
            tvAddressName.setVisibility(View.GONE);
            tvUserName.setVisibility(View.GONE);
            tvAddressRemarks.setVisibility(View.GONE);
            tvAddress.setVisibility(View.GONE);

            // With no usable address, a type-2 order cannot pick slots or payment.
            if (cart.getOrderTypeId() == 2) {
                disableSlots();
                AppConstants.ISDISABLEPAYMENTSELECTION = true;
            }
        }

        // The address and slot area is shown only for type 2 with at least one slot; otherwise it
        // is hidden along with the schedule text.
        if (cart.getOrderTypeId() == 2 && cart.getListDoPTimeSlot().size() > 0) {
            tvChooseAddText.setVisibility(View.VISIBLE);
            currentAddressLayout.setVisibility(View.VISIBLE);


            if (cart.isDeliverySolution()) {
                if (cart.getCartDeliverySolution() != null && !TextUtils.isEmpty(cart.getCartDeliverySolution().getDeliverySolutionRemark())) {
                    tvDeliverySolutionRemark.setVisibility(View.VISIBLE);
                    tvDeliverySolutionRemark.setText(cart.getCartDeliverySolution().getDeliverySolutionRemark());
                } else {
                    tvDeliverySolutionRemark.setVisibility(View.GONE);
                }
            }

        } else {
            tvChooseAddText.setVisibility(View.GONE);
            currentAddressLayout.setVisibility(View.GONE);
            tvScheduleDelivery.setVisibility(View.GONE);
            layoutSlots.setVisibility(View.GONE);
        }

        // When the store offers coupons, a discount with id 3 marks an applied coupon: the area
        // shows a green tick, the code and the cancel control.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getIsCouponAvailable()) {
            addCouponLayout.setVisibility(View.VISIBLE);
            imgCancleCoupon.setVisibility(View.GONE);
            if (cart.getListDiscount() != null) {
                for (int i = 0; i < cart.getListDiscount().size(); i++) {
                    if (cart.getListDiscount().get(i).getDiscountId() == 3) {
                        coupon_iv.setImageResource(R.drawable.success_tick);
                        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.green), PorterDuff.Mode.MULTIPLY);
                        tvFindApplyCodeText.setText("Applied Coupon " + cart.getCouponCode());
                        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.green));
                        rlFindCoupon.setVisibility(View.VISIBLE);
                        imgCancleCoupon.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            addCouponLayout.setVisibility(View.GONE);
        }

        // Snapshots used as defaults by later callCartUpdateApi calls.
        couponCodeFromServer = cart.getCouponCode();
        tipAmountFromServer = cart.getTipForDriver();
        addressIdFromServer = cart.getAddressId();

        // Adds an empty tip entry to the end of the list, but only when the last entry's
        // percentage is non-zero.
        if (cart.getListTipForDriver().size() > 0) {
            ListTipForDriver listTipForDriver = new ListTipForDriver();
            if (cart.getListTipForDriver().get(cart.getListTipForDriver().size() - 1).getPercentage() != 0) {
                cart.getListTipForDriver().add(listTipForDriver);
            }
        }


        // Discounts start expanded. Without a discount of id 3 there is no applied coupon, so the
        // coupon code is cleared both here and on the cart.
        if (cart.getListDiscount() != null && cart.getListDiscount().size() != 0) {

            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(cart.getListDiscount(), ActivityCartDetail.this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.VISIBLE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);


            boolean isCouponCodeAvaiable = false;
            for (int i = 0; i < cart.getListDiscount().size(); i++) {
                if (cart.getListDiscount().get(i).getDiscountId() == 3) {
                    isCouponCodeAvaiable = true;
                }
            }

            if (!isCouponCodeAvaiable) {
                couponCodeFromServer = "";
                cart.setCouponCode("");
            }


        } else {
            imgSavingsDown.setVisibility(View.INVISIBLE);
            ArrayList<Discount> discountList = new ArrayList<>();
            CartDiscountAdapter cartDiscountAdapter = new CartDiscountAdapter(discountList, ActivityCartDetail.this);
            discountRecylerView.setAdapter(cartDiscountAdapter);
            discountRecylerView.setVisibility(View.GONE);

            couponCodeFromServer = "";
            cart.setCouponCode("");

        }

        // The charges adapter gets this activity as its CartChargesListner, so tapping a charge
        // can open the tips dialog through onChageSelected.
        if (cart.getListCharge().size() > 0) {

            CartChargesAdapter cartChargesAdapter = new CartChargesAdapter(cart.getListCharge(), ActivityCartDetail.this, ActivityCartDetail.this, true);
            chargesRecylerView.setAdapter(cartChargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        } else {
            imgChargesDown.setVisibility(View.INVISIBLE);
            chargesRecylerView.setVisibility(View.GONE);
        }


    }

    /**
     * Applies the regular app font to the notes field, over the semi-bold font set on the whole
     * layout.
     */
    private void settingFont() {
        Utility.setFont(ActivityCartDetail.this, edtNotes, null, AppConstants.AppFont_Regular);

    }

    /**
     * Builds and sends an auth-only transaction JSON against the customer's stored payment
     * profile. The body nests merchant authentication, refId, transactionType, amount, a profile
     * with customer and payment profile ids plus the card code, and a tax object, all inside
     * createTransactionRequest.
     */
    private void createAuthorizePaymentProfile(PaymentProfile selectedCardData) {

        JSONObject createPaymentProfileObject = new JSONObject();
        JSONObject createTransActionRequest = new JSONObject();
        JSONObject transactionRequest = new JSONObject();
        JSONObject profileRequest = new JSONObject();
        JSONObject paymentprofileRequest = new JSONObject();

        JSONObject taxObject= new JSONObject();

        JSONObject extraObject = new JSONObject();
        JSONObject merchentAuthentication = new JSONObject();

        // refId joins the epoch seconds and the user id as text, for example seconds 1234567890
        // and user 42 give "123456789042".
        String timeStamp = Long.valueOf(System.currentTimeMillis() / 1000).toString() + cartResponse.getUserId();

        try {

            merchentAuthentication.put("name", credentialModel.Credential2);
            merchentAuthentication.put("transactionKey", credentialModel.Credential1);

            createTransActionRequest.put("merchantAuthentication", merchentAuthentication);
            createTransActionRequest.put("refId", timeStamp);
            transactionRequest.put("transactionType", "authOnlyTransaction");
            // With store credit checked, the charged amount is the total after credit instead of
            // the full total.
            if (cbUseStoreCredit.isChecked()) {
                transactionRequest.put("amount", cartResponse.getOrderTotalWithCredit());
            } else {
                transactionRequest.put("amount", cartResponse.getTotalValue());
            }
            profileRequest.put("customerProfileId", cartResponse.getCartPaymentItemUser().getUserProfileId());
            paymentprofileRequest.put("paymentProfileId", selectedCardData.getCustomerPaymentProfileId());
            paymentprofileRequest.put("cardCode", selectedCardData.getCvvNo());

            profileRequest.put("paymentProfile", paymentprofileRequest);
            transactionRequest.put("profile", profileRequest);
            // The cart's total charges are sent as the tax amount under the label "Sale Tax".
            taxObject.put("amount", cartResponse.getTotalCharges());
            taxObject.put("name", "Sale Tax");
            taxObject.put("description", "Sale Tax");

            transactionRequest.put("tax", taxObject);

            createTransActionRequest.put("transactionRequest", transactionRequest);
            createPaymentProfileObject.put("createTransactionRequest", createTransActionRequest);

            // Shown only after the whole JSON is built; a JSONException skips both the dialog and
            // the request and is only logged.
            Utility.showORHideDialog(true, "");

            AuthorizeAPICallSingleton.getInstance(activityContext).createPaymentTransaction(activityContext, createPaymentProfileObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns false and shows a toast on the first failed rule, or goes home when the cart is
     * older than five minutes. For example, a cart reply at 0 ms and a tap at 301000 ms exceeds
     * 300000 and times out. Type 2 first checks the address and spinners; a second chain then
     * checks address, address remark, profile, contact number, delivery-solution remark and
     * payment type, so two toasts can appear.
     */
    private boolean validateCheckOut() {

        boolean validInput = true;

        if ((System.currentTimeMillis() - startingTime) > checkOutTimeValidation) {
            validInput = false;
            Utility.showToast("Time out", activityContext);
            Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());
        } else {

            if (cartResponse.getOrderTypeId() == 2) {
                if (cartResponse.getAddress().getAddressId() == 0) {
                    validInput = false;
                    Utility.showToast("Select address to place order", activityContext);
                } else if (spinnerDateSlots.getSelectedItem() == null || spinnerTimeSlots.getSelectedItem() == null) {
                    validInput = false;
                    Utility.showToast("Currently closed for delivery.", activityContext);
                } else if ((spinnerDateSlots.getSelectedItem().toString().contains("Select")) || (spinnerTimeSlots.getSelectedItem().toString().contains("Select"))) {
                    validInput = false;
                    Utility.showToast("Select delivery slots", activityContext);
                }

            }

            if ((cartResponse.getOrderTypeId() == 2) && (cartResponse.getAddress().getAddressId() == 0)) {
                validInput = false;
                Utility.showToast("Select address to place order", activityContext);
            } else if ((cartResponse.getOrderTypeId() == 2) && (!TextUtils.isEmpty(cartResponse.getAddress().getRemark()))) {
                validInput = false;
                Utility.showToast(cartResponse.getAddress().getRemark(), activityContext);
            } else if ((cartResponse.getOrderTypeId() == 1) && cartResponse.getProfileInCart() == null) {
                validInput = false;
                Utility.showToast("Update Profile to place order", activityContext);
            } else if ((cartResponse.getOrderTypeId() == 1) && cartResponse.getProfileInCart().getContactNo().equalsIgnoreCase("")) {
                validInput = false;
                Utility.showToast("Update Profile to place order", activityContext);
            } else if ((cartResponse.getOrderTypeId() == 2) && cartResponse.isDeliverySolution() && !TextUtils.isEmpty(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark())) {
                validInput = false;
                Utility.showToast(cartResponse.getCartDeliverySolution().getDeliverySolutionRemark(), activityContext);
            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
                validInput = false;
                Utility.showToast("Select a payment type to place order", activityContext);
            }

        }

        return validInput;
    }

    /**
     * Starts payment for the chosen type: type 2 places the order at once, type 6 starts the
     * PayPal token step, and types 1 and 7 charge a saved card. For card types the path depends on
     * which adapter exists, not on the type id. The chosen card must be flagged default, and a
     * null selection hides the dialog and returns with no message.
     */
    private void cartCheckOut() {
        // Cleared so a reply from an earlier attempt can never be attached to this order.
        authorizeChargeTransactionResponse = null;

        tvTootlbarTittle.setText(R.string.order_summary);
        Utility.showORHideDialog(true, "");

        tvTootlbarTittle.setText(R.string.processing);


        if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 2) {
            layoutPaymentProcessing.setVisibility(View.VISIBLE);
            insertOrder();
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 6) {
            GetToken();
        } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1 || cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7) {

            // Not null only after the Authorize profile reply, because every cart reply resets it.
            if (selectPaymentAdapter != null) {
                selectedCardData = selectPaymentAdapter.getSelectedCardData();

                if (selectedCardData == null) {
                    Utility.showORHideDialog(false, "");
                    return;
                } else if (!selectedCardData.getDefaultPaymentProfile()) {
                    Utility.showORHideDialog(false, "");
                    Utility.showToast("" + getString(R.string.selectacard), activityContext);
                } else {
                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                    Utility.customDialogConfig(activityContext);
                    createAuthorizePaymentProfile(selectedCardData);

                }
            } else if (vantivCredetials != null && vantivPaymentMethodAdapter != null) {
                vantivSelectedCard = vantivPaymentMethodAdapter.getSelectedCardData();
                if (vantivSelectedCard == null) {
                    Utility.showORHideDialog(false, "");
                    return;
                } else if (!vantivSelectedCard.isDefaultPaymentProfile()) {
                    Utility.showORHideDialog(false, "");
                    Utility.showToast("" + getString(R.string.selectacard), activityContext);
                } else {
                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");
                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                    // Pattern "#.00" always gives two decimals and no leading zero, so 12.5
                    // becomes "12.50" and 0.5 becomes ".50".
                    DecimalFormat decimalFormat = new DecimalFormat("#.00");
                    String totalOrderAmount = "";
                    if (cbUseStoreCredit.isChecked()) {
                        totalOrderAmount = decimalFormat.format(cartResponse.getOrderTotalWithCredit());
                    } else {
                        totalOrderAmount = decimalFormat.format(cartResponse.getTotalValue());
                    }

                    // Credential7 picks a sale or an authorization; any other value falls back to
                    // a sale.
                    if (cartResponse.getCartPaymentItemUser().getCredential7().equalsIgnoreCase("Sale")) {
                        VantivApiCalls.getInstance(activityContext).createVantivCreditSale(activityContext, getVantivCredentials(), vantivSelectedCard.getPaymentAccountID(), totalOrderAmount, "" + SharedPrefencesSingleton.getInstance(activityContext).getUserId(), "" + cartResponse.getCartId(), "");
                    } else if (cartResponse.getCartPaymentItemUser().getCredential7().equalsIgnoreCase("Authorize")) {
                        VantivApiCalls.getInstance(activityContext).createVantivCreditAuthorization(activityContext, getVantivCredentials(), vantivSelectedCard.getPaymentAccountID(), totalOrderAmount, "" + SharedPrefencesSingleton.getInstance(activityContext).getUserId(), "" + cartResponse.getCartId(), "", null);
                    } else {
                        VantivApiCalls.getInstance(activityContext).createVantivCreditSale(activityContext, getVantivCredentials(), vantivSelectedCard.getPaymentAccountID(), totalOrderAmount, "" + SharedPrefencesSingleton.getInstance(activityContext).getUserId(), "" + cartResponse.getCartId(), "");
                    }


                }
            } else {
                Utility.showORHideDialog(false, "");
                Utility.showToast("" + getString(R.string.addapaymenttype), activityContext);
            }

        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_find_apply_code_text:
                // Sends the code "#APPLYBESTCOUPON" in place of a coupon, keeping the current tip,
                // address and slot.
                callCartUpdateApi("#APPLYBESTCOUPON", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot());
                break;
            case R.id.img_profile_arrow:
            // The arrow and the address row open the same picker with request code 1;
            // onActivityResult reads the chosen address id.
            case R.id.address_row_layout:
                Intent addressIntent = new Intent(ActivityCartDetail.this, AddressActivity.class);
                addressIntent.putExtra("order_address", cartResponse.getAddress());
                startActivityForResult(addressIntent, 1);
                break;
            // Resets the coupon area at once, then sends an update with an empty coupon code.
            case R.id.img_cancle_coupon:
                imgCancleCoupon.setVisibility(View.GONE);
                tvFindApplyCodeText.setText(R.string.find_apply_coupon);
                tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
                coupon_iv.setImageResource(R.drawable.add_couponcode);
                coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
                callCartUpdateApi("", tipAmountFromServer, addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot());
                break;
            // Checkout does not pay here: after local checks it asks for a fresh cart flagged as
            // checkout, and payment starts in the price-check branch of update only if prices are
            // unchanged.
            case R.id.btn_checkout:
                Utility.addBlueconicScreenName(this, AppConstants.BL_PLACE_ORDER);
                isTimeExist = false;
                if (validateCheckOut()) {

                    Utility.customDialogConfig(activityContext);
                    Utility.showORHideDialog(true, "");

                    CartDetailRequest cartDetailRequest = new CartDetailRequest();
                    cartDetailRequest.setFromCheckOut(true);
                    cartDetailRequest.setCartDsp("Y");
                    cartDetailRequest.setToCallDSP(true);
                    cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());
                    APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, true);
                }


                break;
            // Back does nothing while payment is processing; an open PayPal page is closed before
            // the activity finishes.
            case R.id.img_nav_back:
                if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
                    if (webViewLayout.getVisibility() != View.VISIBLE) {
                        finish();
                    } else {
                        webViewLayout.setVisibility(View.GONE);
                        tvTootlbarTittle.setText(R.string.order_summary);

                    }
                }


                break;
            case R.id.profile_layout:

                Intent intent = new Intent(ActivityCartDetail.this, ProfileEditActivity.class);
                intent.putExtra("from_cart_checkout", true);
                startActivityForResult(intent, 1);
                break;

            // The payment activity receives the order type and shares request code 1 with the
            // other child screens.
            case R.id.add_payments_layout:
                Intent paymentIntent = new Intent(ActivityCartDetail.this, PaymentMethodActivity.class);
                paymentIntent.putExtra("from_cart_checkout", true);
                paymentIntent.putExtra("order_type", cartResponse.getOrderTypeId());
                startActivityForResult(paymentIntent, 1);
                break;
            case R.id.img_savings_down:

                if (discountRecylerView.getVisibility() == View.GONE) {
                    discountRecylerView.setVisibility(View.VISIBLE);
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    discountRecylerView.setVisibility(View.GONE);
                }

                break;
            case R.id.img_charges_down:

                if (chargesRecylerView.getVisibility() == View.GONE) {
                    chargesRecylerView.setVisibility(View.VISIBLE);
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    chargesRecylerView.setVisibility(View.GONE);
                }

                break;
            // The surrounding layouts open their spinner only when it has a selected item, so an
            // empty spinner is never opened.
            case R.id.times_layout:
                if (spinnerTimeSlots.getSelectedItem() != null) {
                    spinnerTimeSlots.performClick();
                }
                break;
            case R.id.dates_layout:
                if (spinnerDateSlots.getSelectedItem() != null) {
                    spinnerDateSlots.performClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Starts the PayPal flow: stores Credential2 as the client id, Credential1 as the secret and
     * the live flag in preferences, then requests an access token. The token branch of update
     * continues the flow.
     */
    private void GetToken() {
        credentialModel = AuthorizeAPICallSingleton.parseCredentialResponse(cartResponse.getCartPaymentItemUser().getCredential1(), cartResponse.getCartPaymentItemUser().getCredential2());


        SharedPrefencesSingleton.getInstance(activityContext).savePaypalClientId(credentialModel.Credential2);
        SharedPrefencesSingleton.getInstance(activityContext).savePaypalSecret(credentialModel.Credential1);
        Boolean isLive = cartResponse.getCartPaymentItemUser().isLive();
        SharedPrefencesSingleton.getInstance(activityContext).setLive(isLive);

        Utility.showORHideDialog(true, "");
        Paypal_APICallSingleton.getInstance(ActivityCartDetail.this);
        Paypal_APICallSingleton.getAccessTokenRequest(ActivityCartDetail.this);
    }

    /**
     * Opens the tips dialog with the whole cart under CART_DETAIL when the cart has a tip list;
     * the dialog answers through onTipSelected.
     */
    private void showTipsFragment() {

        FragmentManager fm = getSupportFragmentManager();
        Fragment previousFragment = fm.findFragmentByTag("fragment_edit_name");
        if (previousFragment != null) {
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.remove(previousFragment);
            fragmentTransaction.commit();
        }

        // Instantiate a dialogue.
        Bundle bundle = new Bundle();
        if (cartResponse.getListTipForDriver() != null) {
            bundle.putSerializable(CART_DETAIL, cartResponse);
        }

        DialogueTips tips = new DialogueTips();
        tips.setArguments(bundle);

        // Show tips dialogue.
        tips.show(fm, "fragment_edit_ratng");

    }

    /**
     * All three child screens use request code 1, so the result extras tell them apart.
     * "order_address" updates the cart with the new address, "update_profile_response" copies the
     * profile into the cart and updates it, and any other OK result reloads the cart flagged as
     * checkout. Cancelled results change nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                if (data.hasExtra("order_address")) {

                    // Falls back to id 0 when the extra is not an int.
                    int addressId = data.getIntExtra("order_address", 0);
                    callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressId, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot());

                } else if (data.hasExtra("update_profile_response")) {
                    // The new name and contact are copied onto the cart before the update, so the
                    // update body carries them.
                    CustomerProfileUpdateResponse customerProfileUpdateResponse = (CustomerProfileUpdateResponse) data.getSerializableExtra("update_profile_response");
                    if (customerProfileUpdateResponse != null) {
                        ProfileInCart profileInCart = new ProfileInCart();
                        profileInCart.setFirstName(customerProfileUpdateResponse.getFirstName());
                        profileInCart.setLastName(customerProfileUpdateResponse.getLastName());
                        profileInCart.setContactNo(customerProfileUpdateResponse.getContactNo());

                        cartResponse.setProfileInCart(profileInCart);
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer,cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot());
                    }
                } else {
                    callCartDetailApi(true);
                }


            }

        }

    }

    /**
     * Sets up the screen in order: bind views, keep the context and static instance, style, wire
     * listeners, configure the web view, register observers, then load the cart. Observers are
     * registered before callCartDetailApi so its reply is not missed. The spinner and checkbox
     * listeners are attached afterwards in the same call.
     */
    @RequiresApi(api = 21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cart_detail);
        ButterKnife.bind(this);
        activityContext = this;
        instance = this;

        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        Utility.customDialogConfig(activityContext);
        // Records a page-view value through Utility.
        Utility.setBlueconicPageViewValue(this, AppConstants.BL_CART_ID);
        coupon_iv.setImageResource(R.drawable.add_couponcode);
        tvFindApplyCodeText.setTextColor(getResources().getColor(R.color.black));
        coupon_iv.setColorFilter(ContextCompat.getColor(activityContext, R.color.vivid_color), PorterDuff.Mode.MULTIPLY);
        Utility.setStatusbar(activityContext);

        Utility.setToolbarColor(toolbarLayout);

        imgCart.setVisibility(View.GONE);
        tvFindApplyCodeText.setOnClickListener(this);
        imgCancleCoupon.setOnClickListener(this);
        imgChangeAddress.setOnClickListener(this);
        addressRowLayout.setOnClickListener(this);
        imgNavBack.setOnClickListener(this);
        imgNavBack.setOnClickListener(this);
        btnCheckOut.setOnClickListener(this);
        profileLayout.setOnClickListener(this);
        datesLayoiut.setOnClickListener(this);
        timesLayoiut.setOnClickListener(this);
        // The web view later loads the PayPal approval page, with JavaScript, pinch zoom without
        // buttons and multiple windows enabled.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setBuiltInZoomControls(false);
        webview.getSettings().setSupportZoom(true);
        webview.getSettings().setUseWideViewPort(true);
        webview.getSettings().setLoadWithOverviewMode(true);
        webview.getSettings().setSupportMultipleWindows(true);
        webview.setWebChromeClient(new WebChromeClient());

        // Any exception while theming the button is ignored, so a theming failure does not stop
        // the screen from opening.
        try {
            Utility.setBtnBackroundColorToTheme(btnCheckOut);
        } catch (Exception e) {

        }

        addPaymentLayout.setOnClickListener(this);


        tvTootlbarTittle.setText(R.string.order_summary);
        LinearLayoutManager linearLayoutManagerPayment = new LinearLayoutManager(activityContext);
        paymentsRecylerVIew.setLayoutManager(linearLayoutManagerPayment);
        addObservers();

        settingFont();


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityContext);
        cartItemsRecylerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager cahrgesLayoutManager = new LinearLayoutManager(activityContext);
        chargesRecylerView.setLayoutManager(cahrgesLayoutManager);

        LinearLayoutManager discountLayoutManager = new LinearLayoutManager(activityContext);
        discountRecylerView.setLayoutManager(discountLayoutManager);


        // The first load is not flagged as checkout; the button sends a request flagged as
        // checkout.
        callCartDetailApi(false);

        // Each date change rebuilds the time spinner for that date. While a saved time is pending
        // it selects that time; otherwise it selects the first entry, which validateCheckOut
        // treats as a placeholder when it contains "Select".
        spinnerDateSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                if (spinnerDateSlots.getSelectedItem() != null) {
                    List<String> timeSlotsList = Utility.getTimeSlotsList(spinnerDateSlots.getSelectedItem().toString(), cartResponse.getListDoPTimeSlot());

                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(ActivityCartDetail.this, R.layout.spinner_text_row, timeSlotsList);
                    adapter.setDropDownViewResource(R.layout.spinner_dropdown_row);
                    spinnerTimeSlots.setAdapter(adapter);
                    if (dopTime != null) {

                        for (int j = 0; j < timeSlotsList.size(); j++) {
                            if (timeSlotsList.get(j).equalsIgnoreCase(dopTime)) {
                                spinnerTimeSlots.setSelection(j);
                                break;
                            }
                        }

                    } else {
                        spinnerTimeSlots.setSelection(0);
                    }
                }


            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // The switch is hidden, but its listener still shows the schedule text when unchecked and
        // hides it when checked.
        swDelivery.setVisibility(View.GONE);
        swDelivery.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvScheduleDelivery.setVisibility(View.GONE);
                } else {
                    tvScheduleDelivery.setVisibility(View.VISIBLE);
                }

            }
        });

        // The first selection after a restore only clears dopTime. Without this, each update reply
        // would rebind, reselect the saved slot and send another update. Later selections send an
        // update only when both spinners are past position 0, the placeholder.
        spinnerTimeSlots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (dopTime != null) {
                    dopTime = null;
                } else {
                    if (spinnerDateSlots.getSelectedItemPosition() != 0 && spinnerTimeSlots.getSelectedItemPosition() != 0) {
                        callCartUpdateApi(couponCodeFromServer, tipAmountFromServer, addressIdFromServer, spinnerDateSlots.getSelectedItem().toString(), spinnerTimeSlots.getSelectedItem().toString());

                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });


        // Shows the total with or without credit at once and tells the server through a
        // store-credit request; the flag also goes into the next cart update.
        cbUseStoreCredit.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!isChecked) {
                    store_credit_amt_layout.setVisibility(View.GONE);
                    tvTotalAmt.setText(cartResponse.getTotalValueDisplay());
                    isStorecreditEnabled = false;
                } else {
                    store_credit_amt_layout.setVisibility(View.VISIBLE);
                    tvTotalAmt.setText(cartResponse.getOrderTotalWithCreditDisplay());
                    isStorecreditEnabled = true;
                }

                APICallSingleton.getInstance(activityContext).makeStoreCreditUtilizeRequest(activityContext, isStorecreditEnabled, cartResponse.getCartId());

            }
        });
    }

    /**
     * Subscribes to every reply source this screen handles. AuthorizeProfileObserver is left out;
     * callAuthorizeProfile adds it just before its request and the profile branch removes it after
     * one reply.
     */
    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        CartUpdateObserver.getSharedInstance().addObserver(this);
        CartPriceCheckObserver.getSharedInstance().addObserver(this);
        AuthorizePaymentTransactionObserver.getSharedInstance().addObserver(this);
        InsertOrderObserver.getSharedInstance().addObserver(this);
        VantivAccountsListObserver.getSharedInstance().addObserver(this);
        VantivTransactionObserver.getSharedInstance().addObserver(this);
        VantivReversalObserver.getSharedInstance().addObserver(this);
        TokenObserver.getSharedInstance().addObserver(this);
        PaypalPaymentObserver.getSharedInstance().addObserver(this);
        PaypalCompletePaymentObserver.getSharedInstance().addObserver(this);
        StoreCreditObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        ErrorObserver_Paypal.getSharedInstance().addObserver(this);
    }

    /**
     * Removes all fifteen subscriptions, including the profile observer that may still be
     * registered if its reply never came.
     */
    private void deleteObservers() {
        StoreCreditObserver.getSharedInstance().deleteObserver(this);
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
        CartPriceCheckObserver.getSharedInstance().deleteObserver(this);
        AuthorizePaymentTransactionObserver.getSharedInstance().deleteObserver(this);
        InsertOrderObserver.getSharedInstance().deleteObserver(this);
        VantivAccountsListObserver.getSharedInstance().deleteObserver(this);
        VantivTransactionObserver.getSharedInstance().deleteObserver(this);
        VantivReversalObserver.getSharedInstance().deleteObserver(this);
        TokenObserver.getSharedInstance().deleteObserver(this);
        PaypalPaymentObserver.getSharedInstance().deleteObserver(this);
        PaypalCompletePaymentObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver_Paypal.getSharedInstance().deleteObserver(this);
        AuthorizeProfileObserver.getSharedInstance().deleteObserver(this);
    }

    /**
     * The shared observables keep references to their observers, so unsubscribing here stops
     * replies from reaching a finished activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        // A newer instance may already have replaced the static handle, so it is cleared only if
        // it still points here.
        if (instance == this) {
            instance = null;
        }
        Utility.destroyPlugins();
    }

    /**
     * Requests the cart with the delivery-solution flags set and the current notes; the reply
     * arrives in the detail branch of update.
     */
    private void callCartDetailApi(boolean isFormCheckOut) {
        CartDetailRequest cartDetailRequest = getCartDetailRequest();
        cartDetailRequest.setFromCheckOut(isFormCheckOut);
        cartDetailRequest.setCartDsp("Y");
        cartDetailRequest.setToCallDSP(true);
        cartDetailRequest.setDeliveryInstruction(edtNotes.getText().toString());
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext, cartDetailRequest, false);
    }

    /**
     * Changes the current cart in place and sends it as the update body: tip, coupon, address,
     * slot, notes, payment type and store-credit flag all come from the arguments or current
     * fields. When the date and time match a slot, that slot's UTC start and end are copied; with
     * no match, the previous values stay.
     */
    private void callCartUpdateApi(String couponCode, float tipForDriver, int addressId, String deliveryDate, String deliveryTime) {
        cartResponse.setTipForDriver(tipForDriver);
        cartResponse.setCouponCode(couponCode);
        cartResponse.setAddressId(addressId);
        cartResponse.setFromCheckOut(true);
        cartResponse.setDeliveryInstruction(edtNotes.getText().toString());
        cartResponse.setPaymentTypeId(cartResponse.getCartPaymentItemUser().getPaymentTypeId());
        cartResponse.setDoPDate(deliveryDate);
        cartResponse.setDoPTimeSlot(deliveryTime);
        cartResponse.setToCallDSP(true);
        cartResponse.setFromCheckOut(true);
        cartResponse.setStoreCreditUtilize(isStorecreditEnabled);

        for (int i = 0; i < cartResponse.getListDoPTimeSlot().size(); i++) {
            if (deliveryDate != null && deliveryDate.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPDate()) &&
                    deliveryTime.equalsIgnoreCase(cartResponse.getListDoPTimeSlot().get(i).getDoPSlot())) {
                cartResponse.setDopUtcStartDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopStartDate());
                cartResponse.setDopUtcEndDate(cartResponse.getListDoPTimeSlot().get(i).getdSDopEndDate());
            }
        }

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse);
    }

    /**
     * Fills the request identity from preferences, the device's ANDROID_ID and device type "A".
     */
    private CartDetailRequest getCartDetailRequest() {
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setAppId(AppConstants.APP_ID);
        cartDetailRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        cartDetailRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        cartDetailRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        cartDetailRequest.setDeviceId(Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
        cartDetailRequest.setDeviceType("A");
        return cartDetailRequest;
    }

    /**
     * Asks Authorize for the customer profile with issuer info, so the stored payment profiles can
     * be listed. The observer is added here because addObservers leaves it out.
     */
    private void callAuthorizeProfile() {
        AuthorizeProfileObserver.getSharedInstance().addObserver(this);
        JSONObject getProfileObject = new JSONObject();
        JSONObject profileRequest = new JSONObject();
        JSONObject merchentAuthentication = new JSONObject();

        try {

            merchentAuthentication.put("name", credentialModel.Credential2);
            merchentAuthentication.put("transactionKey", credentialModel.Credential1);
            profileRequest.put("merchantAuthentication", merchentAuthentication);
            profileRequest.put("customerProfileId", cartResponse.getCartPaymentItemUser().getUserProfileId());
            profileRequest.put("includeIssuerInfo", "true");
            getProfileObject.put("getCustomerProfileRequest", profileRequest);

            AuthorizeAPICallSingleton.getInstance(activityContext).makeAuthorizeProfileCall(activityContext, getProfileObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Every reply is handled on the UI thread, because the branches update views. The branches are
     * separate if tests on the observable type, and each casts data to the type its source sends.
     */
    @Override
    public void update(final Observable observable, final Object data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // Compares the charge with id 3 before and after the checkout refresh. Old 5.00
                // and new 5.60 give (0.60 / 5.00) * 100 = 12, at least 10, so the cart is rebound
                // with a delivery-change message and checkout stops. Old 5.00 and new 5.40 give 8,
                // so the subtotal is checked next. A drop leaves the percentage at 0.
                if (observable instanceof CartPriceCheckObserver) {
                    CartResponse cartPriceCheckResponse = (CartResponse) data;

                    float chargesNewPercentage = 0, chargesOldPercentage = 0;
                    float percentage = 0;


                    if (cartResponse.getListCharge().size() > 0) {
                        for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                            if (cartResponse.getListCharge().get(i).getChargeId() == 3) {
                                chargesOldPercentage = cartResponse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }

                    if (cartPriceCheckResponse.getListCharge().size() > 0) {
                        for (int i = 0; i < cartPriceCheckResponse.getListCharge().size(); i++) {
                            if (cartPriceCheckResponse.getListCharge().get(i).getChargeId() == 3) {
                                chargesNewPercentage = cartPriceCheckResponse.getListCharge().get(i).getChargeAmount();
                            }
                        }
                    }

                    if (chargesNewPercentage > chargesOldPercentage) {
                        // An old amount of 0 with any positive new amount divides to positive
                        // infinity, which passes the 10 test.
                        percentage = ((chargesNewPercentage - chargesOldPercentage) / chargesOldPercentage) * 100;
                    }

                    if (percentage >= 10) {
                        String message = "" + getString(R.string.delivery_change);
                        Utility.showORHideDialog(false, "");
                        cartResponse = (CartResponse) data;
                        bindData(cartResponse, message);
                    } else {
                        // An exact float comparison, so any subtotal change, up or down, rebinds
                        // with a subtotal-change message instead of paying.
                        int priceIncrease = Float.compare(cartPriceCheckResponse.getSubTotal(), cartResponse.getSubTotal());

                        if (priceIncrease != 0) {
                            String message = "" + getString(R.string.subtotal_change);
                            Utility.showORHideDialog(false, "");
                            cartResponse = (CartResponse) data;
                            bindData(cartResponse, message);
                        } else {

                            // Prices are unchanged: the fresh cart is bound and validated again
                            // before payment starts.
                            cartResponse = (CartResponse) data;
                            bindData(cartResponse, "");
                            boolean isValid = validateCheckOut();
                            if (isValid) {
                                Utility.showORHideDialog(true, "");
                                cartCheckOut();
                            }
                        }
                    }
                }

                // Keeps the last store-credit reply.
                if (observable instanceof StoreCreditObserver) {
                    storecreditutilizeResponse = (LoginRequest) data;
                }

                // A PayPal error ends processing and shows the error text from the reply.
                if (observable instanceof ErrorObserver_Paypal) {

                    layoutPaymentProcessing.setVisibility(View.GONE);
                    Utility.showORHideDialog(false, "");

                    String error_response = (String) data;

                    showMessageInfoDialogue(error_response);
                }

                // A cart detail or update reply replaces the cart, drops the Authorize adapter and
                // restarts the five-minute checkout clock.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver) {


                    cartResponse = (CartResponse) data;
                    selectPaymentAdapter = null;
                    startingTime = System.currentTimeMillis();
                    if (cartResponse.getListCartItem() != null && cartResponse.getListCartItem().size() > 0) {

                        // When the intent asks for a different order type, the cart is changed and
                        // sent back once as an update; the reply comes here again with
                        // isCartOrderTypeUpdated set and is bound normally.
                        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("order_type") && !isCartOrderTypeUpdated && (cartResponse.getOrderTypeId() != getIntent().getExtras().getInt("order_type"))) {
                            cartResponse.setOrderTypeId(getIntent().getExtras().getInt("order_type"));

                            if (getIntent().getExtras().containsKey("payment_type")) {
                                cartResponse.setPaymentTypeId(getIntent().getExtras().getInt("payment_type"));
                                // The tip becomes the amount of the tip charge, or -1 when no
                                // charge is a tip. For charges [tax, tip 3.0] the tip goes to -1,
                                // then 3.0, then the loop stops. An empty charge list leaves the
                                // tip unchanged.
                                for (int i = 0; i < cartResponse.getListCharge().size(); i++) {
                                    if (cartResponse.getListCharge().get(i).getChargeId() == CartChargesAdapter.CHARGE_ID_TIP_FOR_DRIVER) {
                                        cartResponse.setTipForDriver(cartResponse.getListCharge().get(i).getChargeAmount());
                                        break;
                                    } else {
                                        cartResponse.setTipForDriver(-1);
                                    }
                                }
                            }

                            if (cartResponse.getAddress() != null && cartResponse.getAddress().getAddressId() != null) {
                                cartResponse.setAddressId(cartResponse.getAddress().getAddressId());
                            }
                            isCartOrderTypeUpdated = true;

                            cartResponse.setToCallDSP(true);
                            cartResponse.setFromCheckOut(true);
                            APICallSingleton.getInstance(activityContext).makeUpdateCartRequest(activityContext, cartResponse);
                        } else {
                            layoutMain.setVisibility(View.VISIBLE);
                            bindData(cartResponse, "");

                            // After binding, the payment area is set up by type: 2 pay at store, 1
                            // Authorize profile fetch, 7 Vantiv account fetch, 0 a prompt to add
                            // payment, 6 PayPal. For types 1 and 7 the progress dialog is hidden
                            // in their reply branches.
                            if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 2) {
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                tvSelectedPaymentType.setText("Pay At Store");
                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvAddChangePayment.setText("Change Payment");
                                Utility.showORHideDialog(false, "");
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 1) {

                                credentialModel = AuthorizeAPICallSingleton.parseCredentialResponse(cartResponse.getCartPaymentItemUser().getCredential1(), cartResponse.getCartPaymentItemUser().getCredential2());
                                credentialModel.setCustomerProfileId(cartResponse.getCartPaymentItemUser().getUserProfileId());
                                // Credential3 "T" or "L" sets the shared Authorize base URL to
                                // test or live; any other value leaves it as it was. The URL is a
                                // static in GetApi, so the choice applies to every later Authorize
                                // call.
                                if (cartResponse.getCartPaymentItemUser().getCredential3().equalsIgnoreCase("T")) {
                                    GetApi.AUTHORIZEBASE_URL = GetApi.AUTHORIZEBASE_TEST_URL;
                                } else if (cartResponse.getCartPaymentItemUser().getCredential3().equalsIgnoreCase("L")) {
                                    GetApi.AUTHORIZEBASE_URL = GetApi.AUTHORIZEBASE_LIVE_URL;
                                }


                                payAtStoreLayout.setVisibility(View.GONE);
                                callAuthorizeProfile();
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 7) {
                                vantivCredetials = cartResponse.getCartPaymentItemUser();
                                // The four Vantiv endpoints switch together between live and test
                                // from the payment item's live flag, also as static GetApi fields.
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

                                payAtStoreLayout.setVisibility(View.GONE);
                                VantivApiCalls.getInstance(activityContext).getVantivAccounts(activityContext, getVantivCredentials());
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 0) {
                                tvAddChangePayment.setText("" + getString(R.string.addpayment));
                                payAtStoreLayout.setVisibility(View.GONE);
                            } else if (cartResponse.getCartPaymentItemUser().getPaymentTypeId() == 6) {
                                tvAddChangePayment.setText("" + getString(R.string.changepayment));

                                paymentsRecylerVIew.setVisibility(View.GONE);
                                tvSelectedPaymentType.setText("" + getString(R.string.paywithpaypal));
                                payAtStoreLayout.setVisibility(View.VISIBLE);
                                Utility.showORHideDialog(false, "");
                            }
                        }

                    } else {
                        Utility.showORHideDialog(false, "");
                        Toast.makeText(activityContext, "" + getString(R.string.noitemsincart), Toast.LENGTH_SHORT).show();
                    }


                }

                // The profile reply is wanted once, so the observer removes itself first. With
                // result "Ok", a non-empty list of payment profiles fills the card list, and an
                // empty one prompts to add payment.
                if (observable instanceof AuthorizeProfileObserver) {
                    AuthorizeProfileObserver.getSharedInstance().deleteObserver(ActivityCartDetail.this);
                    authorizeProfileResponse = (AuthorizeProfileResponse) data;

                    if (authorizeProfileResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {

                        if (authorizeProfileResponse.getProfile().getPaymentProfiles().size() > 0) {
                            selectPaymentAdapter = new SelectPaymentAdapter(activityContext, authorizeProfileResponse.getProfile().getPaymentProfiles(), ActivityCartDetail.this);
                            paymentsRecylerVIew.setAdapter(selectPaymentAdapter);
                            paymentsRecylerVIew.setVisibility(View.VISIBLE);
                            tvAddChangePayment.setText(getString(R.string.changepayment));

                        } else {
                            paymentsRecylerVIew.setVisibility(View.GONE);
                            tvAddChangePayment.setText(getString(R.string.addpayment));
                        }
                        Utility.showORHideDialog(false, "");
                    }
                }

                // Approval needs both response code "1" and result "Ok", and leads to insertOrder.
                // On failure the message shown is the first transaction error text if non-empty,
                // else the first message text, else a default.
                if (observable instanceof AuthorizePaymentTransactionObserver) {
                    authorizeChargeTransactionResponse = (AuthorizeChargeTransactionResponse) data;

                    if (authorizeChargeTransactionResponse.getTransactionResponse().getResponseCode().equalsIgnoreCase("1") && authorizeChargeTransactionResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                        insertOrder();
                    } else {
                        Utility.showORHideDialog(false, "");
                        if (authorizeChargeTransactionResponse.getTransactionResponse().getErrors().size() > 0 && !authorizeChargeTransactionResponse.getTransactionResponse().getErrors().get(0).getErrorText().equalsIgnoreCase("")) {
                            showMessageInfoDialogue("" + authorizeChargeTransactionResponse.getTransactionResponse().getErrors().get(0).getErrorText());
                        } else {
                            if (!TextUtils.isEmpty(authorizeChargeTransactionResponse.getMessages().getMessage().get(0).getText())) {
                                showMessageInfoDialogue("" + authorizeChargeTransactionResponse.getMessages().getMessage().get(0).getText());
                            } else {
                                showMessageInfoDialogue("" + getString(R.string.auth_default_err_msg));
                            }
                        }

                        layoutPaymentProcessing.setVisibility(View.GONE);
                    }

                }

                // An order number means success: a non-cancelable dialog whose OK goes to
                // onOkClicked. An empty number shows the failure message.
                if (observable instanceof InsertOrderObserver) {
                    InsertOrderResponse insertOrderResponse = (InsertOrderResponse) data;
                    Utility.showORHideDialog(false, "");
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    tvTootlbarTittle.setText(R.string.order_summary);

                    if (!TextUtils.isEmpty(insertOrderResponse.getOrderNo())) {
                        FragmentManager fm = getSupportFragmentManager();
                        Bundle bundle = new Bundle();
                        bundle.putString("order_id", insertOrderResponse.getOrderNo());
                        bundle.putString("success_info", insertOrderResponse.getSuccessMessage());
                        OrderSuccessDialogue orderSuccessDialogue = new OrderSuccessDialogue();
                        orderSuccessDialogue.setArguments(bundle);
                        orderSuccessDialogue.setCancelable(false);

                        // Show order success dialogue.
                        orderSuccessDialogue.show(fm, "fragment_edit_ratng");
                    } else {
                        showMessageInfoDialogue("" + (getString(R.string.orderfailed)));
                    }

                }

                // The reply is parsed with Gson from data.toString(); express code "0" is success.
                // The account whose id equals the stored user profile id is flagged default, and
                // cartCheckOut accepts only that flagged account.
                if (observable instanceof VantivAccountsListObserver) {

                    VantivAddedAccountsResponse vantivAddedAccountsResponse = new Gson().fromJson(data.toString(), VantivAddedAccountsResponse.class);
                    if (vantivAddedAccountsResponse.getExpressResponseCode() != null && vantivAddedAccountsResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                        cardsList = vantivAddedAccountsResponse.getQueryData().getItems().getItem();

                        if (cardsList.size() > 0) {
                            if (vantivCredetials != null) {
                                for (int i = 0; i < cardsList.size(); i++) {
                                    if (vantivCredetials.getUserProfileId().equalsIgnoreCase(cardsList.get(i).getPaymentAccountID())){
                                        cardsList.get(i).setDefaultPaymentProfile(true);
                                    } else {
                                        cardsList.get(i).setDefaultPaymentProfile(false);
                                    }
                                }
                            }


                            vantivPaymentMethodAdapter = new SelectVantivPaymentAdapter(activityContext, cardsList, ActivityCartDetail.this);
                            paymentsRecylerVIew.setAdapter(vantivPaymentMethodAdapter);
                            paymentsRecylerVIew.setVisibility(View.VISIBLE);
                            tvAddChangePayment.setText(getString(R.string.changepayment));
                        } else {
                            paymentsRecylerVIew.setVisibility(View.GONE);
                            tvAddChangePayment.setText(getString(R.string.addpayment));
                        }
                    } else {
                        paymentsRecylerVIew.setVisibility(View.GONE);
                        tvAddChangePayment.setText(getString(R.string.addpayment));
                    }
                    Utility.showORHideDialog(false, "");
                }

                // Handled only on the Vantiv path. Code "0" places the order. Codes "", "1001" and
                // "1002" show a decline and reverse the formatted amount using the reply's
                // transaction and account ids. Any other code is explained from the card's expiry.
                if (observable instanceof VantivTransactionObserver) {
                    if (vantivCredetials != null) {
                        vantivAuthorizationResponse = new Gson().fromJson(data.toString(), VantivAuthorizationResponse.class);
                        if (vantivAuthorizationResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                            insertOrder();
                        } else {
                            if (vantivAuthorizationResponse.getExpressResponseCode().equalsIgnoreCase("") || vantivAuthorizationResponse.getExpressResponseCode().equalsIgnoreCase("1002") || vantivAuthorizationResponse.getExpressResponseCode().equalsIgnoreCase("1001")) {
                                showMessageInfoDialogue("" + getString(R.string.txndeclined));
                                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                                String totalOrderAmount = "";
                                if (cbUseStoreCredit.isChecked()) {
                                    totalOrderAmount = decimalFormat.format(cartResponse.getOrderTotalWithCredit());
                                } else {
                                    totalOrderAmount = decimalFormat.format(cartResponse.getTotalValue());
                                }
                                VantivApiCalls.getInstance(activityContext).makeVantivReversal(activityContext, getVantivCredentials(), "" + SharedPrefencesSingleton.getInstance(activityContext).getUserId(), "" + totalOrderAmount, vantivAuthorizationResponse.getTransaction().getTransactionID(), vantivAuthorizationResponse.getPaymentAccount().getPaymentAccountID(), "" + cartResponse.getCartId(), true);
                            } else {
                                Calendar now = Calendar.getInstance();

                                int year = now.get(Calendar.YEAR);
                                // Calendar.MONTH counts from 0, hence the +1.
                                int month = now.get(Calendar.MONTH) + 1;

                                int card_month = Integer.parseInt(vantivAuthorizationResponse.getCard().getExpirationMonth());
                                int card_year = Integer.parseInt(vantivAuthorizationResponse.getCard().getExpirationYear());

                                // Keeps the last two digits of the four-digit year, matching the
                                // card's two-digit year. A card year below it is expired, and the
                                // same year with card month 3 while the current month is 5 is also
                                // expired.
                                int lastTwocurrentyear = Integer.parseInt(String.valueOf(year).substring(2));

                                if (card_year < lastTwocurrentyear) {
                                    showMessageInfoDialogue("" + getString(R.string.card_expired_delcine));
                                } else if ((card_year == lastTwocurrentyear) && (card_month < month)) {
                                    showMessageInfoDialogue("" + getString(R.string.card_expired_delcine));
                                } else {
                                    showMessageInfoDialogue("" + getString(R.string.txtdelcined_check_card));
                                }


                                Utility.showORHideDialog(false, "");
                            }
                            layoutPaymentProcessing.setVisibility(View.GONE);
                        }
                    }
                }

                // A reversal reply other than "0" warns that the amount could not be reversed; the
                // progress dialog is hidden either way.
                if (observable instanceof VantivReversalObserver) {
                    VantivAuthorizationResponse vantivReversalResponse = new Gson().fromJson(data.toString(), VantivAuthorizationResponse.class);
                    if (!vantivReversalResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                        Utility.showToast("" + getString(R.string.amountreversalfailed), ActivityCartDetail.this);

                    }
                    Utility.showORHideDialog(false, "");
                }


                // Builds the authorization string as token type, a space and the token, then posts
                // the payment. The amount is the plain float text, for example 12.5 as "12.5", and
                // the payment item's action is passed as the type.
                if (observable instanceof TokenObserver) {

                    GetTokenResponse getTokenResponse = (GetTokenResponse) data;
                    accessToken = getTokenResponse.getTokentype() + " " + getTokenResponse.getToken();


                    String amout = "";
                    if (cbUseStoreCredit.isChecked()) {
                        amout = "" + cartResponse.getOrderTotalWithCredit();
                    } else {
                        amout = "" + cartResponse.getTotalValue();
                    }

                    String type = cartResponse.getCartPaymentItemUser().getAction();
                    Utility.showORHideDialog(true, "");
                    Paypal_APICallSingleton.getInstance(activityContext);
                    Paypal_APICallSingleton.PostPaymentRequest(activityContext, accessToken, amout, cartResponse.getStoreId(), type);


                }


                // The approval URL is the second link in the reply. It opens in the web view, and
                // the client below follows the redirects that finish or cancel the payment.
                if (observable instanceof PaypalPaymentObserver) {
                    PaypalPaymentResponse paypalPaymentResponse = (PaypalPaymentResponse) data;
                    String pid = paypalPaymentResponse.getTransactions().get(0).getTranRefId();
                    redirect_url = paypalPaymentResponse.getLinks().get(1).getHref().trim();
                    Log.d("redirect_URL:", "" + redirect_url);

                    toolbar.setVisibility(View.VISIBLE);
                    tvTootlbarTittle.setText(R.string.payment);
                    layoutPaymentProcessing.setVisibility(View.GONE);
                    webViewLayout.setVisibility(View.VISIBLE);
                    webview.loadUrl(redirect_url);
                    webview.setWebViewClient(new WebViewClient() {

                        @Override
                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);

                            Log.d("WebView", "your current url when webpage loading.." + url);

                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            Log.d("WebView", "your current url when webpage loading.. finish" + url);
                            Utility.showORHideDialog(false, "");
                            super.onPageFinished(view, url);

                        }

                        @Override
                        public void onLoadResource(WebView view, String url) {
                            super.onLoadResource(view, url);

                        }

                        // Only URLs with a query are inspected. One carrying paymentId, token and
                        // PayerID stores them; one containing "OnCancel" closes the page; one
                        // containing "SuccessResult" stores aid and places the order. The ids must
                        // be captured before the success URL so insertOrder can use them. Loading
                        // then continues normally.
                        @Override
                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                            Uri uri = Uri.parse(url);
                            String param = uri.getQuery();

                            if (param != null) {
                                if (param.contains("paymentId") && param.contains("token") && param.contains("PayerID")) {
                                    paymentID = uri.getQueryParameter("paymentId");
                                    payment_token = uri.getQueryParameter("token");
                                    payerID = uri.getQueryParameter("PayerID");
                                } else if (url.contains("OnCancel")) {
                                    webViewLayout.setVisibility(View.GONE);
                                    toolbar.setVisibility(View.VISIBLE);
                                    tvTootlbarTittle.setText(R.string.order_summary);
                                } else if (url.contains("SuccessResult")) {
                                    aid = uri.getQueryParameter("aid");
                                    webViewLayout.setVisibility(View.GONE);
                                    layoutPaymentProcessing.setVisibility(View.VISIBLE);
                                    insertOrder();
                                }
                            }


                            return super.shouldOverrideUrlLoading(view, url);
                        }
                    });


                }

                // The complete-payment observer removes itself on its first notice.
                if (observable instanceof PaypalCompletePaymentObserver) {
                    PaypalCompletePaymentObserver.getSharedInstance().deleteObserver(ActivityCartDetail.this);
                }

                // A general API error only hides the progress dialog.
                if (observable instanceof ErrorObserver) {

                    Utility.showORHideDialog(false, "");

                }

            }
        });


    }

    /**
     * Stores the dialog's tip list and sends one cart update per entry flagged as default.
     */
    @Override
    public void onTipSelected(List<ListTipForDriver> tipsList) {

        cartResponse.setListTipForDriver(tipsList);
        for (int i = 0; i < tipsList.size(); i++) {
            if (tipsList.get(i).getIsDeafault()) {
                callCartUpdateApi(couponCodeFromServer, tipsList.get(i).getTipAmount(), addressIdFromServer, cartResponse.getDoPDate(), cartResponse.getDoPTimeSlot());
            }
        }

    }

    /**
     * Copies credentials 1 to 6 into a new PaymentItem for the Vantiv calls, and needs
     * vantivCredetials to be set. If a crypto exception is thrown, it is logged and the item built
     * so far is returned, which is null if construction itself failed.
     */
    private PaymentItem getVantivCredentials() {

        PaymentItem paymentItem = null;
        try {
            paymentItem = new PaymentItem();
            paymentItem.setCredential1(vantivCredetials.getCredential1());
            paymentItem.setCredential2(vantivCredetials.getCredential2());
            paymentItem.setCredential3(vantivCredetials.getCredential3());
            paymentItem.setCredential4(vantivCredetials.getCredential4());
            paymentItem.setCredential5(vantivCredetials.getCredential5());
            paymentItem.setCredential6(vantivCredetials.getCredential6());
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return paymentItem;
    }


    /**
     * Called by the charges adapter; any value opens the tips dialog.
     */
    @Override
    public void onChageSelected(int value) {
        showTipsFragment();
    }


    /**
     * After a successful order, clears the shared cart count and cart id before going home.
     */
    @Override
    public void onOkClicked(boolean isOk) {
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo().setCartItemCount(0);
        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo().setCartId(0);

        Utility.gotoActivity(activityContext, HomeActivity.class, true, new Bundle());

    }

    @Override
    public void onCardClickListener(int  position) {

    }

    public void showMessageInfoDialogue(String message) {
        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }


    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }


    /**
     * Behaves like the toolbar back icon: blocked while processing, and closes the PayPal page
     * before finishing.
     */
    @Override
    public void onBackPressed() {
        if (layoutPaymentProcessing.getVisibility() != View.VISIBLE) {
            if (webViewLayout.getVisibility() != View.VISIBLE) {
                finish();
            } else {
                webViewLayout.setVisibility(View.GONE);
                tvTootlbarTittle.setText(R.string.order_summary);

            }

        }

    }

    /**
     * Removes the click listeners from the payment area and checkout button, disables notes and
     * dims them, so taps do nothing until enableCheckoutPaymentIntuctions restores the listeners.
     */
    private void disableCheckoutPaymentIntuctions() {
        addPaymentLayout.setOnClickListener(null);
        addPaymentLayout.setAlpha(0.5f);

        btnCheckOut.setAlpha(0.5f);
        btnCheckOut.setOnClickListener(null);

        tvNotes.setAlpha(0.5f);
        edtNotes.setAlpha(0.5f);
        edtNotes.setEnabled(false);
        paymentsRecylerVIew.setAlpha(0.5f);

    }

    /**
     * Restores full opacity, the notes field and this activity as the click listener for payment
     * and checkout.
     */
    private void enableCheckoutPaymentIntuctions() {
        addPaymentLayout.setOnClickListener(this);
        addPaymentLayout.setAlpha(1);
        btnCheckOut.setAlpha(1);
        btnCheckOut.setOnClickListener(this);
        tvNotes.setAlpha(1);
        edtNotes.setAlpha(1);
        edtNotes.setEnabled(true);
        paymentsRecylerVIew.setAlpha(1);

    }

    /**
     * Dims the slot area and disables both spinners.
     */
    private void disableSlots() {
        layoutSlots.setAlpha(0.5f);
        tvScheduleDelivery.setAlpha(0.5f);

        spinnerTimeSlots.setEnabled(false);
        spinnerDateSlots.setEnabled(false);
    }


    private void enableSlots() {
        layoutSlots.setAlpha(1);
        tvScheduleDelivery.setAlpha(1);
        spinnerTimeSlots.setEnabled(true);
        spinnerDateSlots.setEnabled(true);
    }

    /**
     * Bundle keys for the quantity-difference dialog and the tips dialog.
     */
    public static final String CART_DIFFERENCE = "cart_difference";
    public static final String CART_DETAIL = "cart_detail";
}
