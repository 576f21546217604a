/*
 * Lets the user pick phone contacts and send them an SMS invite. onCreate reads the invite
 * details, which arrive as JSON in the intent. showContacts then asks for the contacts permission
 * if needed, queries the phone rows and hands the cursor to LoadContact, which reads it on a
 * worker thread and builds the adapter on the main thread. The search field filters that adapter
 * once it exists. Tapping send reports the chosen numbers to the server through APICallSingleton
 * and opens an SMS composer with the invite text; the reward reply comes back through
 * InviteObserver to update.
 */
package com.galnevel.liquorworld.Refer;

import android.Manifest;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Models.Contacts;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.InviteObserver;
import com.galnevel.liquorworld.Pojo.Request.Invite.UserInviteRequest;
import com.galnevel.liquorworld.Pojo.Response.Invite.InviteResponse;
import com.galnevel.liquorworld.Pojo.Response.Invite.UserInviteResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;

public class FetchContactsActivity extends AppCompatActivity implements View.OnClickListener, Observer {
    @BindView(R.id.rv_contacts_list)
    RecyclerView rvContactsList;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.btn_send_msg)
    Button btnSendMsg;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    SearchView search;

    private RecyclerView.LayoutManager layoutManager;
    ContactsAdapter adapter;
    /**
     * Holds the contacts read from the cursor. LoadContact replaces it with the reordered list,
     * which the adapter then shares and filters in place.
     */
    ArrayList<Contacts> selectUsers;
    Context activityContext;
    /**
     * Opened by showContacts, then read and closed by LoadContact, so it must be set before the
     * task runs.
     */
    Cursor phones;
    private final static int PERMISSIONS_REQUEST_READ_CONTACTS = 100;
    InviteResponse inviteResponse;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.invite_contacts_list);
        activityContext = this;
        ButterKnife.bind(this);
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        addObservers();
        // The extra is the JSON string that InviteFriendsActivity puts under this key; a missing
        // extra or JSON null gives null here.
        inviteResponse = new Gson().fromJson(getIntent().getStringExtra("InviteModel"), InviteResponse.class);
        if (inviteResponse == null) {
            // The invite details had not arrived when the option was tapped.
            Utility.showToast(getString(R.string.account_invite_not_loaded), activityContext);
            finish();
            return;
        }

        imgNavBack.setOnClickListener(this);
        imgCart.setVisibility(View.GONE);
        btnSendMsg.setOnClickListener(this);
        // If Color.parseColor rejects AppConstants.themeColor, the exception is logged and both
        // views keep their default colours.
        try {
            btnSendMsg.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            toolbarLayout.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
        }catch (Exception e){
            Log.e("exx:",""+e.getMessage());
        }

        tvToolbarTitle.setText("Contacts");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        selectUsers = new ArrayList<>();
        // The list appears only when LoadContact finishes, so the adapter is still null while the
        // search box is being set up.
        showContacts();
        searchView();

    }

    private void searchView() {
        search = findViewById(R.id.searchView);
        // Looks up the SearchView's inner text field by its framework id so that its text colour,
        // hint colour and padding can be set.
        int id = search.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = search.findViewById(id);
        textView.setTextColor(Color.BLACK);
        textView.setHintTextColor(getResources().getColor(R.color.striked_price));
        textView.setPadding(10, 0, 0, 0);
        search.setQueryHint("Search by Name");
        search.setPadding(10, 0, 0, 0);
        search.setBackgroundColor(Color.parseColor("#ffffff"));

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        search.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        search.setIconifiedByDefault(false);
        search.clearFocus();
        // Use reflection to get field mCloseButton from SearchView
        try {
            // mCloseButton is a private field of the framework SearchView. If it is absent or
            // unreadable, the exception is swallowed and the close button keeps its default look.
            Field searchField = SearchView.class.getDeclaredField("mCloseButton");
            searchField.setAccessible(true);
            ImageView closeBtn = (ImageView) searchField.get(search);
            closeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    search.setQuery("", false);
                    search.setIconified(false);
                }
            });
            if (closeBtn != null) {


                closeBtn.setEnabled(false);
                closeBtn.setImageDrawable(getResources().getDrawable(R.drawable.white_img));
            }
        } catch (Exception ignored) {
        }

        search.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null until LoadContact finishes, so text typed earlier does not
                // filter the list; the first change after loading does.
                if (adapter != null) {
                    adapter.filter(newText);
                }
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });

    }

    private void showContacts() {// Check the SDK version and whether the permission is already granted or not.
            if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, PERMISSIONS_REQUEST_READ_CONTACTS);
                //After this point you wait for callback in onRequestPermissionsResult(int, String[], int[]) overriden method
            } else {// Android version is lesser than 6.0 or the permission is already granted.
        // Phone.CONTENT_URI has one row per phone number, so a contact with two numbers gives two
        // rows. Rows come sorted by display name, A to Z.
        phones = getApplicationContext().getContentResolver().query(ContactsContract.CommonDataKinds
                .Phone.CONTENT_URI, null, null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");
            new LoadContact().execute();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_READ_CONTACTS) {
            // On grant, showContacts runs again and now takes the query branch. On denial only a
            // toast appears, and the list stays empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showContacts();
            } else {
                Toast.makeText(this, ""+getString(R.string.givepermission), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared observers from calling this finished activity.
        deleteObservers();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.btn_send_msg:
                // selectedlist holds the row numbers in tap order. If it is empty, or the list has
                // not loaded yet, only a hint is shown.
                if (adapter != null && adapter.selectedlist.size() != 0) {
                    // The recipients string is the numbers joined by commas, e.g. two numbers 111
                    // and 222 give "111,222". The same string goes to the server as toWhom and
                    // follows "smsto:".
                    String recipients = TextUtils.join(",", adapter.selectedlist);
                    // This counts entries, so a number selected in two rows counts twice.
                    String number = String.valueOf(adapter.selectedlist.size());
                    UserInviteRequest userInviteRequest = new UserInviteRequest();
                    userInviteRequest.setMedia("SMS");
                    userInviteRequest.setToWhom(recipients);
                    userInviteRequest.setNumberOfContacts(number);
                    // The server call is made before the composer opens, so it goes out even when
                    // no messaging app is found.
                    APICallSingleton.getInstance(activityContext).makeUserInvite(activityContext, userInviteRequest);
                    Uri smsUri = Uri.parse("smsto:"+recipients);
                    Intent smsIntent = new Intent(Intent.ACTION_VIEW, smsUri);
                    // The body is message, referral and download link joined by single spaces.
                    // inviteResponse is non-null here: onCreate closes the screen without it.
                    smsIntent.putExtra("sms_body", inviteResponse.getMessageForInvite() + " " + inviteResponse.getMyReferral()+" "+inviteResponse.getDownloadLink());
                    try {
                        startActivityForResult(smsIntent, 100);
                    } catch (ActivityNotFoundException e) {
                        Utility.showToast("No messaging app found", activityContext);
                    }
                } else {
                    Utility.showToast("" + getString(R.string.selectcontacts), activityContext);
                }
                break;
        }
    }

    private void addObservers() {
        // Clearing every InviteObserver observer also removes InviteFriendsActivity beneath this
        // screen, so the reward reply for this SMS invite is shown only here.
        InviteObserver.getSharedInstance().deleteObservers();
        InviteObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        InviteObserver.getSharedInstance().deleteObservers();
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        // Only InviteObserver notifications are handled; ErrorObserver ones reach this method and
        // are ignored. The payload is cast to UserInviteResponse, whose message type and reward
        // text fill a "Rewards" alert.
        if (observable instanceof InviteObserver) {
            UserInviteResponse response = (UserInviteResponse) o;
            Utility.showStatusAlert(activityContext, response.getMessageType(), "Rewards", response.getRewardMessage(), false);
            Log.d("GetRewardMessage", "" + response.getRewardMessage());
        }
    }

    class LoadContact extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... voids) {
            // This runs on a worker thread and only fills selectUsers; the views are touched
            // later, in onPostExecute on the main thread.
            if (phones != null) {
                Log.e("count", "" + phones.getCount());
                if (phones.getCount() == 0) {

                }
                while (phones.moveToNext()) {
                    String id = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
                    String name = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                    String phoneNumber = phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    Contacts contactModel = new Contacts();
                    contactModel.setName(name);
                    contactModel.setPhone(phoneNumber);
                    selectUsers.add(contactModel);
                }
                // The cursor is closed after one pass, so another load would need a fresh query
                // from showContacts.
                phones.close();
            } else {
                Log.e("Cursor close 1", "----------------");
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            ArrayList<Contacts> selectInUsersNew = new ArrayList<>();
            ArrayList<Contacts> removedNumber = new ArrayList<>();
            for (int i = 0; i < selectUsers.size(); i++) {
                Contacts contactModel = selectUsers.get(i);
                // Names made only of digits, such as "5551234" or "12.5", and blank names are set
                // aside and placed after the named contacts. Each group keeps its A-to-Z cursor
                // order.
                if (contactModel.getName().matches("\\d+(?:\\.\\d+)?") || contactModel.getName().trim().length() == 0) {
                    removedNumber.add(contactModel);
                    Log.d("Removed Contact", new Gson().toJson(contactModel));
                } else {
                    selectInUsersNew.add(contactModel);
                }
            }
            selectInUsersNew.addAll(removedNumber);
            selectUsers = selectInUsersNew;
            // The adapter keeps this same list as its cont, so its filter rewrites selectUsers.
            adapter = new ContactsAdapter(activityContext, layoutInflater, selectUsers);
            rvContactsList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            rvContactsList.setAdapter(adapter);
        }
    }
}
