/*
 * Runs the add-card flow in a hosted payment page inside a WebView, then chains server calls to
 * save the card. Navigations in the page are intercepted to read HostedPaymentStatus. A cancel
 * closes the screen, and a completed page with response code "0" has its AVS and CVV codes checked
 * against the tables in the passed PaymentItem before the transaction is queried. The activity
 * observes three shared observables, and each answer starts the next step: the query result feeds
 * an account-create call, a successful create sends a payment insert, and the insert shows a
 * confirmation. Each outcome dialog closes the activity when dismissed.
 */
package com.galnevel.liquorworld.Payment;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.PaymentInsertObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAddAccountObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivQueryObserver;
import com.galnevel.liquorworld.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.liquorworld.Pojo.Response.Payments.AvsInfo;
import com.galnevel.liquorworld.Pojo.Response.Payments.CvvInfo;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItem;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddAccountResponse.VantivPaymentResponse;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivCardItem;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AvsValidateResponse.AvsCvvValidate;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.QueryResponse.Item;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.QueryResponse.VantivQueryReponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.GetApi;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.SuccessDialogue;
import com.galnevel.liquorworld.Utility.Utility;
import com.galnevel.liquorworld.VantivApiManager.VantivApiCalls;
import com.google.gson.Gson;

import java.util.Observable;
import java.util.Observer;

