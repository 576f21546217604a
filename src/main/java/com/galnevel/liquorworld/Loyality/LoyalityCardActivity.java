/*
 * Loads the loyalty details once at start and lets the user submit a new card number, with both
 * replies arriving on shared observables that update handles on the main thread. Each reply is
 * drawn by showCard, which hides every line and image the server left empty, so a partial reply
 * shows only the known fields. A progress dialog is shown before each request and hidden by
 * whichever reply, success or error, comes back. Observers are added in onCreate and removed in
 * onDestroy, so replies are still handled while the screen sits behind another one.
 */
package com.galnevel.liquorworld.Loyality;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.LoyalityObserver;
import com.galnevel.liquorworld.Observers.LoyalityUpdateObserver;
import com.galnevel.liquorworld.Pojo.Request.Loyality.LoyalityRequest;
import com.galnevel.liquorworld.Pojo.Response.Loyality.LoyalityResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Observable;
import java.util.Observer;

/**
 * The customer's loyalty card for the store: card number and image, points, credit, status and
 * the store it belongs to (Customer/LoyalityCardGetDetail), and a field to save another card
 * number (Customer/LoyalityCardUpdate). Opened from the side menu's "loyalty" target.
 */
public class LoyalityCardActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    Context activityContext;
    ImageView imgCard, imgStore;
    TextView tvCardNo, tvPoints, tvCreditDollars, tvAmountCredit, tvStatus, tvStoreAddress;
    EditText edtCardNo;
    Button btnUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyality_card);
        activityContext = this;

        View toolbarLayout = findViewById(R.id.layout_toolbar);
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        // The shared toolbar's cart icon has no use on this screen.
        findViewById(R.id.img_cart).setVisibility(View.GONE);
        imgCard = findViewById(R.id.img_loyalty_card);
        imgStore = findViewById(R.id.img_loyalty_store);
        tvCardNo = findViewById(R.id.tv_loyalty_card_no);
        tvPoints = findViewById(R.id.tv_loyalty_points);
        tvCreditDollars = findViewById(R.id.tv_loyalty_credit_dollars);
        tvAmountCredit = findViewById(R.id.tv_loyalty_amount_credit);
        tvStatus = findViewById(R.id.tv_loyalty_status);
        tvStoreAddress = findViewById(R.id.tv_loyalty_store_address);
        edtCardNo = findViewById(R.id.edt_loyalty_card_no);
        btnUpdate = findViewById(R.id.btn_update_loyalty);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.setBtnBackroundColorToTheme(btnUpdate);
        tvToolbarTitle.setText(R.string.account_loyalty_title);
        findViewById(R.id.img_nav_back).setOnClickListener(this);
        btnUpdate.setOnClickListener(this);

        // Hooked up before the detail request goes out, so its reply is not missed.
        LoyalityObserver.getSharedInstance().addObserver(this);
        LoyalityUpdateObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeLoyalityCardGetDetail(activityContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LoyalityObserver.getSharedInstance().deleteObserver(this);
        LoyalityUpdateObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.btn_update_loyalty:
                // Trimmed, so a number of only spaces counts as empty and is refused on the field
                // without any request.
                String cardNo = edtCardNo.getText().toString().trim();
                if (TextUtils.isEmpty(cardNo)) {
                    edtCardNo.setError(getString(R.string.account_loyalty_card_required));
                    return;
                }
                // The keyboard is hidden before the dialog opens; the request carries only the
                // card number.
                Utility.HideKeyboard(this);
                LoyalityRequest loyalityRequest = new LoyalityRequest();
                loyalityRequest.setLoyaltyCardNo(cardNo);
                Utility.showORHideDialog(true, "");
                APICallSingleton.getInstance(activityContext).makeUpdateLoyalityCardDetail(activityContext, loyalityRequest);
                break;
        }
    }

    @Override
    public void update(final Observable o, final Object arg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof LoyalityObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null reply hides the dialog and leaves the fields as they were.
                    showCard((LoyalityResponse) arg);
                }
                if (o instanceof LoyalityUpdateObserver) {
                    Utility.showORHideDialog(false, "");
                    LoyalityResponse response = (LoyalityResponse) arg;
                    if (response == null)
                        return;
                    // Takes the success message, falling back to the error message when it is
                    // empty; for example an empty success and an error of "Invalid card" shows
                    // "Invalid card".
                    String message = TextUtils.isEmpty(response.getSuccessMessage()) ? response.getErrorMessage() : response.getSuccessMessage();
                    Utility.showStatusAlert(activityContext, response.getMessageType(), response.getMessageTitle(), message, false);
                    // Only a type other than E, in any case, counts as success: the field is
                    // cleared and the card redrawn from the update reply, so the new details show
                    // without a second fetch. On E the typed number stays for correction.
                    if (!"E".equalsIgnoreCase(response.getMessageType())) {
                        edtCardNo.setText("");
                        showCard(response);
                    }
                }
                if (o instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null error, or one equal to AppConstants.RELOGIN ignoring case, only hides
                    // the dialog.
                    if (arg != null && !arg.toString().equalsIgnoreCase(AppConstants.RELOGIN))
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", arg.toString(), false);
                }
            }
        });
    }

    /**
     * Fills the six text lines and two images from one reply; a null reply changes nothing.
     */
    private void showCard(LoyalityResponse response) {
        if (response == null)
            return;
        setText(tvCardNo, R.string.account_loyalty_card_no, response.getLoyaltyCardNo());
        setText(tvPoints, R.string.account_loyalty_points, response.getCurrentFSPoints());
        setText(tvCreditDollars, R.string.account_loyalty_credit_dollars, response.getCurrentCreditDollars());
        setText(tvAmountCredit, R.string.account_loyalty_amount_credit, response.getAmountCredit());
        setText(tvStatus, R.string.account_loyalty_status, response.getLoyalityStatus());
        setText(tvStoreAddress, R.string.account_loyalty_store, response.getStoreAddressPart());
        loadImage(imgCard, response.getLoyaltyCardImage());
        loadImage(imgStore, response.getStoreImage());
    }

    /** Shows "label: value", or hides the line when the server sent no value. */
    private void setText(TextView textView, int labelRes, String value) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            // The value fills the format argument of the label resource.
            textView.setText(getString(labelRes, value));
        }
    }

    /**
     * Shows the image only for a non-empty string that URLUtil accepts as a URL; a bare name such
     * as card.png has no scheme and hides the view. Glide.with(this) ties the load to this
     * activity's lifecycle.
     */
    private void loadImage(ImageView imageView, String url) {
        if (!TextUtils.isEmpty(url) && URLUtil.isValidUrl(url)) {
            imageView.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }
}
