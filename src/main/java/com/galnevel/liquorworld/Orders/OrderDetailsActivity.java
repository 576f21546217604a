/*
 * Shows one placed order passed in by the launching intent and lets the user cancel it, reorder it
 * or open its delivery tracking page. onCreate binds the views, reads the order from the
 * "order_model" extra, fills the screen through bindData and then subscribes the activity to three
 * shared observables; onDestroy unsubscribes it. bindData renders the item, charge and discount
 * lists, the totals and notes, and a four-step status tracker built from the order's
 * delivery-status list sorted by sort number. Cancel and reorder send requests through the API
 * singleton behind a progress dialog, and their results come back later through update.
 */
package com.galnevel.liquorworld.Orders;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.DialogueDeleteAddress;
import com.galnevel.liquorworld.Cart.CartChargesAdapter;
import com.galnevel.liquorworld.Cart.CartChargesListner;
import com.galnevel.liquorworld.Cart.CartDiscountAdapter;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.OrderCancleObserver;
import com.galnevel.liquorworld.Observers.OrderReorderObserver;
import com.galnevel.liquorworld.Pojo.Request.Orders.OrdersCancleRequest;
import com.galnevel.liquorworld.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.liquorworld.Pojo.Response.Orders.ListOrder;
import com.galnevel.liquorworld.Pojo.Response.Orders.ListOrderDeliverystatus;
import com.galnevel.liquorworld.Pojo.Response.Orders.OrderCancleResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SuccessDialogue;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The activity is the one handler for view clicks, the success dialog's OK, the cancel
 * confirmation, the charges adapter callback and observable notifications. Every click that
 * reaches onClick is told apart only by the view's id.
 */
public class OrderDetailsActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, CartChargesListner, Observer, DialogueDeleteAddress.DeleteListner {

