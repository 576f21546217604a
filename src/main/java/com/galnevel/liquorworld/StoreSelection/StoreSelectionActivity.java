/*
 * Runs a two-step flow driven by three shared observables: onCreate asks for the store list, the
 * list reply fills the inner adapter, and a tapped row saves that store id in shared preferences
 * and asks for the store's home data. When the home reply arrives it is handed to
 * APICallSingleton, the observers are dropped, and HomeActivity is started with CLEAR_TOP before
 * this activity finishes. Errors from either step hide the progress dialog and show an alert;
 * without a network connection neither request is sent and a toast is shown instead.
 */
package com.galnevel.liquorworld.StoreSelection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.StoreGetHomeObserver;
import com.galnevel.liquorworld.Observers.StoresListObserver;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreList.ListStore;
import com.galnevel.liquorworld.Pojo.Response.StoreList.StoreListResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Lists the stores (Store/StoreGetList). Tapping one saves it as the chosen store, loads its home
 * (Store/StoreGetHome) and opens HomeActivity. Reached after sign-in when the account has no store
 * yet (LoginActivity, SplashActivity, IntroScreenActivity) and from "switch store" on Home and in
 * the side menu.
 */
public class StoreSelectionActivity extends AppCompatActivity implements Observer {

    LinearLayout layoutStoreSelection;
    RecyclerView rvStoreList;
    TextView tvNoStores;

    /**
     * Holds this activity as a Context for the inner adapter and the listeners that pass it to the
     * utilities.
     */
    Context activityContext;
    StoreListAdapter storeListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);
        activityContext = this;

        layoutStoreSelection = (LinearLayout) findViewById(R.id.layout_store_selection);
        rvStoreList = (RecyclerView) findViewById(R.id.rv_store_list);
        tvNoStores = (TextView) findViewById(R.id.tv_no_stores);

        // Starts with an empty list; setStores replaces it when the list reply arrives.
        storeListAdapter = new StoreListAdapter();
        rvStoreList.setLayoutManager(new LinearLayoutManager(activityContext));
        rvStoreList.setAdapter(storeListAdapter);

        // Sets up the shared progress dialog for this activity before any showORHideDialog call
        // below.
        Utility.customDialogConfig(activityContext);
        Utility.setAppFont(layoutStoreSelection);
        // A running LoginService would also open Home on the store-home reply.
        Utility.loginServiceStop(activityContext);

        // The observers are registered before the first request, so its reply is not missed.
        addObservers();
        makeGetStoresListCall();
    }

    private void addObservers() {
        StoresListObserver.getSharedInstance().addObserver(this);
        StoreGetHomeObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        StoresListObserver.getSharedInstance().deleteObserver(this);
        StoreGetHomeObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    private void makeGetStoresListCall() {
        if (Utility.isNetworkConnected(activityContext)) {
            Utility.showORHideDialog(true, "");
            // The request method is static and needs the singleton to exist first.
            APICallSingleton.getInstance(activityContext);
            APICallSingleton.makeGetStoresListRequest(activityContext);
        } else {
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    private void selectStore(ListStore store) {
        if (Utility.isNetworkConnected(activityContext)) {
            // The id is saved before the request is sent, and it stays saved even if the home
            // request then fails.
            SharedPrefencesSingleton.getInstance(activityContext).saveStoreId(store.getStoreId());
            Utility.showORHideDialog(true, "");
            APICallSingleton.getInstance(activityContext).makeStoreGetHomeRequest(activityContext);
        } else {
            Utility.showToast("" + getString(R.string.no_interet_connection), getApplicationContext());
        }
    }

    @Override
    public void update(final Observable o, final Object data) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof StoresListObserver) {
                    Utility.showORHideDialog(false, "");
                    StoreListResponse storeListResponse = (StoreListResponse) data;
                    // A null reply or a missing list becomes an empty list, so the adapter never
                    // holds null and the no-stores text is shown.
                    List<ListStore> stores = storeListResponse != null ? storeListResponse.getListStore() : null;
                    if (stores == null) {
                        stores = new ArrayList<>();
                    }
                    storeListAdapter.setStores(stores);
                    tvNoStores.setVisibility(stores.isEmpty() ? View.VISIBLE : View.GONE);
                }
                if (o instanceof StoreGetHomeObserver) {
                    Utility.showORHideDialog(false, "");
                    StoreGetHomeResponse storeGetHomeResponse = (StoreGetHomeResponse) data;
                    // A null home reply only hides the dialog and leaves the user on this screen.
                    if (storeGetHomeResponse != null) {
                        // The reply is stored on the singleton before HomeActivity is started.
                        APICallSingleton.getInstance(activityContext).setStoreGetHomeResponse(storeGetHomeResponse);
                        // Removed here as well as in onDestroy, so no further notification reaches
                        // this activity while it finishes.
                        deleteObservers();
                        // A Home opened before (switch store) is closed too, so it shows the new
                        // store.
                        Intent intent = new Intent(activityContext, HomeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                        finish();
                    }
                }
                // Errors hide the dialog for either request; a null error hides it without an
                // alert.
                if (o instanceof ErrorObserver) {
                    Utility.showORHideDialog(false, "");
                    if (data != null) {
                        Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                    }
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Calling this again after the home reply does no harm, because Observable.deleteObserver
        // ignores observers it does not hold.
        deleteObservers();
    }

    /**
     * One row per store: its name and address. A tap chooses the store.
     */
    class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {

        private List<ListStore> stores = new ArrayList<>();

        /**
         * Replaces the list by reference and redraws every row; update never passes null.
         */
        void setStores(List<ListStore> stores) {
            this.stores = stores;
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            final ListStore store = stores.get(position);
            holder.tvStoreName.setText(store.getStoreName());
            holder.tvStoreAddress.setText(getAddress(store));
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each bind replaces the listener, so a recycled row chooses the store it
                    // currently shows.
                    selectStore(store);
                }
            });
        }

        @Override
        public int getItemCount() {
            return stores.size();
        }

        /**
         * Street, second line and city are kept only when non-empty; state and zip are joined with
         * a space and trimmed, so one missing side leaves no stray space. Example: "A", null, "C",
         * state "S", zip null give "A, C, S"; with both state and zip null the result is "A, C".
         */
        private String getAddress(ListStore store) {
            List<String> parts = new ArrayList<>();
            for (String part : new String[]{store.getAddress1(), store.getAddress2(), store.getCity()}) {
                if (!TextUtils.isEmpty(part)) {
                    parts.add(part);
                }
            }
            String stateZip = ((store.getState() == null ? "" : store.getState()) + " " + (store.getZip() == null ? "" : store.getZip())).trim();
            if (!stateZip.isEmpty()) {
                parts.add(stateZip);
            }
            return TextUtils.join(", ", parts);
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvStoreName;
            TextView tvStoreAddress;

            ViewHolder(View itemView) {
                super(itemView);
                tvStoreName = (TextView) itemView.findViewById(R.id.tv_store_name);
                tvStoreAddress = (TextView) itemView.findViewById(R.id.tv_store_address);
            }
        }
    }
}
