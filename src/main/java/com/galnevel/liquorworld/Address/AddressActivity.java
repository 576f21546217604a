/*
 * Shows the customer's saved addresses and a form to add or edit one, switching between the two
 * layouts inside one screen instead of opening another activity. onCreate registers this activity
 * on three shared observables and asks APICallSingleton for the list. Every backend reply comes
 * back through update(): a list reply refills the adapter, a successful insert, update or delete
 * reply reloads the list, and errors raise an alert. Rows report taps through the AddressListener
 * callbacks with positions that index addressList, and a delete goes through
 * DialogueDeleteAddress, whose onDelete comes back here with the same position.
 */
package com.galnevel.liquorworld.Address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.AddressListObserver;
import com.galnevel.liquorworld.Observers.AddressObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Pojo.Request.ProfileAddress.AddressRequest;
import com.galnevel.liquorworld.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.AddressResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.ListAddress;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The customer's addresses: list (Customer/CustomerAddressGetList), add, edit, delete and make
 * default (the insert, update and delete actions of makeAddressUpdateDeleteInsertRequest).
 * Started from checkout with the cart's address under "order_address", a tap on an address
 * returns its id under "order_address"; leaving after a change returns RESULT_OK with no extra,
 * so checkout reloads the cart.
 */
public class AddressActivity extends AppCompatActivity implements View.OnClickListener, Observer,
        AddressAdapter.AddressListener, DialogueDeleteAddress.DeleteListner {

    /**
     * The key carries different types in each direction: the incoming extra is a serialized
     * ListAddress, while the result sent back from a row tap is a primitive int address id.
     */
    public static final String ORDER_ADDRESS = "order_address";

    /**
     * Passed as the action argument of makeAddressUpdateDeleteInsertRequest; saveAddress picks
     * insert or update by whether editingAddressId is 0, and set-default reuses the update action.
     */
    public static final String ACTION_INSERT = "Customer/CustomerAddressInsert";
    public static final String ACTION_UPDATE = "Customer/CustomerAddressUpdate";
    public static final String ACTION_DELETE = "Customer/CustomerAddressDelete";

    private Context activityContext;

    private RelativeLayout toolbarLayout;
    private TextView tvToolbarTitle;
    private LinearLayout addressListLayout;
    private RecyclerView rvAddressList;
    private TextView tvNoAddress;
    private ScrollView addressFormLayout;
    private EditText edtAddressName;
    private EditText edtFirstName;
    private EditText edtLastName;
    private EditText edtAddress1;
    private EditText edtAddress2;
    private EditText edtCity;
    private EditText edtState;
    private EditText edtZip;
    private EditText edtContactNo;
    private CheckBox cbDefaultAddress;

    /**
     * Shared by reference with AddressAdapter, so update() clears and refills this same instance
     * rather than assigning a new list; replacing it would leave the adapter showing the old one.
     */
    private List<ListAddress> addressList = new ArrayList<>();
    private AddressAdapter addressAdapter;

    /**
     * True whenever the intent has the ORDER_ADDRESS key. It switches the toolbar titles, makes a
     * row tap return a result, and allows RESULT_OK on back after a change.
     */
    private boolean isFromCheckOut;
    /**
     * Id of the address checkout currently uses, given to the adapter once at construction to mark
     * its row; stays 0 when the extra or its id is null, and 0 marks no row.
     */
    private int selectedAddressId;
    /** The address being edited; 0 while adding a new one. */
    private int editingAddressId;
    /**
     * Set after any successful insert, update or delete reply, so leaving the screen tells
     * checkout to reload.
     */
    private boolean isAddressChanged;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        activityContext = this;

        toolbarLayout = findViewById(R.id.layout_toolbar);
        ImageView imgNavBack = findViewById(R.id.img_nav_back);
        tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        ImageView imgCart = findViewById(R.id.img_cart);
        addressListLayout = findViewById(R.id.address_list_layout);
        rvAddressList = findViewById(R.id.rv_address_list);
        tvNoAddress = findViewById(R.id.tv_no_address);
        Button btnAddAddress = findViewById(R.id.btn_add_address);
        addressFormLayout = findViewById(R.id.address_form_layout);
        edtAddressName = findViewById(R.id.edt_address_name);
        edtFirstName = findViewById(R.id.edt_address_first_name);
        edtLastName = findViewById(R.id.edt_address_last_name);
        edtAddress1 = findViewById(R.id.edt_address1);
        edtAddress2 = findViewById(R.id.edt_address2);
        edtCity = findViewById(R.id.edt_address_city);
        edtState = findViewById(R.id.edt_address_state);
        edtZip = findViewById(R.id.edt_address_zip);
        edtContactNo = findViewById(R.id.edt_address_contact_no);
        cbDefaultAddress = findViewById(R.id.cb_default_address);
        Button btnSaveAddress = findViewById(R.id.btn_save_address);
        Button btnCancelAddress = findViewById(R.id.btn_cancel_address);

        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);
        Utility.setAppFontWithType((ViewGroup) findViewById(R.id.address_root_layout), AppConstants.AppFont_Semi_Bold);
        // Errors while applying the theme colour are ignored so the screen still opens.
        try {
            Utility.setBtnBackroundColorToTheme(btnAddAddress);
            Utility.setBtnBackroundColorToTheme(btnSaveAddress);
        } catch (Exception e) {
        }

        imgCart.setVisibility(View.GONE);
        imgNavBack.setOnClickListener(this);
        btnAddAddress.setOnClickListener(this);
        btnSaveAddress.setOnClickListener(this);
        btnCancelAddress.setOnClickListener(this);

        isFromCheckOut = getIntent().hasExtra(ORDER_ADDRESS);
        if (isFromCheckOut) {
            ListAddress orderAddress = (ListAddress) getIntent().getSerializableExtra(ORDER_ADDRESS);
            // Both null checks are needed, because unboxing a null Integer id into the int field
            // would throw.
            if (orderAddress != null && orderAddress.getAddressId() != null) {
                selectedAddressId = orderAddress.getAddressId();
            }
            tvToolbarTitle.setText(R.string.cart_select_address_title);
        } else {
            tvToolbarTitle.setText(R.string.cart_addresses_title);
        }
        tvToolbarTitle.setVisibility(View.VISIBLE);

        rvAddressList.setLayoutManager(new LinearLayoutManager(activityContext));
        // The adapter receives selectedAddressId by value, so later changes to the field here
        // would not move the marked row.
        addressAdapter = new AddressAdapter(activityContext, addressList, selectedAddressId, this);
        rvAddressList.setAdapter(addressAdapter);

        // The observers are registered before loadAddresses() sends the first request, so its
        // reply has a listener to reach.
        AddressListObserver.getSharedInstance().addObserver(this);
        AddressObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

        loadAddresses();
    }

    @Override
    protected void onDestroy() {
        // The observables are shared instances that outlive this screen; without removal they
        // would keep a reference to the destroyed activity and keep calling update() on it.
        AddressListObserver.getSharedInstance().deleteObserver(this);
        AddressObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
        super.onDestroy();
    }

    private void loadAddresses() {
        // The progress dialog opened here is closed in update(), by the list reply or by an error.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                onBackPressed();
                break;
            case R.id.btn_add_address:
                showForm(null);
                break;
            case R.id.btn_save_address:
                saveAddress();
                break;
            case R.id.btn_cancel_address:
                hideForm();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the form first, so a second back is needed to leave the screen.
        if (addressFormLayout.getVisibility() == View.VISIBLE) {
            hideForm();
            return;
        }
        // Outside checkout, or with no change, no result is set and finish() leaves the default
        // RESULT_CANCELED.
        if (isFromCheckOut && isAddressChanged) {
            setResult(Activity.RESULT_OK, new Intent());
        }
        finish();
    }

    private void showForm(ListAddress address) {
        // 0 means the form inserts a new address; an address whose id is null also maps to 0, so
        // saving it sends an insert rather than an update.
        editingAddressId = (address != null && address.getAddressId() != null) ? address.getAddressId() : 0;
        edtAddressName.setText(address != null ? address.getAddressName() : "");
        edtFirstName.setText(address != null ? address.getFirstName() : "");
        edtLastName.setText(address != null ? address.getLastName() : "");
        edtAddress1.setText(address != null ? address.getAddress1() : "");
        edtAddress2.setText(address != null ? address.getAddress2() : "");
        edtCity.setText(address != null ? address.getCity() : "");
        edtState.setText(address != null ? address.getState() : "");
        edtZip.setText(address != null ? address.getZip() : "");
        // The number is shown formatted here and stripped again by removeNumberFormation in
        // saveAddress before it is sent.
        edtContactNo.setText(address != null ? Utility.formatPhoneNumber(address.getContactNo()) : "");
        // For a new address the default box starts checked only when the list is empty, so the
        // first address added is offered as the default.
        cbDefaultAddress.setChecked(address != null ? address.getIsDefault() : addressList.isEmpty());
        tvToolbarTitle.setText(address != null ? R.string.cart_edit_address_title : R.string.cart_add_address_title);
        addressListLayout.setVisibility(View.GONE);
        addressFormLayout.setVisibility(View.VISIBLE);
    }

    private void hideForm() {
        Utility.HideKeyboard(this);
        addressFormLayout.setVisibility(View.GONE);
        addressListLayout.setVisibility(View.VISIBLE);
        tvToolbarTitle.setText(isFromCheckOut ? R.string.cart_select_address_title : R.string.cart_addresses_title);
    }

    /**
     * Checks run in form order and stop at the first empty required field, setting its error and
     * focus; address name and second address line are optional. The contact number is tested after
     * removeNumberFormation rather than trim().
     */
    private boolean validateForm() {
        if (TextUtils.isEmpty(edtFirstName.getText().toString().trim())) {
            edtFirstName.setError(getString(R.string.enterfname));
            edtFirstName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtLastName.getText().toString().trim())) {
            edtLastName.setError(getString(R.string.enterlname));
            edtLastName.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtAddress1.getText().toString().trim())) {
            edtAddress1.setError(getString(R.string.enteraddress));
            edtAddress1.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtCity.getText().toString().trim())) {
            edtCity.setError(getString(R.string.entercity));
            edtCity.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtState.getText().toString().trim())) {
            edtState.setError(getString(R.string.enterstate));
            edtState.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(edtZip.getText().toString().trim())) {
            edtZip.setError(getString(R.string.enterzip));
            edtZip.requestFocus();
            return false;
        }
        if (TextUtils.isEmpty(Utility.removeNumberFormation(edtContactNo.getText().toString()))) {
            edtContactNo.setError(getString(R.string.enterphno));
            edtContactNo.requestFocus();
            return false;
        }
        return true;
    }

    private void saveAddress() {
        if (!validateForm()) {
            return;
        }
        Utility.HideKeyboard(this);
        // Starts from the session fields; the address id is then 0 for a new address or the edited
        // address's id.
        AddressRequest addressRequest = getAddressRequest();
        addressRequest.setAddressId(editingAddressId);
        addressRequest.setAddressName(edtAddressName.getText().toString().trim());
        addressRequest.setFirstName(edtFirstName.getText().toString().trim());
        addressRequest.setLastName(edtLastName.getText().toString().trim());
        addressRequest.setAddress1(edtAddress1.getText().toString().trim());
        addressRequest.setAddress2(edtAddress2.getText().toString().trim());
        addressRequest.setCity(edtCity.getText().toString().trim());
        addressRequest.setState(edtState.getText().toString().trim());
        addressRequest.setZip(edtZip.getText().toString().trim());
        addressRequest.setContactNo(Utility.removeNumberFormation(edtContactNo.getText().toString()));
        addressRequest.setIsDefault(cbDefaultAddress.isChecked());
        // Example: editing an address with id 42 sends ACTION_UPDATE with id 42, while the Add
        // button's form, id 0, sends ACTION_INSERT.
        sendAddressRequest(editingAddressId == 0 ? ACTION_INSERT : ACTION_UPDATE, addressRequest);
    }

    /** A request carrying the session fields, as every backend request does. */
    private AddressRequest getAddressRequest() {
        AddressRequest addressRequest = new AddressRequest();
        addressRequest.setAppId(AppConstants.APP_ID);
        addressRequest.setSessionId(SharedPrefencesSingleton.getInstance(activityContext).getSessionId());
        addressRequest.setStoreId(SharedPrefencesSingleton.getInstance(activityContext).getStoreId());
        addressRequest.setUserId(SharedPrefencesSingleton.getInstance(activityContext).getUserId());
        addressRequest.setDeviceId(SharedPrefencesSingleton.getInstance(activityContext).getDeviceToken());
        addressRequest.setDeviceType(AppConstants.DeviceType);
        return addressRequest;
    }

    /** The whole address with the given default flag, for the update action. */
    private AddressRequest getAddressRequest(ListAddress address, boolean isDefault) {
        AddressRequest addressRequest = getAddressRequest();
        addressRequest.setAddressId(address.getAddressId());
        addressRequest.setAddressName(address.getAddressName());
        addressRequest.setFirstName(address.getFirstName());
        addressRequest.setLastName(address.getLastName());
        addressRequest.setAddress1(address.getAddress1());
        addressRequest.setAddress2(address.getAddress2());
        addressRequest.setCity(address.getCity());
        addressRequest.setState(address.getState());
        addressRequest.setZip(address.getZip());
        addressRequest.setContactNo(address.getContactNo());
        // Set-default resends every stored field of the address unchanged, including the stored
        // contact number, which is not passed through removeNumberFormation as in saveAddress.
        addressRequest.setIsDefault(isDefault);
        return addressRequest;
    }

    private void sendAddressRequest(String action, AddressRequest addressRequest) {
        // Closed in update() when AddressObserver or ErrorObserver reports back.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeAddressUpdateDeleteInsertRequest(activityContext, action, addressRequest);
    }

    @Override
    public void onAddressSelected(int position) {
        // The position comes from the adapter at click time and indexes the same addressList.
        ListAddress address = addressList.get(position);
        // Outside checkout a row tap does nothing, and a row with a null id is ignored even in
        // checkout.
        if (isFromCheckOut && address.getAddressId() != null) {
            Intent intent = new Intent();
            // intValue() makes this a primitive int extra, the type the receiving side reads under
            // ORDER_ADDRESS.
            intent.putExtra(ORDER_ADDRESS, address.getAddressId().intValue());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onAddressSetDefault(int position) {
        sendAddressRequest(ACTION_UPDATE, getAddressRequest(addressList.get(position), true));
    }

    @Override
    public void onAddressEdit(int position) {
        showForm(addressList.get(position));
    }

    @Override
    public void onAddressDelete(int position) {
        FragmentManager fm = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        // The row position travels in the dialog arguments and returns unchanged in onDelete; no
        // target fragment is set, so the dialog resolves this activity as its listener.
        bundle.putString("delete_content", getString(R.string.cart_want_delete_address));
        bundle.putInt("position", position);
        DialogueDeleteAddress dialogue = new DialogueDeleteAddress();
        dialogue.setArguments(bundle);
        dialogue.show(fm, "fragment_edit_ratng");
    }

    @Override
    public void onDelete(boolean isOkClicked, int position) {
        // The position is checked again because the list can be reloaded while the dialog is open;
        // the dialog's default of -1 for a missing position is rejected too.
        if (!isOkClicked || position < 0 || position >= addressList.size()) {
            return;
        }
        AddressRequest addressRequest = getAddressRequest();
        // A delete request carries only the session fields and the address id.
        addressRequest.setAddressId(addressList.get(position).getAddressId());
        sendAddressRequest(ACTION_DELETE, addressRequest);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // Observers may be notified off the main thread; runOnUiThread moves the view changes onto
        // it, and runs the block at once if already there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof AddressListObserver) {
                    Utility.showORHideDialog(false, "");
                    AddressListResponse addressListResponse = (AddressListResponse) data;
                    // Cleared before refilling, so a null response or null list leaves an empty
                    // list and shows the no-address text.
                    addressList.clear();
                    if (addressListResponse != null && addressListResponse.getListAddress() != null) {
                        addressList.addAll(addressListResponse.getListAddress());
                    }
                    addressAdapter.notifyDataSetChanged();
                    tvNoAddress.setVisibility(addressList.isEmpty() ? View.VISIBLE : View.GONE);
                }

                if (observable instanceof AddressObserver) {
                    Utility.showORHideDialog(false, "");
                    AddressResponse addressResponse = (AddressResponse) data;
                    // Any response without an error message, a null response included, counts as
                    // success: the form closes and the list is reloaded, which opens the progress
                    // dialog again.
                    if (addressResponse != null && !TextUtils.isEmpty(addressResponse.getErrorMessage())) {
                        Utility.showStatusAlert(activityContext, "E", "", addressResponse.getErrorMessage(), false);
                    } else {
                        isAddressChanged = true;
                        if (addressFormLayout.getVisibility() == View.VISIBLE) {
                            hideForm();
                        }
                        loadAddresses();
                    }
                }

                if (observable instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    // A null message only closes the dialog, and a RELOGIN message is not shown as
                    // an alert.
                    if (data != null && !data.toString().equalsIgnoreCase(AppConstants.RELOGIN)) {
                        Utility.showStatusAlert(activityContext, "E", "", data.toString(), false);
                    }
                }
            }
        });
    }
}
