/*
 * Shows the user's cart and sends them on to pickup or delivery checkout. onCreate subscribes the
 * activity to five shared observables and then requests the cart details. Each result comes back
 * through update, which runs on the UI thread. Detail, update and price-check results replace
 * cartResponse and refill cartItemsList, which CartAdapter displays. Quantity changes from the
 * adapter come back through onCartCOuntUpdate, which sends the whole cart as an update request. A
 * removal triggers a new detail request, so the list is always rebuilt from the server's answer.
 */
package com.galnevel.liquorworld.ShoppingCart;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.DialogueDeleteAddress;
import com.galnevel.liquorworld.Cart.ActivityCartDetail;
import com.galnevel.liquorworld.Cart.CartItemsDifferentsModel;
import com.galnevel.liquorworld.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Observers.CartDetailObserver;
import com.galnevel.liquorworld.Observers.CartPriceCheckObserver;
import com.galnevel.liquorworld.Observers.CartRemoveObserver;
import com.galnevel.liquorworld.Observers.CartUpdateObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.Item;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.SignInAskActivity;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as the click handler, the Observer for API results, the CartUpdateListner for quantity
 * edits from CartAdapter, and the DeleteListner for the remove-confirmation dialog.
 */
public class ShoppingCartActivity extends AppCompatActivity implements View.OnClickListener, Observer, CartUpdateListner, DialogueDeleteAddress.DeleteListner {

