/*
 * Shows product search results in a two-column grid and loads more pages as the user scrolls, for
 * a store category, a typed or scanned keyword, or the featured "view all" list. onCreate builds a
 * ProductSearchModel from the "SelectedCategory" intent extra and the static flags in AppConstants
 * (SCAN_RESULTS, isScanner, isViewAll, HAS_SEARCH_RESULT), registers this screen with the shared
 * observables and asks APICallSingleton for page 1. Every reply comes back asynchronously through
 * update(), which picks the handler by the observable's class: search pages go to setProductsList,
 * and other handlers cover predictive suggestions, cart, favorite and rating changes. The filter
 * screen hands back a serialized model through onActivityResult, which restarts the search.
 */
package com.galnevel.liquorworld.Search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Filters.FiltersActivity;
import com.galnevel.liquorworld.Models.ProductSearchModel;
import com.galnevel.liquorworld.Observers.CartAddObserver;
import com.galnevel.liquorworld.Observers.CartRemoveObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.FavoriteProductUpdateObserver;
import com.galnevel.liquorworld.Observers.LoginObserver;
import com.galnevel.liquorworld.Observers.ProductPredictiveSearchObserver;
import com.galnevel.liquorworld.Observers.ProductSearchObserver;
import com.galnevel.liquorworld.Observers.RatingGivenObserver;
import com.galnevel.liquorworld.Observers.ShoppingCartObserver;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.ProductSearchResponse;
import com.galnevel.liquorworld.Pojo.Response.ElasticProductSearch.Sproduct;
import com.galnevel.liquorworld.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.Product;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.ProductGetListResponse;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.CustomAutoCompleteTextView;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * Acts as a java.util.Observer of nine shared observable singletons, so it has to be unregistered
 * with deleteObservers before it goes away, or the singletons keep calling update() on a finished
 * screen.
 */
