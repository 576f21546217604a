/*
 * Collects a new card and billing address on an Android screen and registers the card with one or
 * both payment back ends, depending on which credential extras the launching intent carries. Card
 * number, expiry and phone fields are formatted and checked while the user types. Billing fields
 * are prefilled from the cached customer info, the saved default address or a Google Places
 * lookup. Pressing Save runs validateCardDetails, builds the expiry string and sends the card to
 * the Authorize API, the Vantiv API, or both. Every network result comes back through shared
 * Observable singletons into update(), which chains the next request, records the card through a
 * payment insert and ends with a success dialog that closes the screen.
 */
package com.galnevel.liquorworld.Payment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.AuthorizeApiManager.AuthorizeAPICallSingleton;
import com.galnevel.liquorworld.Observers.AddressListObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.CreateAuthorizePaymentProfileObserver;
import com.galnevel.liquorworld.Observers.Authorize.net.CreateAuthorizeProfileObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.GCPKeysObserver;
import com.galnevel.liquorworld.Observers.GoogleAddressObserver;
import com.galnevel.liquorworld.Observers.PaymentInsertObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAddAccountObserver;
import com.galnevel.liquorworld.Observers.Vantiv.VantivAuthorizeObserver;
import com.galnevel.liquorworld.Pojo.Request.Payment.PaymentInsertRequest;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeCreateCusotmerProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeCreatePaymentProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.AuthorizeProfileResponse;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.CredentialModel;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.CreditCard;
import com.galnevel.liquorworld.Pojo.Response.GCPResponse.GCPResponse;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItem;
import com.galnevel.liquorworld.Pojo.Response.Payments.PaymentItemListResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.AddressListResponse;
import com.galnevel.liquorworld.Pojo.Response.Profile.GoogleAddress;
import com.galnevel.liquorworld.Pojo.Response.Profile.ListAddress;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddAccountResponse.VantivPaymentResponse;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivCardItem;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AuthorizationResponse.VantivAuthorizationResponse;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AvsValidateResponse.AvsCvvValidate;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.PlacesDetails;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.SuccessDialogue;
import com.galnevel.liquorworld.Utility.Utility;
import com.galnevel.liquorworld.VantivApiManager.VantivApiCalls;
import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.AutocompleteActivity;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts in three roles: click handler for back, cancel and save; Observer of the shared result
 * singletons; and listener for the success dialog, whose OK button closes the screen.
 */
public class AddNewPaymentMethod extends AppCompatActivity implements View.OnClickListener, Observer, SuccessDialogue.SuccessOkListner {

    @BindView(R.id.btn_card_save)
    Button btnCardSave;
    @BindView(R.id.btn_card_cancel)
    Button btnCardCancel;
    Context activityContext;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;

