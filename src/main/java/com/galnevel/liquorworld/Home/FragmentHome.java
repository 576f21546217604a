/*
 * Shows a store's home screen: a header built from the cached store-home response, an
 * auto-scrolling pager of event images, a horizontal list of featured products and a category
 * strip. onCreateView registers the fragment with the cart, favorite and rating observables, then
 * setInit binds views and fills the header, pager and lists from the cached response. onResume
 * sends a featured-products search until a result has been stored. Results and change
 * notifications all come back through update, which runs on the UI thread and either replaces the
 * featured list or patches the matching product in productGetListResponse, whose list the featured
 * adapter shares.
 */
package com.galnevel.liquorworld.Home;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Events.EventDetails;
import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.galnevel.liquorworld.Observers.CartAddObserver;
import com.galnevel.liquorworld.Observers.CartRemoveObserver;
import com.galnevel.liquorworld.Observers.FavoriteProductUpdateObserver;
import com.galnevel.liquorworld.Observers.ProductSearchObserver;
import com.galnevel.liquorworld.Observers.RatingGivenObserver;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.Product;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Event;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreGetHomeResponse;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Rewards.RewardsActivity;
import com.galnevel.liquorworld.Search.SearchResultActivity;
import com.galnevel.liquorworld.Search.SearchResultAdapter;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.NonClickableWebview;
import com.galnevel.liquorworld.Utility.SpanningLinearLayoutManager;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.GsonBuilder;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

@SuppressWarnings("ALL")
public class FragmentHome extends Fragment implements View.OnClickListener, Observer {

    /**
     * Root view inflated in onCreateView; ButterKnife binds the annotated fields against it in
     * setInit, so those fields are null until then.
     */
    View fragmentHomeView;
    /**
     * Page the event pager starts on; setViewPagerAdapter resets it to 0 on each call.
     */
    int page = 0;
    @BindView(R.id.selected_storename_tv)
    TextView selected_storename_tv;
    @BindView(R.id.store_address_tv)
    TextView store_address_tv;
    @BindView(R.id.switchstore_tv)
    TextView switchstore_tv;
    @BindView(R.id.indicator)
    CirclePageIndicator mIndicator;
    @BindView(R.id.business_details_pager)
    AutoScrollViewPager viewPager;
    ViewPagerAdapterHome pagerAdapter;
    StoreGetHomeResponse storeGetHomeResponse;

    private Handler handler;
    private Runnable runnableHandler;
    /**
     * Milliseconds between automatic pages, used both as the AutoScrollViewPager interval and as
     * the repost delay of runnableHandler.
     */
    private long viewPagerScrollTime = 4000;
    @BindView(R.id.layout_viewpager)
    RelativeLayout layoutViewpager;

    @BindView(R.id.txt_list_name)
    TextView txtListName;
    @BindView(R.id.txt_view_more)
    TextView txtViewMore;

    @BindView(R.id.featuredRecyclerView)
    RecyclerView featuredRecyclerView;
    @BindView(R.id.homeCategoriesRecycler)
    RecyclerView homeCategoriesRecyclerView;

    /**
     * List shown by featuredAdapter: first the products cached in the home response, then the
     * search result's list, which is the same object as productGetListResponse's list, so in-place
     * edits made in update reach the adapter.
     */
    List<Product> featureProducts = new ArrayList<>();
    SearchResultAdapter featuredAdapter;
    RecyclerView.Adapter homeCategoryAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Null until the first search result arrives in update; while null, onResume requests the
     * search again and cart, favorite and rating notifications change nothing.
     */
    ProductGetListResponse productGetListResponse;
    ProductSearchModel productSearchModel;
    /**
     * Position the rotation runnable moves the pager and indicator to.
     */
    int viewPageCount = 0;
    List<ListAppMenu> listAppMenus;
    @BindView(R.id.info_iv)
    ImageView info_iv;
    private FirebaseAnalytics mFirebaseAnalytics;

    public static FragmentHome newInstance() {
        return new FragmentHome();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation must come before setInit because ButterKnife binds against fragmentHomeView;
        // observers are registered first so cart, favorite and rating changes are caught from
        // creation until onDestroy.
        fragmentHomeView = inflater.inflate(R.layout.fragment_home, container, false);
        addObservers();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        setInit();
        // Logs a select-content analytics event with fixed item values each time the view is
        // created.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID,"32323");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "erpoirerewer");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "image");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        return fragmentHomeView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with addObservers; without it the shared observables would keep notifying this
        // fragment after it is destroyed. Clearing the adapter detaches the featured list from its
        // RecyclerView.
        deleteObservers();
        featuredRecyclerView.setAdapter(null);
    }