public class SearchResultActivity extends AppCompatActivity
        implements Observer, View.OnClickListener {
    /**
     * The home response's store filter at index seletedCategory; it stays null when the index is
     * outside 0 to 4 or when the lookup in onCreate throws.
     */
    StoreFilter storeFilter;
    /**
     * Holds every product loaded so far; null until the first page arrives, set back to null by
     * update() whenever page 1 is reloaded, and grown by setProductsList as later pages are
     * appended to its list.
     */
    ProductGetListResponse productGetListResponse;
    @BindView(R.id.searchRecyclerView)
    RecyclerView searchRecyclerView;
    @BindView(R.id.edit_search)
    CustomAutoCompleteTextView editSearch;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.img_cart)
    ImageView btnCart;
    @BindView(R.id.img_nav_back)
    ImageView imgNavBack;
    @BindView(R.id.img_filter)
    ImageView imgFilter;
    @BindView(R.id.img_search)
    ImageView imgCamera;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.layout_parent)
    RelativeLayout layoutParent;
    @BindView(R.id.layout_no_results)
    RelativeLayout layoutNoResults;
    /**
     * Index into the home response's store filters, read from the intent (0 when the extra is
     * missing); -1 means no category, and only 0 to 4 show the filter button.
     */
    int seletedCategory = 0;
    SearchResultAdapter searchAdapter;
    /**
     * Static price bounds copied from each non-empty search response, so they are shared by all
     * instances and keep the last values seen; they start at 0 and 10.
     */
    public static int minimumPrice = 0;
    public static int maximumPrice = 10;
    /**
     * The request sent for each page; its page number is incremented for paging and compared with
     * the page number echoed back in each response.
     */
    ProductSearchModel productSearchModel;
    int pageNumber = 1;
    int pageSize = 20;
    /**
     * Becomes true once any non-empty page arrives and is reset when a filter is applied; it
     * decides whether an empty response shows the no-results layout.
     */
    boolean addProducts = false;
    LinearLayoutManager layoutManager;
    String searchQuery;
    boolean isLoading = false;
    /**
     * Set after a filter result is applied and then passed to the filter screen as "is_filter".
     */
    boolean isFilterActivated;

    /**
     * Sets up the views and listeners, works out which kind of search this is from the intent
     * extra and the AppConstants flags, and then requests page 1; those flags are consumed here,
     * so each one affects a single opening of the screen.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_search_result);
        ButterKnife.bind(this);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        Utility.customDialogConfig(this);
        imgNavBack.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        // Defaults to 0, the first category, when the caller sends no extra.
        seletedCategory = getIntent().getIntExtra("SelectedCategory", 0);
        if (seletedCategory >= 0 && seletedCategory <= 4) {
            imgFilter.setVisibility(View.VISIBLE);
            try {
                // Throws when the home response has not been loaded yet or when the index is past
                // the end of its filter list; in either case storeFilter stays null.
                storeFilter = APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory);
            } catch (Exception e) {
                // Requests the home data with this activity as the context; nothing on this screen
                // waits for that data, so the category title and category id stay unset for this
                // opening.
                APICallSingleton.getInstance(this).makeStoreGetHomeRequest(SearchResultActivity.this);
            }
        } else {
            imgFilter.setVisibility(View.GONE);
        }
        // Records a page view for category ids 1 to 4, each with its own constant. Other ids, or
        // no filter at all, record the generic search page unless isViewAll is set, because the
        // view-all branch further down records the featured-product page instead.
        if (storeFilter != null) {
            if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 1) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_BEER_SEARCH_ID);
            } else if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 2) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_LIQUOR_SEARCH_ID);
            } else if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 3) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_WINE_SEARCH_ID);
            } else if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId() == 4) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_M_M_SEARCH_ID);
            } else if (!AppConstants.isViewAll) {
                Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
            }
        } else if (!AppConstants.isViewAll) {
            Utility.setBlueconicPageViewValue(this, AppConstants.BL_GENERIC_SEARCH_ID);
        }
        // The grid stays hidden until update() receives the first page.
        searchRecyclerView.setVisibility(View.GONE);
        Utility.setAppFontWithType(layoutParent, AppConstants.AppFont_Semi_Bold);
        imgFilter.setOnClickListener(this);
        btnCart.setVisibility(View.VISIBLE);
        btnCart.setOnClickListener(this);
        editSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handled for the keyboard's search or done action, which comes with a null event,
                // and on the key down of a KeyEvent (the key up reports the action again).
                if ((event == null || event.getAction() == KeyEvent.ACTION_DOWN) &&
                        (actionId == EditorInfo.IME_ACTION_SEARCH ||
                                actionId == EditorInfo.IME_ACTION_DONE ||
                                event != null &&
                                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Queries shorter than three characters are rejected: "rum" opens a new
                    // results screen, while "ru" shows the error and keeps focus in the field.
                    if (editSearch.getText().toString() != null && editSearch.getText().toString().length() >= 3) {
                        searchQuery = editSearch.getText().toString();
                        // productSearchModel is created further down in onCreate, but this
                        // listener only runs on a later key action, so the model exists by then.
                        productSearchModel.setKeyWord(searchQuery);
                        productSearchModel.setFeatureProduct(false);
                        Bundle getbundle = new Bundle();
                        // The category goes to the new instance as an int, -1 or this screen's index.
                        if (seletedCategory == -1) {
                            getbundle.putInt("SelectedCategory", -1);
                        } else {
                            getbundle.putInt("SelectedCategory", seletedCategory);
                        }
                        // The keyword itself reaches the new instance through
                        // AppConstants.SCAN_RESULTS, which that instance's onCreate reads and then
                        // clears.
                        getbundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                        AppConstants.SCAN_RESULTS = searchQuery;
                        Utility.gotoActivity(SearchResultActivity.this, SearchResultActivity.class, true, getbundle);
                        Utility.HideKeyboard(SearchResultActivity.this);
                        // Clears the saved filters for this category so the new keyword search
                        // does not inherit them.
                        Utility.clearFilters(SearchResultActivity.this,seletedCategory);
                        editSearch.clearFocus();

                    } else {
                        editSearch.setEnabled(true);
                        editSearch.setFocusable(true);
                        editSearch.requestFocus();
                        editSearch.setError("" + getString(R.string.plzenter3characters));
                    }
                    return true;
                }
                return false;
            }
        });
        // Each edit of a non-empty text asks for predictive results; they come back through
        // ProductPredictiveSearchObserver in update() and fill the drop-down.
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This also runs when onCreate fills in a scanned keyword with setText below,
                // unless HAS_SEARCH_RESULT is set; that flag is cleared at the end of onCreate, so
                // typing later always triggers requests.
                if (editSearch.getText().toString().length() > 0) {
                    if (!AppConstants.HAS_SEARCH_RESULT) {
                        APICallSingleton.getInstance(getApplicationContext()).makeProductSearch(getApplicationContext(), editSearch.getText().toString());
                    }
                }
            }
        });
        // A fresh model asks for page 1 with an empty category id and no featured products; the
        // branches below narrow it.
        productSearchModel = new ProductSearchModel();
        productSearchModel.setFeatureProduct(false);
        productSearchModel.setPageNumber(pageNumber);
        productSearchModel.setCategoryId("");
        productSearchModel.setFeatureProduct(false);
        // Registration comes before makeSearchCall at the end of onCreate, so the first page's
        // reply finds this screen listening.
        addObservers();
        // A keyword left by an earlier results screen or by the scanner is used once and then
        // cleared, so the next opening of this screen does not search for it again.
        if (AppConstants.SCAN_RESULTS != null) {
            productSearchModel.setKeyWord(AppConstants.SCAN_RESULTS);
            tvToolbarTitle.setText("Search Results");
            editSearch.setText(AppConstants.SCAN_RESULTS);
            AppConstants.SCAN_RESULTS = null;
            // A scanner search hides the filter button and clears the scanner flag; otherwise the
            // button follows the same 0 to 4 category rule as above.
            if (AppConstants.isScanner) {
                imgFilter.setVisibility(View.GONE);
                AppConstants.isScanner = false;
            } else if (seletedCategory >= 0 && seletedCategory <= 4) {
                imgFilter.setVisibility(View.VISIBLE);
            } else {
                imgFilter.setVisibility(View.GONE);
            }
        } else {
            // A category browse asks only for products in stock and takes its category id from the
            // store filter; if that lookup throws, the id stays "" from above.
            productSearchModel.setIsStock(true);
            imgFilter.setVisibility(View.VISIBLE);
            try {
                productSearchModel.setCategoryId(APICallSingleton.getInstance(this).getStoreGetHomeResponse().getStoreFilters().get(seletedCategory).getCategoryId().toString());
            } catch (Exception e) {
            }
            if (storeFilter != null) {
                tvToolbarTitle.setText(storeFilter.getCategoryName());
            }
        }
        // View-all overrides the earlier branches: it asks for featured products, includes items
        // out of stock, takes the title from the home response and consumes its flag.
        if (AppConstants.isViewAll) {
            productSearchModel.setIsStock(false);
            imgFilter.setVisibility(View.GONE);
            tvToolbarTitle.setText(APICallSingleton.getInstance(this).getStoreGetHomeResponse().getHomeTitle());
            AppConstants.isViewAll = false;
            productSearchModel.setFeatureProduct(true);
            Utility.setBlueconicPageViewValue(this, AppConstants.BL_FEATURE_PRODUCT_ID);
        }
        editSearch.setDropDownWidth(getResources().getDisplayMetrics().widthPixels);
        // Any keyword hides the filter button, whichever branch set it visible.
        if (!TextUtils.isEmpty(productSearchModel.getKeyWord())) {
            imgFilter.setVisibility(View.GONE);
        }
        makeSearchCall(this, productSearchModel);
        // Clearing this after the first request lets later typing start predictive searches again.
        if (AppConstants.HAS_SEARCH_RESULT) {
            AppConstants.HAS_SEARCH_RESULT = false;
        }
    }

    /**
     * AddObservers for extension Observable Objects
     */
    private void addObservers() {
        ShoppingCartObserver.getSharedInstance().addObserver(this);
        ProductSearchObserver.getSharedInstance().addObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * delete Observers for prevent leaks
     */
    private void deleteObservers() {
        ShoppingCartObserver.getSharedInstance().deleteObserver(this);
        ProductSearchObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        ProductPredictiveSearchObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }


    /**
     * The first page, while productGetListResponse is null, becomes the accumulated response and
     * gets a new adapter, layout manager and scroll listener; each later page only updates the
     * total and appends its products to the same list.
     */
    private void setProductsList(final ProductGetListResponse listResponse) {
        isLoading = false;
        if (productGetListResponse != null) {
            // Keeps the page number of the newest reply on the accumulated response; the scroll
            // check below compares against it.
            productGetListResponse.setProductSearchModel(listResponse.getProductSearchModel());
        }
        if (productGetListResponse == null) {
            // From here on, the listResponse captured by the scroll listener is the same object as
            // productGetListResponse, so the listener sees the appended items, the updated total
            // and the updated search model.
            productGetListResponse = listResponse;
            searchAdapter = new SearchResultAdapter(this, listResponse.getListProduct(),false,false);
            Log.d("ListResponse", "" + listResponse.getListProduct().size());
            layoutManager = new GridLayoutManager(this, 2);
            searchRecyclerView.setLayoutManager(layoutManager);
            searchAdapter.setHasStableIds(true);
            searchRecyclerView.setAdapter(searchAdapter);
            searchRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Paging runs only when there are at least 20 results and the requested page
                    // equals the last page received, which blocks repeat requests. After page 1
                    // arrives both are 1, so scrolling requests page 2; further scroll events see
                    // 2 against 1 and do nothing until page 2's reply arrives and its model is
                    // copied over.
                    if (listResponse.getTotalCount() >= 20 && (productSearchModel.getPageNumber() == listResponse.getProductSearchModel().getPageNumber())) {
                        int totalCount = layoutManager.getItemCount();
                        Log.e("searchdebug", "totalCount:" + totalCount);
                        // Paging fires once findLastVisibleItemPosition() + 4 reaches itemCount -
                        // 11, that is, when the last visible position is itemCount - 15 or later.
                        // With 20 items loaded that is position 5; with 40 it is position 25.
                        int lastVisibleItem = layoutManager.findLastVisibleItemPosition() + 4;
                        Log.e("searchdebug", "lastVisibleItem:" + lastVisibleItem);
                        // load the next page when the last visible item reaches the trigger position
                        if ((lastVisibleItem >= (totalCount - 11)) && (listResponse.getListProduct().size() < listResponse.getTotalCount())) {
                            productSearchModel.setPageNumber(productSearchModel.getPageNumber() + 1);
                            makeSearchCall(SearchResultActivity.this, productSearchModel);
                        }
                    }
                }
            });
            searchAdapter.notifyDataSetChanged();
        } else {
            // The total is replaced by each reply, and an empty page leaves the list as it is.
            productGetListResponse.setTotalCount(listResponse.getTotalCount());
            if (listResponse.getListProduct() != null && listResponse.getListProduct().size() > 0) {
                productGetListResponse.getListProduct().addAll(listResponse.getListProduct());
                searchAdapter.notifyDataSetChanged();
            }
        }
    }

    /*Search Apis
     * */
    public void makeSearchCall(Context context, ProductSearchModel productSearchModel) {
        if (productSearchModel.getPageNumber() == 1) {
            Utility.showORHideDialog(true, "");
        }
        APICallSingleton.getInstance(SearchResultActivity.this).makeGetSearchRequest(context, productSearchModel);
    }

    @Override
    public void update(Observable observable, Object o) {
        try {
            if (observable instanceof ProductSearchObserver) {
                if (o != null) {
                    // Page 1 means a new search, so the accumulated list is dropped and
                    // setProductsList builds a fresh adapter.
                    if (productSearchModel.getPageNumber() == 1) {
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        productGetListResponse = null;
                    }
                    final ProductGetListResponse listResponse = (ProductGetListResponse) o;
                    // Replies for a different category are ignored, compared without regard to
                    // case: with a current category id of "2", a reply echoing "3" is dropped
                    // before anything is shown.
                    if (productSearchModel.getCategoryId() != null &&
                            listResponse.getProductSearchModel() != null && !productSearchModel.getCategoryId().equalsIgnoreCase(listResponse.getProductSearchModel().getCategoryId())) {
                        return;
                    }
                    Utility.showORHideDialog(false, "");
                    // A non-empty page updates the shared price bounds, shows the grid and sorts
                    // the products in ascending order of sort number before they are appended.
                    if (listResponse.getListProduct() != null && !listResponse.getListProduct().isEmpty()) {
                        addProducts = true;
                        minimumPrice = listResponse.getMinimumPrice();
                        maximumPrice = listResponse.getMaximumPrice();
                        layoutNoResults.setVisibility(View.GONE);
                        searchRecyclerView.setVisibility(View.VISIBLE);
                        Collections.sort(listResponse.getListProduct(), new Comparator<Product>() {
                            @Override
                            public int compare(Product product, Product t1) {
                                return product.getSortNumber() - t1.getSortNumber();
                            }
                        });
                    } else if (!addProducts || productSearchModel.getPageNumber() == 1) {
                        layoutNoResults.setVisibility(View.VISIBLE);
                        searchRecyclerView.setVisibility(View.GONE);
                    }
                    setProductsList(listResponse);
                }
            }
            // Copies the new favorite state onto the first loaded product with the same id and
            // redraws the grid.
            if (observable instanceof FavoriteProductUpdateObserver) {
                FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;
                if (favoriteProductUpdateResponse.getProductId() != null) {
                    if (productGetListResponse.getListProduct() != null) {
                        for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {

                            if (favoriteProductUpdateResponse.getProductId().equals(productGetListResponse.getListProduct().get(i).getProductId())) {
                                productGetListResponse.getListProduct().get(i).setIsFavorite(favoriteProductUpdateResponse.getFavoriteStatus());
                                searchAdapter.notifyDataSetChanged();
                                break;
                            }
                        }

                    }
                }
            }
            // Predictive replies fill the drop-down: the first hit's store entries are cut down to
            // the one whose store id equals the saved store id, and the hits go to
            // ProductSearchAdapter. If no entry matches, the list is left as it was, and hits
            // after the first are passed on unchanged.
            if (observable instanceof ProductPredictiveSearchObserver) {
                if (o != null) {
                    ProductSearchResponse productSearchResponse = (ProductSearchResponse) o;
                    if (productSearchResponse.getHits().getHits() != null && productSearchResponse.getHits().getHits().size() > 0) {
                        for (int i = 0; i < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); i++) {
                            if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct() != null && productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size() > 0) {
                                for (int j = 0; j < productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().size(); j++) {
                                    if (productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                        Sproduct sproduct = productSearchResponse.getHits().getHits().get(0).getFields().getSproduct().get(j);
                                        List<Sproduct> temp = new ArrayList<>();
                                        temp.add(sproduct);
                                        productSearchResponse.getHits().getHits().get(0).getFields().setSproduct(temp);
                                        break;
                                    }
                                }
                            }
                        }
                        ProductSearchAdapter productSearchAdapter = new ProductSearchAdapter(this, productSearchResponse.getHits().getHits());
                        editSearch.setAdapter(productSearchAdapter);
                        productSearchAdapter.notifyDataSetChanged();
                    } else {
                        // With no hits, the first fuzzy suggestion's options are used instead;
                        // each option is cut down to the current store's entry, which is marked as
                        // price-matched, and the options go to the suggestion adapter.
                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions() != null && productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size() > 0) {
                            for (int i = 0; i < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().size(); i++) {
                                if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct() != null) {
                                    for (int j = 0; j < productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().size(); j++) {
                                        if (productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j).getStoreid().equals(SharedPrefencesSingleton.getInstance(getApplicationContext()).getStoreId())) {
                                            Sproduct sproduct = productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().getSproduct().get(j);
                                            sproduct.setStorePriceMatched(true);
                                            List<Sproduct> temp = new ArrayList<>();
                                            temp.add(sproduct);
                                            productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions().get(i).getFields().setSproduct(temp);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                        ProductSearchSugessionAdapter productSearchSugessionAdapter = new ProductSearchSugessionAdapter(this, productSearchResponse.getSuggest().getProductsuggestfuzzy().get(0).getOptions());
                        editSearch.setAdapter(productSearchSugessionAdapter);
                        productSearchSugessionAdapter.notifyDataSetChanged();
                    }
                }
            }
            // Cart changes are applied only when the home response has customer info. The badge
            // shows the new count and is hidden at zero, the matching product is marked in cart
            // (1) or not (0), and the count is written back to the shared customer info so that
            // onResume shows the same number.
            if (observable instanceof CartAddObserver || observable instanceof CartRemoveObserver) {
                CartResponse cartResponse = (CartResponse) o;
                if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getCustomerInfo() != null) {
                    tvCartCount.setText("" + cartResponse.getCartItemCount());
                    if (cartResponse.getCartItemCount() == 0) {
                        tvCartCount.setVisibility(View.GONE);
                    } else {
                        tvCartCount.setVisibility(View.VISIBLE);
                    }
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (cartResponse.getpID().equals(productGetListResponse.getListProduct().get(i).getProductId())) {
                            if (observable instanceof CartAddObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(1);
                            } else if (observable instanceof CartRemoveObserver) {
                                productGetListResponse.getListProduct().get(i).setInCart(0);
                            }
                            searchAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                    APICallSingleton.getInstance(this).getStoreGetHomeResponse().getCustomerInfo().setCartItemCount(cartResponse.getCartItemCount());
                }
            }
            // Copies the new review count and average rating onto the first matching loaded
            // product.
            if (observable instanceof RatingGivenObserver) {
                ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;
                if (productGetListResponse.getListProduct() != null) {
                    for (int i = 0; i < productGetListResponse.getListProduct().size(); i++) {
                        if (productRatingResponse.getpId() == productGetListResponse.getListProduct().get(i).getProductId()) {
                            productGetListResponse.getListProduct().get(i).setReviewCount(productRatingResponse.getReviewTotalCount());
                            productGetListResponse.getListProduct().get(i).setRating(productRatingResponse.getRatingAverage());
                            searchAdapter.notifyDataSetChanged();
                            break;

                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (searchAdapter != null) {
            searchAdapter.notifyDataSetChanged();
        }
        if (APICallSingleton.getInstance(this).getStoreGetHomeResponse().getCustomerInfo() != null) {
            CustomerInfo customerInfo = APICallSingleton.getInstance(this).getStoreGetHomeResponse().getCustomerInfo();
            if (customerInfo.getCartItemCount() != 0) {
                tvCartCount.setText("" + customerInfo.getCartItemCount());
                tvCartCount.setVisibility(View.VISIBLE);
            } else {
                tvCartCount.setVisibility(View.GONE);
            }
        }

    }



    /*to get Results getting from filter screen */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imgFilter.setOnClickListener(this);
        if (requestCode == FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE) {
            if (storeFilter != null) {
                Log.d("StoreFilter", new Gson().toJson(storeFilter));
            }
            // A filter result is applied only when a list already exists: the loaded products are
            // cleared, the model is replaced with the returned JSON, and the search starts again
            // with addProducts reset.
            if (resultCode == RESULT_OK && productGetListResponse != null) {
                productGetListResponse.getListProduct().clear();
                productSearchModel = new Gson().fromJson(data.getStringExtra("FilterModel"), ProductSearchModel.class);
                Log.d("StoreFilter2", new Gson().toJson(productSearchModel));
                addProducts = false;
                isFilterActivated = true;
                // Records the name of each store category whose id matches the filtered category
                // id, compared as strings without regard to case.
                for (int i = 0; i < APICallSingleton.getStoreGetHomeResponse().getStoreFilters().size(); i++) {
                    if (productSearchModel.getCategoryId().equalsIgnoreCase(String.valueOf(APICallSingleton.getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryId()))) {
                        /*blueConic code*/
                        Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_SEARCHED_CAT_ID, APICallSingleton.getStoreGetHomeResponse().getStoreFilters().get(i).getCategoryName());
                    }
                }
                makeSearchCall(this, productSearchModel);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        deleteObservers();
        searchRecyclerView.setAdapter(null);
        Utility.destroyPlugins();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_nav_back:
                closeActivity();
                break;
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(this, ShoppingCartActivity.class, false, new Bundle());
                break;
            case R.id.img_filter:
                imgFilter.setOnClickListener(null);
                Bundle bundle = new Bundle();
                bundle.putInt("SelectedCategory", seletedCategory);
                if (isFilterActivated) {
                    bundle.putBoolean("is_filter", isFilterActivated);
                }
                bundle.putString("FilterModel", "" + new Gson().toJson(productSearchModel));
                Utility.startActivityForResult(this, FiltersActivity.class, bundle, FiltersActivity.FILTER_ACTIVITY_REQUEST_CODE);
                overridePendingTransition(R.anim.filter_popup_slide_up, R.anim.stay);
                break;
            default:
                break;
        }
    }

    /*-------------------------------
   Close the activity
    -------------------------------*/
    private void closeActivity() {
        AppConstants.SCAN_RESULTS = null;
        deleteObservers();
        finish();
    }

    @Override
    public void onBackPressed() {
        closeActivity();
    }

}