    /**
     * CartAdapter is built on this list. Each response clears and refills it in place, so
     * notifyDataSetChanged shows the new contents without building a new adapter.
     */
    private List<Item> cartItemsList = new ArrayList<>();
    @BindView(R.id.rv_cartlist)
    public RecyclerView rvCartList;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.parent_layout)
    RelativeLayout parentLayout;

    Context activityContext;

    /**
     * One request object is reused for every detail request. onCreate sets the cart id to 0, and
     * onCartCOuntUpdate later sets the DSP flag, which carries into the re-fetch after a removal.
     */
    CartDetailRequest cartDetailRequest = new CartDetailRequest();
    /**
     * Replaced whole by each detail, update or price-check result. The pickup and delivery buttons
     * read the payment type from it, and onCartCOuntUpdate edits its items and sends it back.
     */
    CartResponse cartResponse = new CartResponse();
    CartItemsDifferentsModel cartItemsDifferentsModel;
    @BindView(R.id.btn_pickup)
    Button btnPickup;
    @BindView(R.id.btn_delivery)
    Button btnDelivery;
    @BindView(R.id.btn_continue)
    Button btn_continue;
    @BindView(R.id.layout_cart)
    RelativeLayout layoutCart;
    @BindView(R.id.layout_cart_empty)
    RelativeLayout layoutCartEmpty;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;



    /**
     * Static, so the same field holds the adapter across instances. Only a CartDetailObserver
     * result builds a new one; every other result refreshes the existing one.
     */
    public static CartAdapter cartAdapter;

    LinearLayoutManager layoutManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart);
        ButterKnife.bind(this);
        activityContext = this;
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(activityContext);

        // Finishes an ActivityCartDetail screen that is still open, using its static instance
        // reference.
        if (ActivityCartDetail.instance != null) {
            ActivityCartDetail.instance.finish();
        }
        imgNavBack.setOnClickListener(this);

        btnPickup.setOnClickListener(this);
        btnDelivery.setOnClickListener(this);
        btn_continue.setOnClickListener(this);


        // Any failure while applying the theme colour is ignored, so the screen still opens with
        // default button colours.
        try {

            Utility.setBtnBackroundColorToTheme(btn_continue);
            Utility.setBtnBackroundColorToTheme(btnDelivery);
            Utility.setBtnBackroundColorToTheme(btnPickup);
        }catch(Exception e)
        {}

        tvToolbarTitle.setText("Cart");
        tvToolbarTitle.setVisibility(View.VISIBLE);
        imgCart.setVisibility(View.GONE);
        // Each order-mode button is shown only if the store's cached home response enables that
        // mode.
        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().isDelivery())
            btnDelivery.setVisibility(View.VISIBLE);
        else
            btnDelivery.setVisibility(View.GONE);
        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().isPickUp())
            btnPickup.setVisibility(View.VISIBLE);
        else
            btnPickup.setVisibility(View.GONE);
        Utility.setAppFontWithType(parentLayout, AppConstants.AppFont_Semi_Bold);
        cartDetailRequest.setCartId(0);
        // Observers are registered before the request goes out, so the response cannot arrive
        // before this activity is listening for it.
        addObservers();
        // The loading dialog stays up until update hides it, on either the success path or the
        // error path.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext,cartDetailRequest,false);
    }

    /**
     * Sorts the response's items into kept items and items to report. Quantity 0 means the item is
     * only reported and dropped from the cart. An item ordered 5 with quantity 3 is both reported
     * and kept. Any other item is only kept. A popup opens only if something is reported, and any
     * exception while showing it is swallowed.
     */
    private void changeCartItemsData() {
        cartItemsDifferentsModel = new CartItemsDifferentsModel();
        List<Item> differenceList = new ArrayList<>();
        List<Item> newCartItemList = new ArrayList<>();
        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            Item cartItem = cartResponse.getListCartItem().get(i);
            if (cartItem.getQuantity() == 0) {
                differenceList.add(cartItem);
            } else if (cartItem.getQuantityOrdered() > cartItem.getQuantity()) {
                differenceList.add(cartItem);
                newCartItemList.add(cartItem);
            } else {
                newCartItemList.add(cartItem);
            }
        }

        cartItemsDifferentsModel.setCartItems(differenceList);
        if (cartItemsDifferentsModel.getCartItems().size()>0) {

            try{
                showQuantityDifferencePopUp(cartItemsDifferentsModel);
            }catch (Exception e){}

        }


        // The kept items replace the response's list, and update then copies that list into
        // cartItemsList.
        cartResponse.setListCartItem(newCartItemList);
    }
    /**
     * Removes any dialog already showing under the same tag, so only one copy is on screen. The
     * reported items reach the dialog as a serializable argument.
     */
    private void showQuantityDifferencePopUp(CartItemsDifferentsModel cartItemsDifferentsModel) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("cart_difference", cartItemsDifferentsModel);
        CartItemsQuantityDifferDialogue cartItemsQuantityDifferDialogue = new CartItemsQuantityDifferDialogue();
        cartItemsQuantityDifferDialogue.setArguments(bundle);


        cartItemsQuantityDifferDialogue.show(fm, "fragment_edit_name");
    }
    /**
     * Each of these five registrations must have a matching removal in deleteObservers.
     */
    private void addObservers() {
        CartDetailObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        CartUpdateObserver.getSharedInstance().addObserver(this);
        CartPriceCheckObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * The observables are shared instances, so without these removals they would keep a reference
     * to this finished activity and keep calling its update.
     */
    private void deleteObservers() {
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        CartDetailObserver.getSharedInstance().deleteObserver(this);
        CartUpdateObserver.getSharedInstance().deleteObserver(this);
        CartPriceCheckObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);


    }


    @Override
    protected void onDestroy() {
        deleteObservers();
        super.onDestroy();

    }



    @Override
    public void onClick(View view) {
        // Only the pickup and delivery branches fill this bundle.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_continue:
                AppConstants.isContinue = true;
                Utility.gotoActivity(activityContext, HomeActivity.class, false, new Bundle());
                break;
            case R.id.btn_pickup:
                // Logged-in users go to ActivityCartDetail with order_type 1 for pickup or 2 for
                // delivery, plus the payment type from the last cart response. Logged-out users go
                // to SignInAskActivity instead.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    bundle.putInt("order_type", 1);
                    bundle.putInt("payment_type",cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                    Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bundle);

                } else
                    Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
                break;
            case R.id.btn_delivery:
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    bundle.putInt("order_type", 2);
                    bundle.putInt("payment_type",cartResponse.getCartPaymentItemUser().getPaymentTypeId());
                    Utility.gotoActivity(activityContext, ActivityCartDetail.class, false, bundle);
                } else
                    Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
                break;
            case R.id.img_nav_back:
                ShoppingCartActivity.this.finish();
                break;

        }
    }

    /**
     * Returns the cart.json asset as a UTF-8 string, or null on IOException. The buffer is sized
     * from available() and filled by a single read.
     */
    public String parseJSONData() {
        String json = null;

        try {
            InputStream is = getAssets().open("cart.json");
            int size = is.available();

            // Read the entire asset into a local byte buffer.
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();

            // Convert the buffer into a string.
            json = new String(buffer, "UTF-8");
            return json;
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

    }

    @Override
    public void update(Observable observable, final Object data) {
        // All handling is posted with runOnUiThread because it changes views and the adapter.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {


                // These three observables all deliver a CartResponse, so the data is cast straight
                // to that type.
                if (observable instanceof CartDetailObserver || observable instanceof CartUpdateObserver || observable instanceof CartPriceCheckObserver) {
                    cartResponse = (CartResponse) data;
                    cartItemsList.clear();

                        // Only detail and update results go through the stock check, so a
                        // price-check result never opens the quantity popup.
                        if (observable instanceof CartDetailObserver ||observable instanceof CartUpdateObserver) {
                            changeCartItemsData();
                        }


                    cartItemsList.addAll(cartResponse.getListCartItem());
                    // The adapter and layout manager are created only for a detail result. Other
                    // results call notifyDataSetChanged on the existing adapter, which relies on a
                    // detail result having arrived first.
                    if (observable instanceof CartDetailObserver) {
                        cartAdapter = new CartAdapter(activityContext, cartItemsList, cartResponse,ShoppingCartActivity.this);
                        layoutManager = new LinearLayoutManager(activityContext);
                        rvCartList.setLayoutManager(layoutManager);
                        rvCartList.setAdapter(cartAdapter);
                    } else {
                        cartAdapter.notifyDataSetChanged();
                    }
                    // Copies the server's cart count into the cached customer info, when there is
                    // any.
                    if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo()!=null)
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo().setCartItemCount(cartResponse.getCartItemCount());
                    layoutCart.setVisibility(View.VISIBLE);

                    // An empty list swaps in the empty-cart layout and sets the cached count to 0.
                    if (cartResponse.getListCartItem().isEmpty()) {
                        layoutCartEmpty.setVisibility(View.VISIBLE);
                        layoutCart.setVisibility(View.GONE);

                        if(APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo()!=null)
                            APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo().setCartItemCount(0);
                    } else {
                        layoutCartEmpty.setVisibility(View.GONE);
                        layoutCart.setVisibility(View.VISIBLE);
                    }



                    Utility.showORHideDialog(false, "");
                }
                // After a removal, the same detail request is sent again. Its result comes back
                // through CartDetailObserver and rebuilds the adapter from scratch.
                if (observable instanceof CartRemoveObserver) {
                    Utility.showORHideDialog(true, "");
                    APICallSingleton.getInstance(activityContext).makeCardDetailRequest(activityContext,cartDetailRequest,false);

                }

                // Logs the error payload as JSON.
                if (observable instanceof ErrorObserver) {

                    Log.d("Cart Response", "" + new Gson().toJson(data));

                }
                // Hides the loading dialog. An alert appears unless the data is null or equals
                // "ReLogin", compared without regard to case.
                if (observable instanceof ErrorObserver) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if(data != null && !data.toString().equalsIgnoreCase("ReLogin"))
                            Utility.showStatusAlert(activityContext, "E", "Unknown Error", data.toString(), false);
                        }
                    });

                }
            }
        });


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        deleteObservers();
    }

    /**
     * Sets the changed item's ordered quantity and resets every other item's ordered quantity to
     * its quantity field. For example, pos 1 and quanty 4 with quantities [2,3,5] give ordered
     * [2,4,5]. The whole response is then sent as an update, and its answer returns through
     * CartUpdateObserver.
     */
    @Override
    public void onCartCOuntUpdate(int pos, int quanty) {

        for (int i = 0; i < cartResponse.getListCartItem().size(); i++) {
            if (i == pos) {
                cartResponse.getListCartItem().get(pos).setQuantityOrdered(quanty);
            } else {
                cartResponse.getListCartItem().get(i).setQuantityOrdered(cartResponse.getListCartItem().get(i).getQuantity());
            }
        }
        Utility.showORHideDialog(true, "");
        cartResponse.setToCallDSP(false);
        // This flag stays on the shared cartDetailRequest, so later detail requests also carry it.
        cartDetailRequest.setCartDsp("Y");
        APICallSingleton.getInstance(this).makeUpdateCartRequest(this, cartResponse);


    }

    // CartAdapter's "Remove" asks DialogueDeleteAddress, which answers the host activity.
    @Override
    public void onDelete(boolean isOkClicked, int position) {
        // The item is removed only when the user confirmed and an adapter already exists.
        if (isOkClicked && cartAdapter != null)
            cartAdapter.removeItem(position);
    }
}