    private void setInit() {
        // Created first because setViewPagerAdapter calls handler.removeCallbacks when there are
        // no events; setHandlerRunnable later replaces it with a fresh Handler.
        handler = new Handler();
        // Reads home data already cached by APICallSingleton; nothing here fetches it, so it must
        // be loaded before this fragment is created.
        storeGetHomeResponse = APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse();
        ButterKnife.bind(this, fragmentHomeView);
        info_iv.setOnClickListener(this);
        selected_storename_tv.setText(storeGetHomeResponse.getStoreName());
        // Builds a comma-separated address from address1 followed by each non-empty optional part
        // in order; e.g. address1 "A", empty address2, city "C" and state "S" give "A, C, S".
        String address = storeGetHomeResponse.getAddress1();
        if (!TextUtils.isEmpty(storeGetHomeResponse.getAddress2())) {
            address += ", " + storeGetHomeResponse.getAddress2();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCity())) {
            address += ", " + storeGetHomeResponse.getCity();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getState())) {
            address += ", " + storeGetHomeResponse.getState();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getCountry())) {
            address += ", " + storeGetHomeResponse.getCountry();
        }
        if (!TextUtils.isEmpty(storeGetHomeResponse.getZip())) {
            address += ", " + storeGetHomeResponse.getZip();
        }
        store_address_tv.setText(address);
        // The switch-store link is shown when any app menu item targets "switchstore", ignoring
        // case; otherwise its visibility stays as the layout sets it.
        listAppMenus = storeGetHomeResponse.getAppMenu().getListAppMenu();
        for (int i = 0; i < listAppMenus.size(); i++) {
            if (listAppMenus.get(i).getMenuItemTarget().equalsIgnoreCase("switchstore")) {
                switchstore_tv.setVisibility(View.VISIBLE);
            }
        }
        switchstore_tv.setOnClickListener(this);
        // The listener is registered on the indicator rather than on the pager, so page events
        // arrive through the indicator once setViewPager links the two.
        mIndicator.setOnPageChangeListener(new PageChangeListener());
        setViewPagerAdapter();
        new GsonBuilder().create();
        txtViewMore.setOnClickListener(this);
        // A failure while applying the theme colour is swallowed so the rest of setup still runs.
        try {
            Utility.setTextViewTextColorToTheme(txtViewMore);
        } catch (Exception e) {
        }
        // Search request for featured products: keyword taken from AppConstants.SCAN_RESULTS, no
        // category, first page, page size 0; onResume sends it through makeSearchCall.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
        productSearchModel.setCategoryId("");
        productSearchModel.setFeatureProduct(true);
        productSearchModel.setPageNumber(1);
        productSearchModel.setPageSize(0);
        Utility.customDialogConfig(getActivity());
        // Shows the cached products at once; the search result replaces them later.
        featureProducts = storeGetHomeResponse.getProducts();

        // Orders ascending by sort number: products with 3 and 5 compare to -2, so the 3 comes
        // first.
        Collections.sort(featureProducts, new Comparator<Product>() { // Comparator interface with a member function “compare”
            @Override
            public int compare(Product product, Product anotherProduct) {
                return product.getSortNumber() - anotherProduct.getSortNumber() ;
            }
        });

        featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        featuredRecyclerView.setLayoutManager(layoutManager);
        // Stable ids let the RecyclerView match rows across the notifyDataSetChanged calls made in
        // onResume and update.
        featuredAdapter.setHasStableIds(true);
        featuredRecyclerView.setAdapter(featuredAdapter);

        // Category taps are accepted but do nothing here.
        HomeCategoryAdapter.OnCategoryClickListener onCategoryClickListener = new HomeCategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClickListener(int position) {

            }
        };
        homeCategoryAdapter = new HomeCategoryAdapter(getActivity(), onCategoryClickListener);
        homeCategoriesRecyclerView.setLayoutManager(new SpanningLinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        homeCategoriesRecyclerView.setAdapter(homeCategoryAdapter);
        Utility.setAppFontWithType((ViewGroup) fragmentHomeView, AppConstants.AppFont_Semi_Bold);
        Utility.setFont(getContext(), switchstore_tv, null, AppConstants.AppFont_Bold);
        // Reads the home title from the singleton's cached response, the same source
        // storeGetHomeResponse was taken from.
        txtListName.setText(APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getHomeTitle());
        txtListName.setTypeface(txtListName.getTypeface(), Typeface.BOLD);
        setHandlerRunnable();
    }

    /**
     * Builds a rotation runnable that advances viewPageCount by one while it is below the event
     * count and otherwise restarts at zero, moves the pager and indicator there, then reposts
     * itself after viewPagerScrollTime; onStop removes it from the handler.
     */
    private void setHandlerRunnable() {
        handler = new Handler();
        runnableHandler = new Runnable() {
            @Override
            public void run() {
                if (viewPageCount < APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getEvent().size()) {
                    viewPageCount = viewPageCount + 1;
                } else {
                    viewPageCount = 0;
                }
                viewPager.setCurrentItem(viewPageCount);
                mIndicator.setCurrentItem(viewPageCount);
                handler.postDelayed(runnableHandler, viewPagerScrollTime);
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes rows so cart, favorite or rating changes made while another screen was in
        // front are drawn.
        if (featuredAdapter != null) {
            featuredAdapter.notifyDataSetChanged();
        }
        if (viewPager != null) {
            viewPager.startAutoScroll();
        }
        // Requests featured products until a result is stored; a result that came in while paused
        // was missed because onPause drops the search observer, so this asks again.
        if (productGetListResponse == null) {
            makeSearchCall(getActivity(), productSearchModel);
        }
        // Saved search filters are cleared each time home comes back to the foreground.
        Utility.clearAllSavedFilters(getActivity());
    }

    @Override
    public void onPause() {
        super.onPause();
        if (viewPager != null) {
            // Stops paging while hidden and unregisters from search results; makeSearchCall
            // registers again on the next request.
            viewPager.stopAutoScroll();
        }
        ProductSearchObserver.getSharedInstance().deleteObserver(this);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the rotation runnable so it cannot keep reposting itself after the fragment
        // stops.
        if (handler != null) {
            handler.removeCallbacks(runnableHandler);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches by view id; the pager container only has this listener when there are no
        // events and rewards are available.
        switch (v.getId()) {
            case R.id.layout_viewpager:
                Utility.gotoActivity(getActivity(), RewardsActivity.class, false, new Bundle());
                break;
            case R.id.switchstore_tv:
                Utility.gotoActivity(getActivity(), StoreSelectionActivity.class, false, new Bundle());
                break;
            case R.id.info_iv:
                Utility.gotoActivity(getActivity(), StoreDropDown.class, false, new Bundle());
                getActivity().overridePendingTransition(R.anim.store_popup_slide_down, R.anim.stay);
                break;
            case R.id.txt_view_more:
                // Opens search results in view-all mode, with category -1 and SCAN_RESULTS emptied
                // before the activity starts.
                AppConstants.isViewAll = true;
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", -1);
                AppConstants.SCAN_RESULTS = "";
                Utility.gotoActivity(getActivity(), SearchResultActivity.class, false, bundle);
                break;
        }
    }

    /**
     * Rebuilds the event pager from storeGetHomeResponse.getEvent(), links the indicator to it and
     * applies the card transformer.
     */
    private void setViewPagerAdapter() {
        page = 0;
        if (pagerAdapter != null) {
            pagerAdapter = null;
        }
        pagerAdapter = new ViewPagerAdapterHome(getActivity(), storeGetHomeResponse.getEvent());
        pagerAdapter.notifyDataSetChanged();
        viewPager.setAdapter(pagerAdapter);
        mIndicator.setViewPager(viewPager);
        viewPager.setCurrentItem(page, true);
        viewPager.setPageTransformer(false,new CardTransformer(1.0f));
        mIndicator.setCurrentItem(viewPager.getCurrentItem());
        // With no events the indicator is hidden, rotation is cancelled and a default background
        // is drawn; when rewards are available the container also opens RewardsActivity through
        // onClick.
        if (storeGetHomeResponse != null && storeGetHomeResponse.getEvent().size() <= 0) {
            mIndicator.setVisibility(View.INVISIBLE);
            handler.removeCallbacks(runnableHandler);
            if (storeGetHomeResponse.getIsRewardAvailable()) {
                viewPager.setBackground(getResources().getDrawable(R.drawable.events_default_img));
                layoutViewpager.setOnClickListener(this);
            } else {
                viewPager.setBackground(getResources().getDrawable(R.drawable.event_default));
            }

        } else {
            // With events, paging starts on the first page and auto-scrolls every
            // viewPagerScrollTime milliseconds.
            viewPager.setCurrentItem(0);
            mIndicator.setCurrentItem(0);
            viewPager.setInterval(viewPagerScrollTime);
            viewPager.startAutoScroll();
            mIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Product search call if wants to set search result search Search call
     *
     * @param productSearchModel
     */

    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        // The loading dialog appears only for the first page when no products are on screen yet,
        // so cached products are not covered by it; update hides it when the result arrives.
        if (productSearchModel.getPageNumber() == 1 && featureProducts.size() == 0)
            Utility.showORHideDialog(true, "");

        // Registered per request and removed in onPause, so search results reach update only while
        // the fragment is resumed.
        ProductSearchObserver.getSharedInstance().addObserver(this);
        APICallSingleton.getInstance(getActivity()).makeGetSearchRequest(context, productSearchModel);
    }

    /**
     * Registers for rating, cart add, cart remove and favorite changes; deleteObservers removes
     * the same four.
     */
    private void addObservers() {
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
    }

    private void deleteObservers() {
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void update(final Observable observable, final Object data) {

        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Finds the first product whose id equals the cart response's, sets its in-cart
                // flag to 1 for add or 0 for remove, and pushes the new cart count to the cached
                // customer info and the activity's badge; the count changes only when the product
                // is in the loaded list.
                if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {

                    CartResponse response = (CartResponse) data;
                    if (response.getpID() != null && productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (response.getpID().equals(productGetListResponse.getListProduct().get(i).getProductId())) {
                                if (observable instanceof CartAddObserver) {
                                    productGetListResponse.getListProduct().get(i).setInCart(1);
                                } else if (observable instanceof CartRemoveObserver) {
                                    productGetListResponse.getListProduct().get(i).setInCart(0);
                                }

                                featuredAdapter.notifyDataSetChanged();

                                APICallSingleton.getInstance(getActivity()).getStoreGetHomeResponse().getCustomerInfo().setCartItemCount(response.getCartItemCount());
                                ((HomeActivity) getActivity()).setCartCount(response.getCartItemCount());
                                break;
                            }
                        }
                    }
                }

                // Copies the new favorite status onto the first matching product in the loaded
                // list.
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse response = (FavoriteProductUpdateResponse) data;
                    if (response.getProductId() != null && productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (response.getProductId().equals(productGetListResponse.getListProduct().get(i).getProductId())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(response.getFavoriteStatus());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }

                }

                // Copies the new review count and average rating onto the first matching product.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse response = (ProductRatingResponse) data;
                    if (productGetListResponse != null && productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                            if (response.getpId() == productGetListResponse.getListProduct().get(i).getProductId()) {
                                productGetListResponse.getListProduct().get(i).setReviewCount(response.getReviewTotalCount());
                                productGetListResponse.getListProduct().get(i).setRating(response.getRatingAverage());
                                featuredAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    }
                }
                // A search result replaces the featured list: sorted in place by sort number,
                // saved back into the cached home response so the next setInit starts with it, and
                // shown through a new adapter; an empty result hides the title and the view-more
                // link.
                if (observable instanceof ProductSearchObserver) {
                    productGetListResponse = (ProductGetListResponse) data;
                    featureProducts = productGetListResponse.getListProduct();
                    Collections.sort(featureProducts, new Comparator<Product>() { // Comparator interface with a member function “compare”
                        @Override
                        public int compare(Product product, Product anotherProduct) {
                            return product.getSortNumber() - anotherProduct.getSortNumber() ;
                        }
                    });
                    storeGetHomeResponse.setProducts(productGetListResponse.getListProduct());
                    featuredAdapter = new SearchResultAdapter(getActivity(), featureProducts, true, false);
                    featuredRecyclerView.setAdapter(featuredAdapter);
                    if(featureProducts.size() == 0){
                        txtViewMore.setVisibility(View.INVISIBLE);
                        txtListName.setVisibility(View.INVISIBLE);
                    } else {
                        txtViewMore.setVisibility(View.VISIBLE);
                        txtListName.setVisibility(View.VISIBLE);
                    }
                    Utility.showORHideDialog(false, "");
                }
            }
        });
    }

    /**
     * Viewpager adapter
     */
    public class ViewPagerAdapterHome extends PagerAdapter {
        private Context context;
        private LayoutInflater layoutInflater;
        private List<Event> events;

        int pos = 0;

        public ViewPagerAdapterHome(Context context, List<Event> events) {
            this.context = context;
            this.events = events;
        }

        @Override
        public int getCount() {
            // One page per event, so the list passed in must not be null.
            return events.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == o;
        }

        @Override
        public Object instantiateItem(@NonNull final ViewGroup container, int position) {
            // Each page shows the event image through an HTML img tag in a NonClickableWebview,
            // with an animated loader image until loading finishes.
            layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            Event event = events.get(position);
            View view = layoutInflater.inflate(R.layout.viewpager_row, null);
            final NonClickableWebview webView = (NonClickableWebview) view.findViewById(R.id.webView);
            final ImageView imageView_loader = (ImageView) view.findViewById(R.id.imageView_loader);
            Glide.with(context)
                    .load(R.drawable.event_loader)
                    .into(imageView_loader);
            imageView_loader.setVisibility(View.VISIBLE);
            // The image URL is HTML-escaped before it goes into the src attribute; a null image
            // gives an empty src.
            String eventImage = event.getEventImage() == null ? "" : TextUtils.htmlEncode(event.getEventImage());
            String finalHtml = "<html><body><img src=\"" + eventImage + "\" width=\"100%\" height=\"100%\"\"/></body></html>";
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.loadData(finalHtml, "text/html", null);
            // Keeps the loader visible and the web view invisible until progress reaches 100, then
            // swaps them.
            webView.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int progress) {
                    Log.e("HomeDebug", "per:" + progress);
                    if (progress == 100) {
                        imageView_loader.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    } else {
                        imageView_loader.setVisibility(View.VISIBLE);
                        webView.setVisibility(View.INVISIBLE);
                    }
                }
            });
            // Tapping a page opens EventDetails with the id of the event at that page's position.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    // The page opens its own event, whatever page an earlier pager settled on.
                    int id = events.get(position).getEventId();
                    bundle.putInt("EventId",id );
                    Utility.gotoActivity(context, EventDetails.class, false, bundle);
                }
            });
            // The page view is both added to the container and returned as the key that
            // isViewFromObject and destroyItem receive.
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem created for this position.
            container.removeView((View) object);
        }
    }

    /**
     * When the pager settles, syncs the indicator and records the settled page in
     * AppConstants.eventPosition; with no events it does nothing.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {

        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                if (storeGetHomeResponse.getEvent() != null && storeGetHomeResponse.getEvent().size() >= 1) {

                    mIndicator.setCurrentItem(viewPager.getCurrentItem());
                    AppConstants.eventPosition = viewPager.getCurrentItem();
                    Log.d("EventPosition",""+AppConstants.eventPosition);
                }
            }
        }

        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        public void onPageSelected(int i) {
        }
    }

    /**
     * Fades pages at or right of centre while holding them in place; with scaling 1.0 scalingStart
     * is 0, so pages keep full size.
     */
    public class CardTransformer implements ViewPager.PageTransformer {

        private final float scalingStart;

        public CardTransformer(float scaling) {
            this.scalingStart =  1 - scaling;
        }

        @Override
        public void transformPage(View page, float position) {
            // Pages left of centre, with a negative position, keep their default transforms.
            if (position >= 0) {
                int width = page.getWidth();
                // Example: width 1000 at position 0.25 gives alpha 0.75 and translationX 1000 *
                // 0.75 - 1000 = -250, which cancels the pager's 250-pixel offset so the incoming
                // page stays under the current one while fading in.
                float scalingFactor = 1 -  (scalingStart * position);
                float alphaFactor = 1 - position;

                page.setAlpha(alphaFactor);
                page.setScaleX(scalingFactor);
                page.setScaleY(scalingFactor);
                page.setTranslationX(width * alphaFactor - width);
            }
        }
    }

}