public class VantivTransWebviewActivity extends AppCompatActivity implements Observer, SuccessDialogue.SuccessOkListner {


    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.img_cart)
    ImageView imgCart;

    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;

    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    /**
     * Looked up by id in onCreate rather than bound like the toolbar views.
     */
    WebView webViewVantiv;

    /**
     * Setup id from the "transID" extra; it is appended to the hosted page URL and reused for the
     * transaction query.
     */
    String transId;

    /**
     * From the "vantiv_credentials" extra; supplies the AVS and CVV code tables and is passed to
     * the query and account-create calls.
     */
    PaymentItem vantivCredetials;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vantiv_webview_trans);

        ButterKnife.bind(this);
        webViewVantiv = findViewById(R.id.vantiv_webview);

        Bundle bundle = getIntent().getExtras();
        transId = bundle.getString("transID");
        vantivCredetials = (PaymentItem) bundle.getSerializable("vantiv_credentials");

        String url = GetApi.VANTIV_TRANSACTION_SETUP_URL + transId;
        webViewVantiv.setWebViewClient(new WebViewClientImpl());

        tvToolbarTitle.setText("Add New Card");

        Utility.customDialogConfig(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);

        imgCart.setVisibility(View.GONE);

        webViewVantiv.getSettings().setLoadsImagesAutomatically(true);
        // JavaScript is turned on so that scripts in the hosted page can run.
        webViewVantiv.getSettings().setJavaScriptEnabled(true);
        webViewVantiv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webViewVantiv.loadUrl(url);


        // The observables are shared instances, so they are removed in onDestroy; otherwise they
        // would keep notifying this finished activity.
        VantivQueryObserver.getSharedInstance().addObserver(this);
        VantivAddAccountObserver.getSharedInstance().addObserver(this);
        PaymentInsertObserver.getSharedInstance().addObserver(this);

        showMessageInfoDialogue("" + getString(R.string.enterallfieldsforcardverification));


        imgNavBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        VantivQueryObserver.getSharedInstance().deleteObserver(this);
        VantivAddAccountObserver.getSharedInstance().deleteObserver(this);
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
    }

    class WebViewClientImpl extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // The client loads each URL itself and returns true at the end, so the WebView does
            // not load it a second time; the status check then runs on the same URL.
            view.loadUrl(url);
            Uri uri = Uri.parse(url);
            // Plain navigations have no status, so neither branch runs and only the load happens.
            String status = uri.getQueryParameter("HostedPaymentStatus");

            if ("Cancelled".equalsIgnoreCase(status)) {
                finish();

            } else if ("Complete".equalsIgnoreCase(status)) {
                // Hosted page finished: check the AVS and CVV result codes before querying the transaction
                boolean isAvsMatch= false;
                String expressResponsecode = uri.getQueryParameter("ExpressResponseCode");
                // Only "0" goes on to validation; any other code, or none, gets a toast and the
                // page stays open.
                if ("0".equalsIgnoreCase(expressResponsecode)) {

                    String avsResCode = uri.getQueryParameter("AVSResponseCode");
                    String cvvCode = uri.getQueryParameter("CVVResponseCode");

                    // Missing codes become empty so the comparisons below don't throw; an empty
                    // code then matches only a table entry whose code is empty, or else ends in
                    // the no-match message.
                    if (avsResCode == null) {
                        avsResCode = "";
                    }
                    if (cvvCode == null) {
                        cvvCode = "";
                    }


                    // The fallback tables come from a bundled JSON string and fill only whichever
                    // of the AVS or CVV lists the credentials lack.
                    PaymentItemListResponse staticResponseModel = AddNewPaymentMethod.getResponseModelFromStaticJson(AvsCvvValidate.avsCvvValidateResponse);
                    // Card validation
                    if (vantivCredetials.getaVSInfo() == null) {
                        vantivCredetials.setaVSInfo(staticResponseModel.getPaymentItem().get(0).getaVSInfo());
                    }
                    if (vantivCredetials.getcVVInfo() == null) {
                        vantivCredetials.setcVVInfo(staticResponseModel.getPaymentItem().get(0).getcVVInfo());
                    }

                    // The first matching AVS entry decides the result: if it is valid, the CVV
                    // code is looked up the same way, and if it is invalid, that entry's own
                    // message is shown. For example, a valid AVS match followed by an invalid CVV
                    // match shows the CVV entry's message and never queries the transaction.
                    for (int avsCodeIndex = 0; avsCodeIndex < vantivCredetials.getaVSInfo().size(); avsCodeIndex++) {

                        if (avsResCode.equalsIgnoreCase(vantivCredetials.getaVSInfo().get(avsCodeIndex).getAvsCode())) {

                            if (vantivCredetials.getaVSInfo().get(avsCodeIndex).isValid()) {

                                boolean isCvvMatch = false;

                                for (int cvvIndex = 0; cvvIndex < vantivCredetials.getcVVInfo().size(); cvvIndex++) {

                                    if (cvvCode.equalsIgnoreCase(vantivCredetials.getcVVInfo().get(cvvIndex).getcVVCode())) {

                                        isCvvMatch = true;
                                        if (vantivCredetials.getcVVInfo().get(cvvIndex).isValid()) {
                                            // Progress stays up across the asynchronous query; the
                                            // VantivQueryObserver branch of update hides it on
                                            // failure.
                                            Utility.showORHideDialog(true, "");
                                            //Get query request with trans id
                                            VantivApiCalls.getInstance(VantivTransWebviewActivity.this)
                                                    .getVantivQuery(VantivTransWebviewActivity.this,
                                                            vantivCredetials, transId);
                                        } else {
                                            showSuccessDialogue(vantivCredetials.getcVVInfo().get(cvvIndex).getcVVMessage().trim());
                                            Utility.showORHideDialog(false, "");
                                        }
                                        break;
                                    }
                                }

                                if (!isCvvMatch) {
                                    showSuccessDialogue("" + getString(R.string.unabletoverifycard));
                                    Utility.showORHideDialog(false, "");
                                }
                            } else {
                                showSuccessDialogue(vantivCredetials.getaVSInfo().get(avsCodeIndex).getaVSMessage().trim());
                                Utility.showORHideDialog(false, "");

                            }

                            // Set for a matched code whether or not it is valid, so the
                            // invalid-billing message below shows only when no AVS entry matched
                            // at all.
                            isAvsMatch = true;
                            break;
                        }
                    }


                    if (!isAvsMatch) {
                        showSuccessDialogue("" + getString(R.string.unabletoprocesscard_invalidbilling));
                        Utility.showORHideDialog(false, "");

                    }

                } else {
                    Utility.showToast("Something went wrong", VantivTransWebviewActivity.this);
                }
            }
            Log.e("devtag", "webivewurl:" + url);
            return true;
        }
    }


    @Override
    public void update(Observable observable, Object object) {
        // Moves to the main thread because the dialogs and progress calls touch the UI, whichever
        // thread sends the notification.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each payload is the raw response, parsed again with Gson into its own type; the
                // three checks are independent ifs, so the observable's type alone picks the step.
                if (observable instanceof VantivAddAccountObserver) {
                    VantivPaymentResponse paymentResponse = new Gson().fromJson(
                            object.toString(), VantivPaymentResponse.class);
                    String responseCode = paymentResponse.getExpressResponseCode();

                    if (responseCode.equalsIgnoreCase("0")) {
                        // Progress is shown again here because the insert call follows.
                        Utility.showORHideDialog(true, "");
                        final PaymentInsertRequest paymentInsertRequest = new PaymentInsertRequest();
                        paymentInsertRequest.setUserProfileId("" + SharedPrefencesSingleton.getInstance(VantivTransWebviewActivity.this).getUserId());
                        paymentInsertRequest.setDefault(true);
                        paymentInsertRequest.setPaymentTypeId(7);
                        paymentInsertRequest.setCardDefault(true);
                        paymentInsertRequest.setUserProfileId(paymentResponse.getVantivResponsePaymentAction().getPaymentAccountID());
                        APICallSingleton.getInstance(VantivTransWebviewActivity.this).makePaymentInsert(VantivTransWebviewActivity.this, paymentInsertRequest);
                    } else {
                        Utility.showORHideDialog(false, "");
                        showSuccessDialogue("" + getString(R.string.entervalidcarddetails));

                    }

                }

                // The last step of the chain: the insert's payload is not examined, so any
                // notification counts as success.
                if (observable instanceof PaymentInsertObserver) {

                    Utility.showORHideDialog(false, "");
                    showSuccessDialogue("" + getString(R.string.cardadded));

                }


                if (observable instanceof VantivQueryObserver) {

                    VantivQueryReponse vantivQueryReponse = new Gson().fromJson(
                            object.toString(), VantivQueryReponse.class);
                    // A "0" here means the transaction can be read. Its billing fields seed the
                    // new account, and the transaction's own id, not transId, goes to
                    // vantivCreateAccount.
                    String queryresponsecode = vantivQueryReponse.getResponse().getExpressResponseCode();

                    if (queryresponsecode.equalsIgnoreCase("0")) {


                        Item item = vantivQueryReponse.getResponse().getReportingData().getItems().getItem();
                        VantivCardItem vantivCardItem = new VantivCardItem();

                        vantivCardItem.setBillingName(item.getBillingName());
                        vantivCardItem.setBillingAddress1(item.getBillingAddress1());
                        vantivCardItem.setBillingCity(item.getBillingCity());
                        vantivCardItem.setBillingState(item.getBillingState());
                        vantivCardItem.setBillingPhone(item.getBillingPhone());
                        vantivCardItem.setBillingZipcode(item.getBillingZipCode());

                        VantivApiCalls.getInstance(VantivTransWebviewActivity.this).vantivCreateAccount(VantivTransWebviewActivity.this,
                                vantivCredetials, "" + SharedPrefencesSingleton.getInstance(VantivTransWebviewActivity.this).getUserId(),
                                vantivCardItem, item.getTransactionID());

                    } else {
                        Utility.showORHideDialog(false, "");
                        showSuccessDialogue("" + getString(R.string.unabletoprocesscard_invalidbilling));

                    }

                }
            }
        });


    }

    @Override
    public void onOkClicked(boolean isYesClicked) {
        // Each dialog shown by showSuccessDialogue, whether success or failure, ends the screen
        // through this callback, whatever the argument.
        finish();
    }

    private void showSuccessDialogue(String message) {

        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", message);
        SuccessDialogue successDialogue = new SuccessDialogue();
        successDialogue.setArguments(bundle);
        // Not cancelable, so back or a tap outside cannot dismiss it; only the dialog's own button
        // closes it.
        successDialogue.setCancelable(false);
        successDialogue.show(fm, "fragment_edit_ratng");

    }

    public void showMessageInfoDialogue(String message) {

        Utility.showMessageInfoDialogue(message, getSupportFragmentManager());
    }


}
