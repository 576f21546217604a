/*
 * Shows the signed-in user's orders as a paged list and reacts to reorder and cancel results.
 * onCreateView binds the views, adds a scroll listener that asks for further pages, registers for
 * list, cancel and error results, and requests page 1 if the user is logged in. The reorder
 * observer is registered only between onResume and onPause. Every result reaches update(), which
 * moves to the UI thread and then replaces the list for page 1 or appends for later pages.
 * PAGE_NUMBER, listOrders, totalOrdersCount and pageLoading are shared by the scroll listener,
 * callOrderDetailApi and update.
 */
package com.galnevel.liquorworld.Orders;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.OrderCancleObserver;
import com.galnevel.liquorworld.Observers.OrderReorderObserver;
import com.galnevel.liquorworld.Observers.OrdersListObserver;
import com.galnevel.liquorworld.Pojo.Request.Orders.OrdersReorderRequest;
import com.galnevel.liquorworld.Pojo.Request.Orders.OrdersRequest;
import com.galnevel.liquorworld.Pojo.Response.Orders.ListOrder;
import com.galnevel.liquorworld.Pojo.Response.Orders.OrdersResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class FragmentOrders extends Fragment implements Observer, OrderReorderInterface {

    /**
     * Rebuilt whenever page 1 is loaded, together with listOrders; later pages add to the same
     * list and only notify this adapter.
     */
    OrdersAdapter ordersAdapter;

    @BindView(R.id.orders_recyler_view)
    RecyclerView ordersRecylerView;
    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.no_orders_layout)
    RelativeLayout noOrdersLayout;
    @BindView(R.id.ask_signin_layout)
    RelativeLayout askSigninLayout;

    LinearLayoutManager layoutManager;

    /**
     * The list the adapter shows. Loading page 1 swaps in a new list and a new adapter, so the
     * adapter must be rebuilt whenever this reference is replaced.
     */
    private List<ListOrder> listOrders = new ArrayList<>();
    /**
     * Page last requested. Scrolling asks for the page after the orders already listed, and every
     * request of page 1 sets it back to 1.
     */
    int PAGE_NUMBER = 1;
    int DEFAULT_PAGE_SIZE = 10;
    /**
     * Taken from the last non-empty page. It stays 0 until then, so the scroll listener asks for
     * nothing before the first result.
     */
    int totalOrdersCount;
    /**
     * True from a page request until a result or an error comes back, so scrolling asks for one
     * page at a time.
     */
    boolean pageLoading;

    public FragmentOrders() {
    }

    public static FragmentOrders newInstance() {
        FragmentOrders fragment = new FragmentOrders();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void addObservers() {
        OrdersListObserver.getSharedInstance().addObserver(this);
        OrderCancleObserver.getSharedInstance().addObserver(this);

        ErrorObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        OrdersListObserver.getSharedInstance().deleteObserver(this);
        OrderCancleObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Shared observers would otherwise keep calling update(), which needs getActivity() from
        // an attached fragment.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onPause() {
        super.onPause();
        // A reorder result therefore opens the cart only while this fragment is resumed.
        OrderReorderObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        OrderReorderObserver.getSharedInstance().addObserver(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, rootView);

        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        layoutManager = new LinearLayoutManager(getActivity());
        ordersRecylerView.setLayoutManager(layoutManager);
        Utility.setBlueconicPageViewValue(getActivity(), AppConstants.BL_ORDERS_ID);

        ordersRecylerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The adapter holds exactly listOrders, so this count equals listOrders.size().
                int currentItem = layoutManager.getItemCount();
                // Load the next page once the last item is visible and more orders remain
                if (layoutManager.findLastVisibleItemPosition() == currentItem - 1) {
                    if (listOrders.size() < totalOrdersCount && !pageLoading) {
                        // Works out the page after the loaded orders: with 20 orders listed and a
                        // page size of 10, 20 / 10 + 1 = 3.
                        PAGE_NUMBER = listOrders.size() / DEFAULT_PAGE_SIZE + 1;
                        callOrderDetailApi(PAGE_NUMBER);
                    }
                }
            }
        });
        addObservers();
        Utility.customDialogConfig(getActivity());
        // A logged-out user gets the sign-in prompt and no request; tapping the prompt opens the
        // intro screen.
        if (SharedPrefencesSingleton.getInstance(getActivity()).getUserLoggedIn()) {
            askSigninLayout.setVisibility(View.GONE);
            callOrderDetailApi(1);
        } else {
            askSigninLayout.setVisibility(View.VISIBLE);
            askSigninLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utility.gotoActivity(getActivity(), IntroScreenActivity.class, true, new Bundle());
                }
            });
        }
        return rootView;
    }

    private void callOrderDetailApi(int pageNumber) {
        // Page 1 empties the list and installs a fresh adapter before the request, so old orders
        // vanish while loading.
        if (pageNumber == 1) {
            PAGE_NUMBER = 1;
            listOrders = new ArrayList<>();
            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), this);
            ordersRecylerView.setAdapter(ordersAdapter);
        }
        // The loading dialog is hidden in update() when any observed result comes back, including
        // errors, except a cancel result, which starts its own reload.
        pageLoading = true;
        Utility.showORHideDialog(true, "");
        OrdersRequest request = new OrdersRequest();
        request.setPageNumber(pageNumber);
        request.setPageSize(DEFAULT_PAGE_SIZE);

        // The answer comes back asynchronously through OrdersListObserver or ErrorObserver into
        // update().
        APICallSingleton.getInstance(getActivity()).makeOrdersListRequest(getActivity(), request);
    }


    @Override
    public void update(Observable o, final Object arg) {
        // Observers may notify from another thread, so all view work is posted to the UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (o instanceof OrdersListObserver) {
                    OrdersResponse response = (OrdersResponse) arg;
                    // An empty page leaves totalOrdersCount unchanged. For page 1 it shows the
                    // no-orders layout, and for later pages nothing changes.
                    if (response.getListOrder().size() > 0) {
                        totalOrdersCount = response.getOrderCount();
                        Collections.sort(response.getListOrder(), new Comparator<ListOrder>() {
                            @Override
                            public int compare(ListOrder o1, ListOrder o2) {
                                // Ascending by sort number, within this page only: sort numbers 3,
                                // 1, 2 become 1, 2, 3.
                                return o1.getSortNumber() - o2.getSortNumber();
                            }
                        });
                        // PAGE_NUMBER still holds the page that was requested, which tells a first
                        // page from an appended one.
                        if (PAGE_NUMBER == 1) {
                            listOrders = new ArrayList<>();
                            listOrders.addAll(response.getListOrder());
                            ordersAdapter = new OrdersAdapter(listOrders, getActivity(), FragmentOrders.this);
                            ordersRecylerView.setAdapter(ordersAdapter);
                        } else {
                            listOrders.addAll(response.getListOrder());
                            ordersAdapter.notifyDataSetChanged();
                        }

                        noOrdersLayout.setVisibility(View.GONE);
                        ordersRecylerView.setVisibility(View.VISIBLE);
                    } else {
                        if (PAGE_NUMBER == 1) {
                            listOrders = new ArrayList<>();
                            noOrdersLayout.setVisibility(View.VISIBLE);
                            ordersRecylerView.setVisibility(View.GONE);
                        }
                    }
                }

                if (o instanceof OrderReorderObserver) {
                    Utility.gotoActivity(getActivity(), ShoppingCartActivity.class, false, new Bundle());
                }

                if (o instanceof OrderCancleObserver) {
                    // A cancel reloads from page 1 so the changed order shows. clear() empties the
                    // old list before callOrderDetailApi swaps in a new one.
                    PAGE_NUMBER = 1;
                    listOrders.clear();
                    callOrderDetailApi(PAGE_NUMBER);
                    // The loading dialog stays up for the reload until its own result comes back.
                    return;
                }

                // Reached after list, reorder and error results alike, which ends the loading
                // state and lets scrolling ask again.
                pageLoading = false;
                Utility.showORHideDialog(false, "");
            }
        });
    }

    @Override
    public void orrderReoreder(String orderId) {
        Utility.showORHideDialog(true, "");
        OrdersReorderRequest request = new OrdersReorderRequest();
        request.setOrderId(orderId);
        APICallSingleton.getInstance(getActivity()).makeOrdersReorderRequest(getActivity(), request);
    }
}
