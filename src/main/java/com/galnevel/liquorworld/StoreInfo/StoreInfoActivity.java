/*
 * Asks for the selected store's details once, in onCreate, and fills six text views from the
 * reply. Replies and errors arrive through two shared observables that are registered in onCreate
 * and removed in onDestroy. update posts to the UI thread, hides the progress dialog on any
 * notification, then fills the fields for a store reply or raises an alert for an error.
 */
package com.galnevel.liquorworld.StoreInfo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.StoreInfoObserver;
import com.galnevel.liquorworld.Pojo.Response.StoreInfo.StoreInfoResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Observable;
import java.util.Observer;

/**
 * The side menu's store information (Store/StoreGetDetail for the selected store): name, address,
 * phone and email (both tappable), opening hours and description.
 */
public class StoreInfoActivity extends AppCompatActivity implements Observer {

    TextView tvStoreName;
    TextView tvStoreAddress;
    TextView tvStorePhone;
    TextView tvStoreEmail;
    TextView tvStoreHours;
    TextView tvStoreDescription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_info);
        tvStoreName = findViewById(R.id.tv_store_name);
        tvStoreAddress = findViewById(R.id.tv_store_address);
        tvStorePhone = findViewById(R.id.tv_store_phone);
        tvStoreEmail = findViewById(R.id.tv_store_email);
        tvStoreHours = findViewById(R.id.tv_store_hours);
        tvStoreDescription = findViewById(R.id.tv_store_description);
        findViewById(R.id.img_nav_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(R.string.home_store_info);
        Utility.setToolbarColor(findViewById(R.id.layout_toolbar));
        Utility.setStatusbar(this);
        Utility.setAppFontWithType((ViewGroup) findViewById(R.id.layout_parent), AppConstants.AppFont_Semi_Bold);

        // The observers are added before the request is sent, so a fast reply cannot be missed.
        StoreInfoObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
        Utility.customDialogConfig(this);
        // The dialog is hidden again in update, whether a reply or an error arrives.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(this).makeStoreInfoRequest(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        StoreInfoObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Hidden first, whatever arrived, so an error or a null reply does not leave the
                // dialog up.
                Utility.showORHideDialog(false, "");
                if (observable instanceof StoreInfoObserver && data != null) {
                    StoreInfoResponse response = (StoreInfoResponse) data;
                    tvStoreName.setText(response.getStoreName());
                    // Address parts joined with ", ", empty ones skipped, as on the home page.
                    StringBuilder address = new StringBuilder();
                    // Example: parts "A", null, "C", "", "E" give "A, C, E"; a separator is added
                    // only when something precedes it, so there is no leading or doubled comma.
                    for (String part : new String[]{response.getAddress1(), response.getAddress2(), response.getCity(), response.getState(), response.getZip()}) {
                        if (!TextUtils.isEmpty(part)) {
                            if (address.length() > 0)
                                address.append(", ");
                            address.append(part);
                        }
                    }
                    tvStoreAddress.setText(address.toString());
                    tvStorePhone.setText(response.getPhone());
                    tvStoreEmail.setText(response.getStoreEmail());
                    tvStoreHours.setText(response.getStoreHours());
                    tvStoreDescription.setText(response.getStoreDescription());
                }
                // An error whose text equals AppConstants.RELOGIN, ignoring case, shows no alert;
                // any other non-null error text is shown in the status alert.
                if (observable instanceof ErrorObserver && data != null && !data.toString().equalsIgnoreCase(AppConstants.RELOGIN))
                    Utility.showStatusAlert(StoreInfoActivity.this, "E", "Unknown Error", data.toString(), false);
            }
        });
    }
}