    @BindView(R.id.cart_items_list)
    RecyclerView cartItemsRecylerView;
    @BindView(R.id.charges_recyler_view)
    RecyclerView chargesRecylerView;
    @BindView(R.id.discount_recyler_view)
    RecyclerView discountRecylerView;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTootlbarTittle;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_amount_value)
    TextView tvAmtValue;
    @BindView(R.id.tv_order_date)
    TextView tvOrderDate;
    @BindView(R.id.tv_user_note)
    TextView tvUserNote;
    @BindView(R.id.tv_store_note)
    TextView tvStoreNote;
    @BindView(R.id.tv_payment_transaction)
    TextView tvPaymentTransaction;
    @BindView(R.id.type_txt)
    TextView typeTxt;
    @BindView(R.id.tv_sub_total_amt)
    TextView tvSubTotalAmt;
    @BindView(R.id.tv_total_charges_amt)
    TextView tvTotalChargesAmt;
    @BindView(R.id.tv_total_before_dst_amt)
    TextView tvTotalBeforeDstAmt;
    @BindView(R.id.tv_total_savings_amt)
    TextView tvTotalSavingsAmt;
    @BindView(R.id.tv_total_amt)
    TextView tvTotalAmt;
    /**
     * Status tracker: llStatusN holds step N and imgstatusN and tvStatusN hold its icon and label.
     * viewStatusN is the connector that bindData shows together with step N+1.
     */
    @BindView(R.id.tv_status1)
    TextView tvStatus1;
    @BindView(R.id.tv_status2)
    TextView tvStatus2;
    @BindView(R.id.tv_status3)
    TextView tvStatus3;
    @BindView(R.id.tv_status4)
    TextView tvStatus4;
    @BindView(R.id.img_savings_down)
    ImageView imgSavingsDown;
    @BindView(R.id.img_charges_down)
    ImageView imgChargesDown;
    @BindView(R.id.img_status1)
    ImageView imgstatus1;
    @BindView(R.id.img_status2)
    ImageView imgstatus2;
    @BindView(R.id.img_status3)
    ImageView imgstatus3;
    @BindView(R.id.img_status4)
    ImageView imgstatus4;
    @BindView(R.id.view_status1)
    View viewStatus1;
    @BindView(R.id.view_status2)
    View viewStatus2;
    @BindView(R.id.view_status3)
    View viewStatus3;
    @BindView(R.id.ll_status1)
    LinearLayout llStatus1;
    @BindView(R.id.ll_status2)
    LinearLayout llStatus2;
    @BindView(R.id.ll_status3)
    LinearLayout llStatus3;
    @BindView(R.id.ll_status4)
    LinearLayout llStatus4;
    @BindView(R.id.ll_tracking)
    LinearLayout llTracking;
    @BindView(R.id.img_current_status)
    ImageView imgCurrentStatus;
    @BindView(R.id.status_txt)
    TextView status_txt;
    @BindView(R.id.img_ordertype)
    ImageView imgOrdertype;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.btn_cancle)
    Button btnCanle;
    @BindView(R.id.btn_reorder)
    Button btnReorder;
    @BindView(R.id.transaction_layout)
    RelativeLayout transactionLayout;
    @BindView(R.id.user_note_layout)
    LinearLayout userNoteLayout;
    @BindView(R.id.store_note_layout)
    LinearLayout storeNoteLayout;
    @BindView(R.id.special_instructions_layout)
    LinearLayout specialInstructionsLayout;

    @BindView(R.id.tv_total_text)
    TextView tvTotalText;

    @BindView(R.id.store_credit_amt_layout)
    RelativeLayout store_credit_amt_layout;

    @BindView(R.id.tv_store_credit_amt)
    TextView tv_store_credit_amt;
    @BindView(R.id.add_coupon_layout)
    LinearLayout addCouponLayout;

    @BindView(R.id.tv_summary)
    TextView tvSummary;

    @BindView(R.id.tv_ontheway)
    TextView onTheWay;

    /**
     * Set once in onCreate from the intent extras. The reorder, cancel and tracking handlers read
     * its id and tracking URL, so it must be set before any click or dialog callback runs.
     */
    private ListOrder orderDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_details);
        ButterKnife.bind(this);
        // Hidden here and never shown again in this activity.
        addCouponLayout.setVisibility(View.GONE);


        // settingFont runs after this, so its regular font on the two note fields is the last font
        // applied to them.
        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        settingFont();
        Utility.customDialogConfig(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        // No click listener is attached to imgCart here, and it stays hidden.
        imgCart.setVisibility(View.GONE);
        imgNavBack.setOnClickListener(this);
        imgChargesDown.setOnClickListener(this);
        imgSavingsDown.setOnClickListener(this);
        btnCanle.setOnClickListener(this);
        btnReorder.setOnClickListener(this);

        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        tvTootlbarTittle.setText(R.string.order_details);
        // getExtras returns null when the intent carries no extras. This screen therefore must be
        // started with a Bundle that holds a ListOrder under "order_model", because bindData reads
        // it at once.
        Bundle b = getIntent().getExtras();
        orderDetails = (ListOrder) b.getSerializable("order_model");
        bindData(orderDetails);
        // Registered after binding and paired with deleteObservers in onDestroy, so the singletons
        // stop reaching this activity once it is destroyed.
        addObservers();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * update receives notifications from all three observables, so it tells them apart by the
     * observable's type.
     */
    private void addObservers() {

        OrderCancleObserver.getSharedInstance().addObserver(this);
        OrderReorderObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {

        OrderCancleObserver.getSharedInstance().deleteObserver(this);
        OrderReorderObserver.getSharedInstance().deleteObserver(OrderDetailsActivity.this);
        ErrorObserver.getSharedInstance().deleteObserver(OrderDetailsActivity.this);
    }

    /**
     * Fills every section from one order, and the data decides which optional parts appear. Cancel
     * appears when isCancellable is true, reorder for status ids 3, 4 and 6, and store credit when
     * its value converted to int is above zero. Notes and the transaction id appear when their
     * strings are non-empty. It is called only from onCreate, so each view starts from its
     * layout-defined state.
     */
    private void bindData(ListOrder response) {
        OrderItemsAdapter adapter = new OrderItemsAdapter(response.getListOrderItem(), OrderDetailsActivity.this);
        LinearLayoutManager mLayoutManager1 = new LinearLayoutManager(this);
        cartItemsRecylerView.setLayoutManager(mLayoutManager1);
        cartItemsRecylerView.setAdapter(adapter);

        tvSubTotalAmt.setText(response.getSubTotalDisplay());
        tvTotalAmt.setText(response.getTotalValueDisplay());
        tvTotalChargesAmt.setText(response.getTotalChargesDisplay());
        tvTotalSavingsAmt.setText(response.getTotalSavingsDisplay());

        if(response.isCancellable()){
            btnCanle.setVisibility(View.VISIBLE);
        }else{
            btnCanle.setVisibility(View.GONE);
        }
        // intValue drops any fraction before the comparison. If the credit is a fractional number,
        // 0.5 becomes 0 and keeps the row hidden, while 1.5 becomes 1 and shows it.
        if(response.getStoreCredit().intValue() > 0){
            store_credit_amt_layout.setVisibility(View.VISIBLE);
            tv_store_credit_amt.setText(response.getStoreCreditDisplay());
        } else {
            store_credit_amt_layout.setVisibility(View.GONE);
        }
        if(response.getOrderStatusId()==3 || response.getOrderStatusId()==6 || response.getOrderStatusId()==4){
            btnReorder.setVisibility(View.VISIBLE);
        }else{
            btnReorder.setVisibility(View.GONE);
        }
        // This compares the status text, not the id. Only the exact word "Cancelled", in any
        // letter case, shows the fourth icon, label and connector.
        if (response.getOrderStatus().equalsIgnoreCase("Cancelled")) {
            imgstatus4.setVisibility(View.VISIBLE);
            viewStatus3.setVisibility(View.VISIBLE);
            tvStatus4.setVisibility(View.VISIBLE);
        }else {
            imgstatus4.setVisibility(View.GONE);
            viewStatus3.setVisibility(View.GONE);
            tvStatus4.setVisibility(View.GONE);

        }

        // Sorted ascending by sort number, so entries with sort numbers 3, 1 and 2 are visited as
        // 1, 2, 3. The order matters because several branches write the same views: viewStatus2's
        // colour, and branch 4 hides steps 1 to 3. The last matching entry wins.
        List<ListOrderDeliverystatus>tempList= response.getListOrderDeliveryStatus();
        Collections.sort(tempList, new Comparator<ListOrderDeliverystatus>(){
            @Override
            public int compare(ListOrderDeliverystatus emp1, ListOrderDeliverystatus emp2) {
                    return emp1.getSortNumber().intValue() - emp2.getSortNumber().intValue();
            }
        });
        // Maps each entry's status id to a tracker step: 1 to step 1, 2 or 5 to step 2, 3 or 6 to
        // step 3, and 4 to step 4. Entries with any other id leave the tracker untouched.
        for (int i = 0; i < tempList.size(); i++) {

            if (tempList.get(i).getOrderStatusId()==1) {
                llStatus1.setVisibility(View.VISIBLE);
                tvStatus1.setText(tempList.get(i).getOrderStatus());
                Glide.with(this)
                        .load(tempList.get(i).getStatusImage())
                        .into(imgstatus1);
                // Color.parseColor accepts forms such as "#RRGGBB", "#AARRGGBB" or a colour name.
                // Any other string throws IllegalArgumentException and stops the binding.
                tvStatus1.setTextColor(Color.parseColor(tempList.get(i).getStatusColor()));
            }
            else if (tempList.get(i).getOrderStatusId()==2 || tempList.get(i).getOrderStatusId()==5) {
                llStatus2.setVisibility(View.VISIBLE);
                tvStatus2.setText(tempList.get(i).getOrderStatus());
                tvStatus2.setTextColor(Color.parseColor(tempList.get(i).getStatusColor()));
                viewStatus1.setVisibility(View.VISIBLE);
                // When the entry is complete, its connector is coloured green. Otherwise it keeps
                // the colour set in the layout.
                if (tempList.get(i).getIsComplete() == true) {
                    viewStatus2.setBackgroundColor(getResources().getColor(R.color.green));
                }
                Glide.with(this)
                        .load(tempList.get(i).getStatusImage())
                        .into(imgstatus2);
            } else if (tempList.get(i).getOrderStatusId()==3 || tempList.get(i).getOrderStatusId()==6) {
                llStatus3.setVisibility(View.VISIBLE);
                tvStatus3.setText(tempList.get(i).getOrderStatus());
                tvStatus3.setTextColor(Color.parseColor(tempList.get(i).getStatusColor()));
                viewStatus2.setVisibility(View.VISIBLE);
                if (tempList.get(i).getIsComplete() == true) {
                    viewStatus2.setBackgroundColor(getResources().getColor(R.color.green));
                }
                Glide.with(this)
                        .load(tempList.get(i).getStatusImage())
                        .into(imgstatus3);
            } else if (tempList.get(i).getOrderStatusId()==4) {
                // A status-4 entry changes the tracker only when the order's own status id is also
                // 4. Then every earlier step and connector is hidden, so the tracker shows that
                // single step.
                if (response.getOrderStatusId() == 4) {
                    llStatus1.setVisibility(View.GONE);
                    llStatus2.setVisibility(View.GONE);
                    llStatus3.setVisibility(View.GONE);
                    viewStatus1.setVisibility(View.GONE);
                    viewStatus2.setVisibility(View.GONE);
                    viewStatus3.setVisibility(View.GONE);
                    llStatus4.setVisibility(View.VISIBLE);
                    tvStatus4.setText(tempList.get(i).getOrderStatus());
                    tvStatus4.setTextColor(Color.parseColor(tempList.get(i).getStatusColor()));
                    Glide.with(this)
                            .load(tempList.get(i).getStatusImage())
                            .into(imgstatus4);
                }
            }

        }

        // Only status id 5 keeps the on-the-way label and possibly the tracking row. Every other
        // status collapses the connectors and hides both.
        if (response.getOrderStatusId() != 5) {
            hideTraking(true);
        }else {
            hideTraking(false);
        }

        Glide.with(this)
                .load(response.getOrderStatusImage())
                .into(imgCurrentStatus);
        status_txt.setText(response.getOrderStatus());
        // Type 1 shows the store icon and the pickup text, and type 2 shows the delivery text and
        // icon. Any other id leaves the layout's default icon and text.
        if (response.getOrderTypeId().intValue() == 1) {
            Glide.with(this)
                    .load(R.drawable.store_icon)
                    .into(imgOrdertype);
            typeTxt.setText("" + getString(R.string.pickup));
        } else if (response.getOrderTypeId().intValue() == 2) {
            typeTxt.setText("" + getString(R.string.deliver));
            Glide.with(this)
                    .load(R.drawable.order_inprogress)
                    .into(imgOrdertype);

        }
        tvAmtValue.setText(response.getTotalValueDisplay());
        tvOrderDate.setText(response.getOrderedDate());
        // The user note, the store note and the transaction id must be non-null strings. An empty
        // string hides that row instead of showing blank text.
        if (!response.getUserNote().equalsIgnoreCase("")) {
            tvUserNote.setText(response.getUserNote());
        } else {
            userNoteLayout.setVisibility(View.GONE);
        }
        if (!response.getStoreNote().equalsIgnoreCase("")) {
            tvStoreNote.setText(response.getStoreNote());
        } else {
            storeNoteLayout.setVisibility(View.GONE);
        }
        if (!response.getPaymentInfo().getTransactionId().equalsIgnoreCase("")) {
            tvPaymentTransaction.setText(response.getPaymentInfo().getTransactionId());
        } else {
            transactionLayout.setVisibility(View.GONE);
        }

        // This runs after both note checks because it reads the visibility they set. The whole
        // special-instructions block disappears only when both note rows are gone.
        if (userNoteLayout.getVisibility() == View.GONE && storeNoteLayout.getVisibility() == View.GONE) {
            specialInstructionsLayout.setVisibility(View.GONE);
        }
        // A null or empty discount list leaves the savings section as the layout defines it.
        // Otherwise the list is filled but starts collapsed with a down arrow, and the
        // img_savings_down case in onClick expands it.
        if (response.getListDiscount() != null && response.getListDiscount().size() != 0) {
            CartDiscountAdapter madapter = new CartDiscountAdapter(response.getListDiscount(), OrderDetailsActivity.this);
            LinearLayoutManager mLayoutManager2 = new LinearLayoutManager(this);
            discountRecylerView.setLayoutManager(mLayoutManager2);
            discountRecylerView.setAdapter(madapter);
            imgSavingsDown.setVisibility(View.VISIBLE);
            imgSavingsDown.setOnClickListener(this);
            discountRecylerView.setVisibility(View.GONE);
            imgSavingsDown.setImageResource(R.drawable.ic_arrow_drop_down);
        }
        // The charge list must be non-null. When it has entries, it starts expanded with an up
        // arrow, the opposite of the discount list.
        if (response.getListCharge().size() > 0) {

            // The activity is passed as the CartChargesListner, so adapter callbacks arrive in
            // onChageSelected.
            CartChargesAdapter chargesAdapter = new CartChargesAdapter(response.getListCharge(),
                    OrderDetailsActivity.this, this, false);
            LinearLayoutManager mLayoutManager3 = new LinearLayoutManager(this);
            chargesRecylerView.setLayoutManager(mLayoutManager3);
            chargesRecylerView.setAdapter(chargesAdapter);
            imgChargesDown.setVisibility(View.VISIBLE);
            imgChargesDown.setOnClickListener(this);
            chargesRecylerView.setVisibility(View.VISIBLE);
            imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
        }
    }


    /**
     * Switches the two note fields to the regular font after the tree-wide semi-bold one.
     */
    private void settingFont() {
        Utility.setFont(this, tvUserNote, null, AppConstants.AppFont_Regular);

        Utility.setFont(this, tvStoreNote, null, AppConstants.AppFont_Regular);

    }

    /**
     * Sets connector heights as raw pixel values on the layout params; requestLayout makes a
     * changed height take effect. When true, every connector gets 35 and the on-the-way label and
     * tracking row are hidden. When false, connector 2 grows to 130 with a visible tracking row if
     * a tracking URL exists, or to 70 without one.
     */
    private void hideTraking(boolean value) {

        viewStatus1.getLayoutParams().height = 35;
        viewStatus1.requestLayout();
        viewStatus3.getLayoutParams().height = 35;
        viewStatus3.requestLayout();

        if (value) {
            viewStatus2.getLayoutParams().height = 35;
            onTheWay.setVisibility(View.GONE);
            llTracking.setVisibility(View.GONE);
        }else {
            // TextUtils.isEmpty treats both null and "" as empty, so a missing URL takes the
            // 70-pixel branch. This reads orderDetails, which onCreate sets before bindData calls
            // this method.
            if (!TextUtils.isEmpty(orderDetails.getDeliverySolutionTrackingUrl())) {
                viewStatus2.getLayoutParams().height = 130;
                llTracking.setVisibility(View.VISIBLE);
                // The listener is attached only together with the visible row, so the ll_tracking
                // case in onClick runs only when a non-empty URL exists.
                llTracking.setOnClickListener(this);
            }else {
                viewStatus2.getLayoutParams().height = 70;
                llTracking.setVisibility(View.GONE);
            }
            viewStatus2.requestLayout();
            onTheWay.setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                finish();
                break;
            case R.id.img_charges_down:
                // Each arrow flips its list between expanded and collapsed. The up arrow marks the
                // expanded state, matching the initial icons bindData sets.
                if (chargesRecylerView.getVisibility() == View.GONE) {
                    chargesRecylerView.setVisibility(View.VISIBLE);
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                } else {
                    imgChargesDown.setImageResource(R.drawable.ic_arrow_drop_down);
                    chargesRecylerView.setVisibility(View.GONE);
                }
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

            // Cancel first asks for confirmation. The request itself is sent from onDelete.
            case R.id.btn_cancle:
                showDeleteDialogue();
                break;
            case R.id.btn_reorder:
                // The progress dialog opens before the request. update closes it when any of the
                // three observables notifies.
                Utility.showORHideDialog(true,"");
                OrdersReorderRequest requst = new OrdersReorderRequest();
                requst.setOrderId(orderDetails.getOrderId());
                APICallSingleton.getInstance(this).makeOrdersReorderRequest(this, requst);
                break;
            case R.id.img_cart:
                Utility.gotoActivity(OrderDetailsActivity.this, ShoppingCartActivity.class, false, new Bundle());

                break;
            case R.id.ll_tracking:
                Uri webpage = Uri.parse(orderDetails.getDeliverySolutionTrackingUrl());
                if (!orderDetails.getDeliverySolutionTrackingUrl().startsWith("http://") &&
                        !orderDetails.getDeliverySolutionTrackingUrl().startsWith("https://")) {

                    webpage = Uri.parse("http://"+orderDetails.getDeliverySolutionTrackingUrl());

                }
                Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                startActivity(intent);
                break;
        }
    }

    /**
     * First removes any fragment tagged "fragment_edit_name". It then shows the confirmation
     * dialog with its message under "delete_content" and its icon under "image_drawable". The
     * activity implements DialogueDeleteAddress.DeleteListner, whose onDelete below sends the
     * cancel request.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment prev = fm.findFragmentByTag("fragment_edit_name");
        if (prev != null) {
            fm.beginTransaction().remove(prev).commit();
        }

        Bundle mbundle = new Bundle();
        mbundle.putString("delete_content", getString(R.string.do_you_want_to_cancle_order));
        mbundle.putInt("image_drawable", R.drawable.order_icon);
        DialogueDeleteAddress delete = new DialogueDeleteAddress();
        delete.setArguments(mbundle);
        delete.show(fm, "fragment_edit_ratng");
    }

    /**
     * Shows progress and sends a cancel request for this order with status id 1. The answer
     * arrives later through update from OrderCancleObserver.
     */
    @Override
    public void onDelete(boolean result,int pos) {

          Utility.showORHideDialog(true, "");
          OrdersCancleRequest request = new OrdersCancleRequest();
          request.setOrderId(orderDetails.getOrderId());
          request.setStatusId(1);
          APICallSingleton.getInstance(this).makeOrdersCancleRequest(this, request);

    }


    /**
     * The OK on the cancel-result dialog closes this screen whatever result it passes.
     */
    @Override
    public void onOkClicked(boolean result) {
            finish();
    }

    /**
     * runOnUiThread runs the body at once when already on the main thread and posts it there
     * otherwise. The view and fragment work below therefore happens on the main thread whichever
     * thread notifies.
     */
    @Override
    public void update(Observable observable, Object data) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // These are separate ifs rather than else-ifs. Each notification matches the type
                // of its own observable, and the final hide runs after any of them.
                if (observable instanceof ErrorObserver) {
                    // errors only close the progress dialog below
                }if (observable instanceof OrderReorderObserver) {
                    // After a successful reorder the progress dialog closes and the shopping cart
                    // opens. This screen stays on the back stack.
                    Utility.showORHideDialog(false,"");
                    Utility.gotoActivity(OrderDetailsActivity.this, ShoppingCartActivity.class, false, new Bundle());

                } if (observable instanceof OrderCancleObserver) {

                    // data must be an OrderCancleResponse whose two message strings are non-null.
                    // A non-empty success message wins, then a non-empty error message, then the
                    // built-in text. For example, a success message of "" and an error message of
                    // "X" shows "X".
                    OrderCancleResponse response = (OrderCancleResponse) data;
                    String apiStatusMessage =OrderDetailsActivity.this.getString(R.string.ordercancelled);
                    if (!response.getSuccessMessage().equalsIgnoreCase("")) {
                        apiStatusMessage = response.getSuccessMessage();
                    } else if (!response.getErrorMessage().equalsIgnoreCase("")) {
                        apiStatusMessage = response.getErrorMessage();
                    }

                    FragmentManager manager = getSupportFragmentManager();
                    Bundle mbundle = new Bundle();
                    mbundle.putString("success_info", apiStatusMessage);
                    SuccessDialogue mdialog = new SuccessDialogue();
                    mdialog.setArguments(mbundle);
                    // The success dialog cannot be dismissed by back or outside touch. Its OK
                    // button, handled in onOkClicked, closes this screen. A result that arrives
                    // after the screen went to the background shows it when the screen is back.
                    mdialog.setCancelable(false);
                    manager.beginTransaction().add(mdialog, "fragment_edit_ratng").commitAllowingStateLoss();

                }
                // Runs for every notification, including errors, so a failed cancel or reorder
                // still closes the progress dialog.
                Utility.showORHideDialog(false, "");
            }
        });
    }
    @Override
    public void onChageSelected(int position) {



    }
}