    @BindView(R.id.img_cart)
    ImageView imgCart;
    /**
     * Set only from the "authorize_details" extra. When it is non-null, Save sends the card
     * through the Authorize requests.
     */
    PaymentItem authorizeDetails;
    /**
     * Set only from the "vantiv_credentials" extra. When it is non-null, Save also starts the
     * Vantiv requests, and update() may fill its AVS and CVV lists from the static fallback JSON.
     */
    PaymentItem vantivCredetials;
    /**
     * Parsed from credential1 and credential2 of authorizeDetails. Credential2 is sent as the
     * merchant name and Credential1 as the transaction key.
     */
    CredentialModel authorize;
    /**
     * Selects the request type: when it is empty, Save creates a whole customer profile; otherwise
     * it adds a payment profile to this id.
     */
    String authorizeProfileId;
    @BindView(R.id.img_type_visa)
    ImageView imgTypeVisa;
    @BindView(R.id.img_type_master)
    ImageView imgTypeMaster;
    @BindView(R.id.img_type_american)
    ImageView imgTypeAmerican;
    @BindView(R.id.img_type_discover)
    ImageView imgTypeDiscover;
    /**
     * Built in onClick just before either Authorize request builder reads it, in the form
     * "20YY-MM".
     */
    String cardExpDate;
    /**
     * Derived from credential3: "T" gives testMode and "L" gives liveMode. Any other value leaves
     * it null, and that null is what is sent as validationMode.
     */
    private String patmentMode;
    /**
     * Lists the payment profiles the customer already has. It is used only to reject a card that
     * was already added.
     */
    AuthorizeProfileResponse authorizeProfileResponse;
    @BindView(R.id.edt_card_digit)
    EditText edtCardDigit;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.edt_card_name)
    EditText edtCardName;
    @BindView(R.id.edt_month)
    EditText edtMonth;
    @BindView(R.id.edt_year)
    EditText edtYear;
    @BindView(R.id.edt_card_cvv)
    EditText edtCardCVV;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.edt_country)
    EditText edtCountry;
    @BindView(R.id.edt_address_city)
    EditText edtAddressCity;
    @BindView(R.id.edt_address_state)
    EditText edtAddressState;
    @BindView(R.id.edt_address_zip)
    EditText edtAddressZip;
    @BindView(R.id.edt_phone_no)
    EditText edtPhoneNo;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.tv_card_heading)
    TextView tvCardHeading;
    @BindView(R.id.cb_mark_default)
    CheckBox cbMarkDefault;
    /**
     * Set true only by the card-number watcher when the digits match one of the four patterns, and
     * reset to false by setCardBgUnselected. validateCardDetails refuses the card while it is
     * false.
     */
    private boolean validTypeCard;
    /**
     * Filled when GCPKeysObserver reports. Its key initializes Places and is passed to
     * PlacesDetails in onActivityResult, so the address lookup needs the key response to have
     * arrived first.
     */
    GCPResponse keysResponse;
    /**
     * The autocomplete fragment's own search input, reused as the street-address field. Validation
     * and both request builders read it.
     */
    EditText edtAddress;
    AutocompleteSupportFragment autocompleteFragment;

    /**
     * Binds views and styles the screen, requests the Places key, wires the autocomplete field,
     * then reads the optional extras. After that it registers the observers before asking for the
     * address list, so this activity is already listening when AddressListObserver reports.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_payment_method_activity);
        ButterKnife.bind(this);
        activityContext = this;
        tvToolbarTitle.setText("Add New Card");
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(AddNewPaymentMethod.this,tvToolbarTitle,null, AppConstants.AppFont_Regular);
        Utility.customDialogConfig(activityContext);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        // The reply is handled in update() under GCPKeysObserver, which initializes Places with
        // the returned key.
        APICallSingleton.getInstance(AddNewPaymentMethod.this).getGCPKeysRequest(AddNewPaymentMethod.this);
        // The fragment comes from the layout. Only ID and NAME are requested: NAME fills the
        // address text and ID is what onActivityResult passes to PlacesDetails.
        autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME));
        edtAddress = autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_input);
        edtAddress.setPadding(0,0,0,0);
        edtAddress.setHint("Enter Address*");
        edtAddress.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
        // onPlaceSelected is left empty; the chosen place is read from the Autocomplete result
        // intent in onActivityResult.
        autocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {
            @Override
            public void onPlaceSelected(Place place) {

            }

            @Override
            public void onError(Status status) {
                Log.e("PaymentLog", "An error occurred: " + status);
            }
        });

        // btnClear here is the fragment's search-button view, hidden so the input fills the row.
        View btnClear = autocompleteFragment.getView().findViewById(R.id.places_autocomplete_search_button);
        btnClear.setVisibility(View.GONE);
        // Any exception from theming the button is swallowed, so the button keeps its layout
        // background.
        try {
            Utility.setBtnBackroundColorToTheme(btnCardSave);
        }catch (Exception e){}
        imgCart.setVisibility(View.GONE);
        // Each extra is optional. Whether authorize_details, vantiv_credentials or both are
        // present decides which back ends Save will call.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            if (bundle.containsKey("authorize_details")) {
                authorizeDetails = (PaymentItem) bundle.getSerializable("authorize_details");
                authorize = AuthorizeAPICallSingleton.parseCredentialResponse(authorizeDetails.getCredential1(), authorizeDetails.getCredential2());
                authorizeProfileId = authorizeDetails.getUserProfileId();
                // credential3 is assumed non-null here; the T or L value chooses the
                // validationMode sent later.
                if (authorizeDetails.getCredential3().equalsIgnoreCase("T")) {
                    patmentMode = "testMode";
                } else if (authorizeDetails.getCredential3().equalsIgnoreCase("L")) {
                    patmentMode = "liveMode";
                }
            }
            if (bundle.containsKey("vantiv_credentials")) {
                vantivCredetials = (PaymentItem) bundle.getSerializable("vantiv_credentials");
            }

            if (bundle.containsKey("authorize_profile_details")) {
                authorizeProfileResponse = (AuthorizeProfileResponse) bundle.getSerializable("authorize_profile_details");
            }

            // no_cards set to true pre-checks the default box, so a customer's first card is sent
            // as the default. False or absent leaves the box unchecked.
            if (bundle.containsKey("no_cards")) {

                if (bundle.getBoolean("no_cards")) {
                    cbMarkDefault.setChecked(true);
                }
            }
        }

        imgNavBack.setOnClickListener(this);
        btnCardCancel.setOnClickListener(this);
        btnCardSave.setOnClickListener(this);
        addObservers();
        APICallSingleton.getInstance(activityContext).makeAddressListRequest(activityContext);
        edtMonth.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Skips empty text so that clearing the field never reaches parseInt.
                if (!s.toString().equalsIgnoreCase("")) {
                    // Values above 12 are cleared with a toast. "00" passes here and is rejected
                    // at Save by the selectedMonth < 1 check.
                    if (Integer.parseInt(s.toString()) > 12) {
                        Utility.showToast("Enter Valid Month", activityContext);
                        edtMonth.setText("");
                    } else if (s.length() == 2) {
                        edtYear.requestFocus();
                    }
                }


            }
        });
        edtYear.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Backspace on an already empty year field sends focus back to the month.
                if ((keyCode == KeyEvent.KEYCODE_DEL)) {
                    if (edtYear.getText().toString().equalsIgnoreCase("")) {
                        edtMonth.requestFocus();
                    }

                }
                // Returning false lets the delete key go on to its normal handling.
                return false;
            }
        });
        edtYear.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // edtYearString remembers the last non-empty year. When the field becomes empty
                // after holding a value, focus returns to the month.
                if (s.toString().equalsIgnoreCase("")) {
                    if (!edtYearString.equalsIgnoreCase("")) {
                        edtMonth.requestFocus();
                    }
                } else {
                    edtYearString = edtYear.getText().toString();
                }


            }
        });
        edtCardDigit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the field puts the cursor at the end, where the spacing logic below
                // expects edits to happen.
                edtCardDigit.setSelection(edtCardDigit.getText().length());
            }
        });
        edtCardDigit.addTextChangedListener(new TextWatcher() {
            private static final char space = ' ';

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ArrayList<String> regex = getCardPAttresn();
                // Remove spacing char
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    final char c = s.charAt(s.length() - 1);
                    if (space == c) {
                        s.delete(s.length() - 1, s.length());
                    }
                }
                // Insert char where needed.
                if (s.length() > 0 && (s.length() % 5) == 0) {
                    char c = s.charAt(s.length() - 1);
                    // Only if its a digit where there should be a space we insert a space
                    if (Character.isDigit(c) && TextUtils.split(s.toString(), String.valueOf(space)).length <= 3) {
                        s.insert(s.length() - 1, String.valueOf(space));
                    }
                }
                // Tests the digits without spaces against each pattern in order. Every miss clears
                // all highlights, and the first match highlights its logo and stops the loop.
                for (int i = 0; i < regex.size(); i++) {
                    if (s.toString().replace(" ", "").matches(regex.get(i))) {


                        setCardBgUnselected();


                        if (i == 0) {
                            imgTypeVisa.setBackground(getResources().getDrawable(R.drawable.vivid_color_bg_card));
                            // 19 characters hold 16 digits plus 3 gaps. setFilters replaces the
                            // whole filter array.
                            edtCardDigit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                            validTypeCard = true;

                        } else if (i == 1) {
                            imgTypeMaster.setBackground(getResources().getDrawable(R.drawable.vivid_color_bg_card));
                            edtCardDigit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                            validTypeCard = true;

                        } else if (i == 2) {
                            imgTypeAmerican.setBackground(getResources().getDrawable(R.drawable.vivid_color_bg_card));
                            // 18 characters hold 15 digits plus 3 gaps in the 4-4-4-3 spacing.
                            edtCardDigit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
                            validTypeCard = true;

                        } else if (i == 3) {
                            imgTypeDiscover.setBackground(getResources().getDrawable(R.drawable.vivid_color_bg_card));
                            edtCardDigit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
                            validTypeCard = true;

                        }
                        break;

                    } else {
                        // With no match at all, the last miss leaves validTypeCard false, so Save
                        // rejects the number.
                        setCardBgUnselected();
                    }
                }
            }
        });
        // Prefills names, phone and country from the cached home response. Any exception, for
        // example when that response is absent, is swallowed and leaves the fields as they are.
        try {
            APICallSingleton.getInstance(activityContext);
            CustomerInfo customerInfo = APICallSingleton.getStoreGetHomeResponse().getCustomerInfo();
            edtFirstName.setText(customerInfo.getFirstName());
            edtLastName.setText(customerInfo.getLastName());
            edtPhoneNo.setText(customerInfo.getContactNo());
            APICallSingleton.getInstance(activityContext);
            edtCountry.setText(APICallSingleton.getStoreGetHomeResponse().getCountry());
        }catch (Exception e){}
        // The phone filter is installed after the prefill, so the stored contact number is shown
        // as it is and is not run through the formatter.
        edtPhoneNo.setFilters(new InputFilter[]{filter});
    }

    private void setCardBgUnselected() {
        // Resets all four card logos to the plain background and clears validTypeCard, so it must
        // run before a logo is highlighted.
        imgTypeVisa.setBackground(getResources().getDrawable(R.drawable.card_bg));
        imgTypeMaster.setBackground(getResources().getDrawable(R.drawable.card_bg));
        imgTypeAmerican.setBackground(getResources().getDrawable(R.drawable.card_bg));
        imgTypeDiscover.setBackground(getResources().getDrawable(R.drawable.card_bg));
        validTypeCard = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On success, the place name fills the address line, and PlacesDetails looks up the full
        // address by place ID with the key from keysResponse; the city, zip and state arrive later
        // through GoogleAddressObserver.
        if (resultCode == RESULT_OK) {
            Place place = Autocomplete.getPlaceFromIntent(data);
            // Hides the fragment's clear button, which would otherwise show once the field holds
            // text.
            View btnClear = autocompleteFragment.getView().findViewById(R.id.places_autocomplete_clear_button);
            btnClear.setVisibility(View.GONE);
            edtAddress.setText(place.getName());
            PlacesDetails placesDetails = new PlacesDetails();
            placesDetails.getAddressFromPlaceId(place.getId(), AddNewPaymentMethod.this,keysResponse.getGCPKey());
        } else if (resultCode == AutocompleteActivity.RESULT_ERROR) {
            Status status = Autocomplete.getStatusFromIntent(data);
            Log.e("PaymentLog", status.getStatusMessage());
        }

        // Fetches the fragment again and restores its field list after every result, whether it
        // succeeded, failed or was cancelled.
        autocompleteFragment = (AutocompleteSupportFragment) getSupportFragmentManager().findFragmentById(R.id.autocomplete_fragment);
        autocompleteFragment.setPlaceFields(Arrays.asList(Place.Field.ID, Place.Field.NAME));
    }

    /**
     * Each pattern needs at least seven digits before it matches: "4111111" is Visa, "5212345"
     * Master, "3712345" American and "6011123" or "6512345" Discover. The order of the list is the
     * index that the watcher maps to a logo.
     */
    private ArrayList<String> getCardPAttresn() {

        // Cards REGEXP
        String visa = "^4[0-9]{6,}$";
        String master = "^5[1-5][0-9]{5,}$";
        String american = "^3[47][0-9]{5,}$";
        String discover = "^6(?:011|5[0-9]{2})[0-9]{3,}$";

        final ArrayList<String> cards = new ArrayList<String>();
        cards.add(visa);
        cards.add(master);
        cards.add(american);
        cards.add(discover);

        return cards;
    }

    /**
     * Runs the checks in order and stops at the first failure with a toast. Only when all pass
     * does it look for a duplicate of a card already on the profile.
     */
    private boolean validateCardDetails() {
        boolean isValidate = false;
        String cardNo = edtCardDigit.getText().toString().replaceAll(" ", "");
        String cardCvv = edtCardCVV.getText().toString();
        if (TextUtils.isEmpty(cardNo)) {
            Utility.showToast("" + getString(R.string.entercardno), activityContext);
        } else if (cardNo.length() < 10 || !validTypeCard) {
            Utility.showToast("" + getString(R.string.entervalidcardno), activityContext);
        } else if (edtMonth.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.entermonth), activityContext);
        } else if (edtMonth.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.entermonth), activityContext);
        } else if (edtYear.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.enteryear), activityContext);
        } else if (edtFirstName.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.enterfname), activityContext);
        } else if (edtLastName.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.enterlname), activityContext);
        } else if (edtAddress.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.enteraddress), activityContext);
        } else if (edtAddressCity.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.entercity), activityContext);
        } else if (edtAddressState.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.enterstate), activityContext);
        } else if (edtAddressZip.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.enterzip), activityContext);
        } else if (edtPhoneNo.getText().toString().equalsIgnoreCase("")) {
            Utility.showToast("" + getString(R.string.enterphno), activityContext);
        } else {
            isValidate=true;
            // A card counts as a duplicate when its first six digits equal a stored issuer number
            // and its last four equal the last four of that stored card number.
            if (authorizeProfileResponse != null && authorizeProfileResponse.getProfile() != null && authorizeProfileResponse.getProfile().getPaymentProfiles().size() > 0) {
                for (int i = 0; i < authorizeProfileResponse.getProfile().getPaymentProfiles().size(); i++) {
                    CreditCard creditCard = authorizeProfileResponse.getProfile().getPaymentProfiles().get(i).getPayment().getCreditCard();
                    String issuerNo = creditCard.getIssuerNumber();
                    String newIssueNumber = cardNo.substring(0, 6);

                    // Math.max keeps the substring start at 0 when a stored number has fewer than
                    // four characters.
                    String actualCArdNumber = creditCard.getCardNumber().substring(Math.max(creditCard.getCardNumber().length() - 4, 0));
                    String enteredCardNumber = cardNo.substring(Math.max(cardNo.length() - 4, 0));
                    // Each matching stored card shows the toast and forces the result to false.
                    if (issuerNo.equalsIgnoreCase(newIssueNumber) && actualCArdNumber.equalsIgnoreCase(enteredCardNumber)) {
                        isValidate = false;
                        Utility.showToast("" + getString(R.string.cardalreadyadded), activityContext);
                    }

                }
            }
        }

        return isValidate;
    }

    /**
     * Registers with nine shared Observable singletons; update() tells them apart by instanceof.
     */
    private void addObservers() {
        CreateAuthorizeProfileObserver.getSharedInstance().addObserver(this);
        CreateAuthorizePaymentProfileObserver.getSharedInstance().addObserver(this);
        PaymentInsertObserver.getSharedInstance().addObserver(this);
        AddressListObserver.getSharedInstance().addObserver(this);
        VantivAddAccountObserver.getSharedInstance().addObserver(this);
        VantivAuthorizeObserver.getSharedInstance().addObserver(this);
        GoogleAddressObserver.getSharedInstance().addObserver(this);
        GCPKeysObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Mirrors addObservers. java.util.Observable keeps a reference to each observer, so each one
     * is removed here to stop the singletons holding and calling this activity after it is
     * destroyed.
     */
    private void deleteObservers() {
        CreateAuthorizeProfileObserver.getSharedInstance().deleteObserver(this);
        CreateAuthorizePaymentProfileObserver.getSharedInstance().deleteObserver(this);
        PaymentInsertObserver.getSharedInstance().deleteObserver(this);
        AddressListObserver.getSharedInstance().deleteObserver(this);
        VantivAddAccountObserver.getSharedInstance().deleteObserver(this);
        VantivAuthorizeObserver.getSharedInstance().deleteObserver(this);
        GoogleAddressObserver.getSharedInstance().deleteObserver(this);
        GCPKeysObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    /**
     * Builds a createCustomerProfileRequest that nests the card and billing data inside a new
     * profile keyed by the stored user id and email. The progress dialog is shown only after every
     * put succeeds; a JSONException prints the stack trace and sends nothing. The reply comes back
     * through CreateAuthorizeProfileObserver.
     */
    private void createAuthorizeProfile() {
        JSONObject mainObject = new JSONObject();
        JSONObject createCustomerProfileRequest = new JSONObject();
        JSONObject merchantAuthentication = new JSONObject();
        JSONObject profile = new JSONObject();
        JSONObject paymentProfiles = new JSONObject();
        JSONObject billTo = new JSONObject();
        JSONObject payment = new JSONObject();
        JSONObject creditCard = new JSONObject();
        String cardNo = edtCardDigit.getText().toString().replaceAll(" ", "");
        try {
            creditCard.put("cardNumber", cardNo);
            creditCard.put("expirationDate", cardExpDate);
            billTo.put("firstName", edtFirstName.getText().toString());
            billTo.put("lastName", edtLastName.getText().toString());
            billTo.put("address", edtAddress.getText().toString().trim());
            billTo.put("city", edtAddressCity.getText().toString());
            billTo.put("state", edtAddressState.getText().toString());
            billTo.put("zip", edtAddressZip.getText().toString());
            // The phone number is passed through Utility.removeNumberFormation, which handles the
            // "(xxx) xxx-xxxx" text made by the phone filter.
            billTo.put("phoneNumber", Utility.removeNumberFormation(edtPhoneNo.getText().toString()));
            payment.put("creditCard", creditCard);
            paymentProfiles.put("customerType", "individual");
            paymentProfiles.put("billTo", billTo);
            paymentProfiles.put("payment", payment);
            // The default flag follows the checkbox, which onCreate pre-checks when no_cards is
            // true.
            paymentProfiles.put("defaultPaymentProfile", cbMarkDefault.isChecked());
            profile.put("merchantCustomerId", SharedPrefencesSingleton.getInstance(activityContext).getUserId());
            profile.put("description", "");
            profile.put("email", SharedPrefencesSingleton.getInstance(activityContext).getEmailId());
            profile.put("paymentProfiles", paymentProfiles);
            merchantAuthentication.put("name", authorize.Credential2);
            merchantAuthentication.put("transactionKey", authorize.Credential1);
            createCustomerProfileRequest.put("merchantAuthentication", merchantAuthentication);
            createCustomerProfileRequest.put("profile", profile);
            createCustomerProfileRequest.put("validationMode",patmentMode);
            mainObject.put("createCustomerProfileRequest", createCustomerProfileRequest);
            Utility.showORHideDialog(true, "");
            AuthorizeAPICallSingleton.getInstance(activityContext).createCustomerProfile(activityContext, mainObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the same card and billing data as createAuthorizeProfile, but as one payment profile
     * attached to authorizeProfileId. The reply comes back through
     * CreateAuthorizePaymentProfileObserver.
     */
    private void createAuthorizePaymentProfile() {
        JSONObject mainObject = new JSONObject();
        JSONObject createCustomerPaymentProfileRequest = new JSONObject();
        JSONObject merchantAuthentication = new JSONObject();
        JSONObject paymentProfile = new JSONObject();
        JSONObject billTo = new JSONObject();
        JSONObject payment = new JSONObject();
        JSONObject creditCard = new JSONObject();
        String cardNo = edtCardDigit.getText().toString().replaceAll(" ", "");
        try {
            creditCard.put("cardNumber", cardNo);
            creditCard.put("expirationDate", cardExpDate);
            billTo.put("firstName", edtFirstName.getText().toString());
            billTo.put("lastName", edtLastName.getText().toString());
            billTo.put("address", edtAddress.getText().toString().trim());
            billTo.put("city", edtAddressCity.getText().toString());
            billTo.put("state", edtAddressState.getText().toString());
            billTo.put("zip", edtAddressZip.getText().toString());
            billTo.put("phoneNumber", Utility.removeNumberFormation(edtPhoneNo.getText().toString()));
            paymentProfile.put("billTo", billTo);
            payment.put("creditCard", creditCard);
            paymentProfile.put("payment", payment);
            paymentProfile.put("defaultPaymentProfile", cbMarkDefault.isChecked());
            merchantAuthentication.put("name", authorize.Credential2);
            merchantAuthentication.put("transactionKey", authorize.Credential1);
            createCustomerPaymentProfileRequest.put("merchantAuthentication", merchantAuthentication);
            // authorizeProfileId is non-empty on this path, because onClick calls this method only
            // when it is.
            createCustomerPaymentProfileRequest.put("customerProfileId", authorizeProfileId);
            createCustomerPaymentProfileRequest.put("paymentProfile", paymentProfile);
            createCustomerPaymentProfileRequest.put("validationMode", patmentMode);
            mainObject.put("createCustomerPaymentProfileRequest", createCustomerPaymentProfileRequest);
            Utility.showORHideDialog(true, "");
            AuthorizeAPICallSingleton.getInstance(activityContext).createCustomerPaymentProfile(activityContext, mainObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Back and cancel both just close the screen. Save runs validation, an expiry check and
        // then the requests for the back ends present.
        switch (v.getId()) {
            case R.id.img_nav_back:
            case R.id.btn_card_cancel:
                finish();
                break;
            case R.id.btn_card_save:
                if (validateCardDetails()) {
                    // Calendar.MONTH is zero-based, so one is added to compare with the typed
                    // month.
                    Calendar calendar = Calendar.getInstance();
                    int year = calendar.get(Calendar.YEAR);
                    int month = calendar.get(Calendar.MONTH);
                    month = month + 1;

                    int selectedMonth = Integer.parseInt(edtMonth.getText().toString());
                    int selectedYear = Integer.parseInt(edtYear.getText().toString());

                    // substring(2) keeps the last two digits of the four-digit year, matching the
                    // two-digit year typed by the user.
                    String yearString = String.valueOf(year).substring(2);
                    int yearLastDigits = Integer.parseInt(yearString);

                    // Rejects month 0 and any year earlier than the current one.
                    if (selectedMonth < 1 || selectedYear < yearLastDigits) {
                        Utility.showToast("" + getString(R.string.entervalidexpirydate), AddNewPaymentMethod.this);
                        return;
                    }
                    // In the current year, a month before the current month is rejected; the
                    // current month itself is accepted.
                    if (selectedYear == yearLastDigits && selectedMonth < month) {
                        Utility.showToast("" + getString(R.string.entervalidexpirydate), AddNewPaymentMethod.this);
                        return;
                    }

                    if (authorizeDetails != null) {
                        // A single-digit month gets a leading zero: month "7" and year "YY" give
                        // "20YY-07".
                        if (edtMonth.getText().toString().length() == 2) {
                            cardExpDate = "20" + edtYear.getText().toString() + "-" + edtMonth.getText().toString();
                        } else {
                            cardExpDate = "20" + edtYear.getText().toString() + "-0" + edtMonth.getText().toString();
                        }

                        // With no stored profile id the whole customer profile is created;
                        // otherwise a payment profile is added to the existing one.
                        if (TextUtils.isEmpty(authorizeProfileId)) {
                            createAuthorizeProfile();
                        } else {
                            createAuthorizePaymentProfile();
                        }
                    }
                    // Checked independently of the Authorize branch, so when both credential
                    // extras were passed both requests are sent.
                    if (vantivCredetials != null) {
                        Utility.showORHideDialog(true, "");
                        VantivApiCalls.getInstance(activityContext).vantivCreateTransactionSetupId(activityContext, vantivCredetials, "" + SharedPrefencesSingleton.getInstance(activityContext).getUserId(), getVantivCardDetails());
                    }
                }
                break;

        }

    }

    /**
     * Builds a fresh card item at each call; it is used for the transaction setup and again when
     * the account is created. Unlike the Authorize requests, the phone keeps its typed formatting
     * here.
     */
    private VantivCardItem getVantivCardDetails() {
        VantivCardItem vantivCardItem = new VantivCardItem();
        vantivCardItem.setBillingName(edtFirstName.getText().toString() + " " + edtLastName.getText().toString());
        vantivCardItem.setBillingAddress1(edtAddress.getText().toString());
        vantivCardItem.setBillingCity(edtAddressCity.getText().toString());
        vantivCardItem.setBillingState(edtAddressState.getText().toString());
        vantivCardItem.setBillingPhone(edtPhoneNo.getText().toString());
        vantivCardItem.setBillingZipcode(edtAddressZip.getText().toString());
        vantivCardItem.setCardNo(edtCardDigit.getText().toString().replaceAll(" ", ""));
        vantivCardItem.setExpirationMonth(edtMonth.getText().toString());
        vantivCardItem.setExpirationYear(edtYear.getText().toString());
        return vantivCardItem;
    }

    /**
     * Records the Authorize profile id with the given payment type id. The insert is always marked
     * default, and its reply arrives through PaymentInsertObserver.
     */
    private void callMakePaymentInsert(String profileId, int paymenttypeId) {
        Utility.showORHideDialog(true, "");
        PaymentInsertRequest paymentInsertRequest = new PaymentInsertRequest();
        paymentInsertRequest.setUserProfileId(profileId);
        paymentInsertRequest.setDefault(true);
        paymentInsertRequest.setPaymentTypeId(paymenttypeId);
        APICallSingleton.getInstance(activityContext).makePaymentInsert(activityContext, paymentInsertRequest);
    }

    /**
     * A single entry point for all nine observables. Each branch checks the source with
     * instanceof, so one notification runs only its own branch.
     */
    @Override
    public void update(Observable arg0, Object arg1) {
        // Runs the handling on the main thread, whichever thread notified, because every branch
        // touches views or dialogs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (arg0 instanceof CreateAuthorizeProfileObserver && arg1 != null) {
                        AuthorizeCreateCusotmerProfileResponse authorizeCreateCusotmerProfileResponse = (AuthorizeCreateCusotmerProfileResponse) arg1;
                        // On "Ok", the new customer profile id is recorded with payment type 1.
                        if (authorizeCreateCusotmerProfileResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                            callMakePaymentInsert(authorizeCreateCusotmerProfileResponse.getCustomerProfileId(), 1);
                        } else {
                            // Profile already exists: the message text carries the existing profile id
                            if (authorizeCreateCusotmerProfileResponse.getMessages().getMessage().get(0).getCode().equalsIgnoreCase("E00039")) {
                                // Keeps every digit of the message text, so text such as "ID
                                // 123456 exists" gives "123456".
                                String id = authorizeCreateCusotmerProfileResponse.getMessages().getMessage().get(0).getText().replaceAll("[^0-9]", "");
                                // Makes the later PaymentInsertObserver branch show authid_found
                                // instead of cardadded. Nothing in this class sets it back to
                                // false.
                                isAuthFound = true;
                                callMakePaymentInsert(id, 1);
                            } else if (!TextUtils.isEmpty(authorizeCreateCusotmerProfileResponse.getMessages().getMessage().get(0).getText())) {
                                Utility.showORHideDialog(false, "");
                                showMessageInfoDialogue("" + authorizeCreateCusotmerProfileResponse.getMessages().getMessage().get(0).getText());
                            } else {
                                Utility.showORHideDialog(false, "");
                                showMessageInfoDialogue("" + getString(R.string.auth_default_err_msg));
                            }
                        }

                    }
                    if (arg0 instanceof GCPKeysObserver) {
                        keysResponse = (GCPResponse) arg1;
                        // Places must be initialized with this key before the autocomplete
                        // fragment can return results.
                        Places.initialize(getApplicationContext(), keysResponse.getGCPKey());
                        Places.createClient(AddNewPaymentMethod.this);
                    }
                    if (arg0 instanceof CreateAuthorizePaymentProfileObserver) {
                        AuthorizeCreatePaymentProfileResponse authorizeCreatePaymentProfileResponse = (AuthorizeCreatePaymentProfileResponse) arg1;
                        if (authorizeCreatePaymentProfileResponse.getMessages().getResultCode().equalsIgnoreCase("Ok")) {
                            // Records the profile id from the reply with payment type 1, as in the
                            // new-profile branch.
                            callMakePaymentInsert(authorizeCreatePaymentProfileResponse.getCustomerProfileId(), 1);
                        } else if (!TextUtils.isEmpty(authorizeCreatePaymentProfileResponse.getMessages().getMessage().get(0).getText())) {
                            Utility.showORHideDialog(false, "");
                            showMessageInfoDialogue("" + authorizeCreatePaymentProfileResponse.getMessages().getMessage().get(0).getText());
                        } else {
                            Utility.showORHideDialog(false, "");
                            showMessageInfoDialogue("" + getString(R.string.auth_default_err_msg));
                        }
                    }
                    if (arg0 instanceof GoogleAddressObserver) {

                        // The address line itself was already set from the place name in
                        // onActivityResult; only city, zip and state come from here.
                        GoogleAddress googleAddress = (GoogleAddress) arg1;
                        edtAddressCity.setText(googleAddress.getCity());
                        edtAddressZip.setText(googleAddress.getZipCode());
                        edtAddressState.setText(googleAddress.getState());
                        Log.e("PaymentLog", "Place: " + googleAddress);
                    }
                    if (arg0 instanceof PaymentInsertObserver) {
                        // The insert ends both the Authorize and the Vantiv flows: it hides the
                        // dialog and shows the success dialog, whose OK closes the screen.
                        Utility.showORHideDialog(false, "");
                        if (!isAuthFound) {
                            showSuccessDialogue("" + getString(R.string.cardadded));
                        } else {
                            showSuccessDialogue("" + getString(R.string.authid_found));
                        }

                    }
                    if (arg0 instanceof AddressListObserver) {
                        if (arg1 != null) {
                            AddressListResponse addressListResponse = (AddressListResponse) arg1;
                            ListAddress defaultAddress;
                            if (addressListResponse != null && addressListResponse.getListAddress() != null) {
                                // The loop does not break, so when several addresses are flagged
                                // default the last one fills the fields. Each fill overwrites
                                // whatever the user had typed.
                                for (int i = 0; i < addressListResponse.getListAddress().size(); i++) {
                                    if (addressListResponse.getListAddress().get(i).getIsDefault()) {
                                        defaultAddress = addressListResponse.getListAddress().get(i);
                                        edtAddress.setText(defaultAddress.getAddress1());
                                        edtAddressCity.setText(defaultAddress.getCity());
                                        edtAddressState.setText(defaultAddress.getState());
                                        edtAddressZip.setText(defaultAddress.getZip());
                                    }
                                }

                            }
                        }

                    }
                    if (arg0 instanceof VantivAddAccountObserver) {
                        Gson gson = new Gson();
                        // The reply is read back as JSON from arg1.toString().
                        VantivPaymentResponse addAccountResponse = gson.fromJson(arg1.toString(), VantivPaymentResponse.class);
                        Utility.showORHideDialog(true, "");
                        PaymentInsertRequest paymentInsertRequest = new PaymentInsertRequest();
                        paymentInsertRequest.setUserProfileId("" + SharedPrefencesSingleton.getInstance(activityContext).getUserId());
                        paymentInsertRequest.setDefault(true);
                        paymentInsertRequest.setPaymentTypeId(7);
                        paymentInsertRequest.setCardDefault(cbMarkDefault.isChecked());
                        // This second call replaces the user id set above, so the insert carries
                        // the Vantiv payment account ID with payment type 7.
                        paymentInsertRequest.setUserProfileId(addAccountResponse.getVantivResponsePaymentAction().getPaymentAccountID());
                        // Express response code "0" means success here; only then is the card
                        // recorded, otherwise the user is asked for valid card details.
                        if (addAccountResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                            Utility.showORHideDialog(true, "");
                            APICallSingleton.getInstance(activityContext).makePaymentInsert(activityContext, paymentInsertRequest);
                        } else {
                            Utility.showORHideDialog(false, "");
                            showMessageInfoDialogue("" + getString(R.string.plzetervalidcarddetails));
                        }

                    }
                    if (arg0 instanceof VantivAuthorizeObserver) {
                        boolean isMatch = false;
                        Gson gson = new Gson();
                        VantivAuthorizationResponse vantivAuthorizationResponse = gson.fromJson(arg1.toString(), VantivAuthorizationResponse.class);

                        // A non-"0" code ends the flow with unabletoprocesscard.
                        if (vantivAuthorizationResponse.getExpressResponseCode().equalsIgnoreCase("0")) {
                            // Parses the static AvsCvvValidate JSON. Its first item's AVS and CVV
                            // lists are copied into vantivCredetials only where those lists are
                            // null, and the copies stay for later attempts.
                            PaymentItemListResponse paymentItemListResponse = getResponseModelFromStaticJson(AvsCvvValidate.avsCvvValidateResponse);
                            if (vantivCredetials.getaVSInfo() == null) {
                                vantivCredetials.setaVSInfo(paymentItemListResponse.getPaymentItem().get(0).getaVSInfo());
                            }
                            if (vantivCredetials.getcVVInfo() == null) {
                                vantivCredetials.setcVVInfo(paymentItemListResponse.getPaymentItem().get(0).getcVVInfo());
                            }
                            // Looks for the first AVS entry whose code equals the card's AVS
                            // response code; that entry alone decides the outcome.
                            for (int i = 0; i < vantivCredetials.getaVSInfo().size(); i++) {
                                if (vantivAuthorizationResponse.getCard().getAVSResponseCode().equalsIgnoreCase(vantivCredetials.getaVSInfo().get(i).getAvsCode())) {
                                    isMatch = true;
                                    // A valid entry shows its message, if it has one, then creates
                                    // the account with this transaction ID. The progress dialog
                                    // stays up until VantivAddAccountObserver reports.
                                    if (vantivCredetials.getaVSInfo().get(i).isValid()) {
                                        if (!vantivCredetials.getaVSInfo().get(i).getaVSMessage().equalsIgnoreCase("")) {
                                            showMessageInfoDialogue(vantivCredetials.getaVSInfo().get(i).getaVSMessage());
                                        }
                                        VantivApiCalls.getInstance(activityContext).vantivCreateAccount(activityContext, vantivCredetials, "" + SharedPrefencesSingleton.getInstance(activityContext).getUserId(), getVantivCardDetails(), vantivAuthorizationResponse.getTransaction().getTransactionID());
                                    } else {
                                        showMessageInfoDialogue(vantivCredetials.getaVSInfo().get(i).getaVSMessage());
                                        Utility.showORHideDialog(false, "");
                                    }
                                    break;
                                }
                            }

                            // An AVS code missing from the list is treated as a failure.
                            if (!isMatch) {
                                showMessageInfoDialogue("" + getString(R.string.unabletoprocesscard));
                                Utility.showORHideDialog(false, "");
                            }
                        } else {
                            Utility.showORHideDialog(false, "");
                            showMessageInfoDialogue("" + getString(R.string.unabletoprocesscard));
                        }

                    }


                    if (arg0 instanceof ErrorObserver) {
                        // Any error report just hides the progress dialog; the error text is not
                        // shown from here.
                        Utility.showORHideDialog(false, "");
                    }
                } catch (Exception e) {
                    Log.e("PaymentLog","e:"+e);
                    Utility.showORHideDialog(false, "");
                }


            }


        });

    }

    /**
     * Set only in the profile-already-exists branch of update().
     */
    private boolean isAuthFound;
    /**
     * The last non-empty year text, used by the year watcher to tell a clearing edit from a field
     * that was always empty.
     */
    String edtYearString = "";
    // Formats the phone number as "(xxx) xxx-xxxx" while typing
    InputFilter filter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // "(xxx) xxx-xxxx" is 14 characters, so any insert at position 14 or later is
            // rejected, which limits the number to ten digits.
            if (dstart > 13) {
                return "";
            }
            // An empty source is a deletion and falls through to be accepted unchanged.
            if (source.length() > 0) {
                if (Character.isDigit(source.charAt(0))) {
                    // When more than one character arrives, as from a paste, the lookbehind split
                    // breaks it into single characters and only the last one is kept.
                    if (source.toString().length() > 1) {
                        String oldString = source.toString();
                        char[] newValue = oldString.toCharArray();
                        String[] newChars = oldString.split("(?<=.)");
                        int newStringLenth = newChars.length;
                        source = newChars[newStringLenth - 1];

                    }
                    // The prefix depends on the current length. Typing 1234567890 into an empty
                    // field gives "(1", "(12", "(123", then at length 4 ") 4" makes "(123) 4", and
                    // at length 9 "-7" makes "(123) 456-7", ending as "(123) 456-7890".
                    if (edtPhoneNo.getText().toString().length() < 1) {
                        return "(" + source;
                    } else if (edtPhoneNo.getText().toString().length() > 1 && edtPhoneNo.getText().toString().length() <= 3) {
                        return source;
                    } else if (edtPhoneNo.getText().toString().length() > 3 && edtPhoneNo.getText().toString().length() <= 6) {
                        if (dest.toString().contains(") ")) {
                            return source;
                        } else return ") " + source;
                    } else if (edtPhoneNo.getText().toString().length() > 6 && edtPhoneNo.getText().toString().length() <= 8) {
                        return source;
                    } else if (edtPhoneNo.getText().toString().length() > 8) {
                        if (dest.toString().contains("-")) {
                            return source;
                        } else return "-" + source;
                    }

                } else {
                    // Non-digit characters are dropped, so only the formatter adds brackets,
                    // spaces and the dash.
                    return "";
                }

            }
            // Also reached when the field holds exactly one character, the "(", where the next
            // digit is accepted with no prefix.
            return source;
        }
    };

    @Override
    public void onOkClicked(boolean isOk) {
    // Closes the screen whatever isOk is; this is the last step of both save flows.
    finish();
    }

    private void showSuccessDialogue(String msg) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("success_info", msg);
        SuccessDialogue successDialogue = new SuccessDialogue();
        successDialogue.setArguments(bundle);
        // Not cancelable, so the user has to press OK, which reaches onOkClicked and closes the
        // screen.
        successDialogue.setCancelable(false);
        successDialogue.show(fragmentManager, "fragment_edit_ratng");
    }

    public static PaymentItemListResponse getResponseModelFromStaticJson(String rsp) {
        // Turns a JSON string into a PaymentItemListResponse with Gson. update() uses it for the
        // fallback AVS and CVV lists.
        return new Gson().fromJson(rsp, PaymentItemListResponse.class);
    }

    public void showMessageInfoDialogue(String msg) {
        // Passes the message to the shared Utility dialog on this activity's fragment manager.
        Utility.showMessageInfoDialogue(msg, getSupportFragmentManager());
    }
}
