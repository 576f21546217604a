/*
 * Shows a product's reviews in pages. onCreate reads the product id, sets up the list and a scroll
 * listener, registers with two shared observers and requests page 1. loadReviews marks a request
 * as in flight and sends it. The reply or error arrives later in update, which runs its work on
 * the UI thread, replaces or extends the list, switches between the list and the empty message,
 * and clears the in-flight mark. Both observers are removed again in onDestroy.
 */
package com.galnevel.liquorworld.Product;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.ProductReviewsListObserver;
import com.galnevel.liquorworld.Pojo.Request.Product.ProductReviewsListRequest;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductReviewsResposeModel;
import com.galnevel.liquorworld.Pojo.Response.Product.UserReviewModel;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * All reviews of one product (extra ProductDetailActivity.PRODUCT_ID), loaded PAGE_SIZE at a time
 * through the product review list request; the next page is asked for when the last row shows and
 * fewer than the total have arrived.
 */
public class ProductReviewsActivity extends AppCompatActivity implements Observer, View.OnClickListener {

    /**
     * Rows requested per page; the server's total decides how many pages are fetched.
     */
    private static final int PAGE_SIZE = 10;

    private RecyclerView rvReviews;
    private TextView tvNoReviews;
    private LinearLayoutManager layoutManager;
    private ProductReviewsAdapter adapter;

    /**
     * The same list object is handed to the adapter, so update changes it in place and then calls
     * notifyDataSetChanged. Being final, it is never replaced.
     */
    private final List<UserReviewModel> reviewList = new ArrayList<>();
    private int productId;
    /**
     * The page most recently requested, set before its reply arrives, so update can tell whether
     * it is handling the first page.
     */
    private int pageNumber = 1;
    /**
     * The total from the latest reply. It stays 0 until the first reply, which stops the scroll
     * listener from asking for more pages before then.
     */
    private int totalReviewCount;
    /**
     * True while a request is outstanding. It stops repeated onScrolled calls from sending
     * duplicate requests for the same page.
     */
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_reviews);

        RelativeLayout rootLayout = findViewById(R.id.reviews_root_layout);
        RelativeLayout toolbarLayout = findViewById(R.id.layout_toolbar);
        ImageView imgBack = findViewById(R.id.img_nav_back);
        TextView tvTitle = findViewById(R.id.tv_toolbar_title);
        rvReviews = findViewById(R.id.rv_product_reviews);
        tvNoReviews = findViewById(R.id.tv_no_reviews_found);

        Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
        Utility.setStatusbar(this);
        Utility.setToolbarColor(toolbarLayout);
        tvTitle.setText(R.string.pd_reviews_title);
        imgBack.setOnClickListener(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, productId stays 0 and that value is sent as the product id.
        if (bundle != null)
            productId = bundle.getInt(ProductDetailActivity.PRODUCT_ID);

        layoutManager = new LinearLayoutManager(this);
        rvReviews.setLayoutManager(layoutManager);
        adapter = new ProductReviewsAdapter(reviewList, this);
        rvReviews.setAdapter(adapter);
        rvReviews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: with a total of 23, page 1 gives 10 rows, and showing row index 9 (item
                // count 10 minus 1) requests page 2. After page 3 the list holds 23, so no further
                // request is made.
                if (!loading && layoutManager.findLastVisibleItemPosition() == layoutManager.getItemCount() - 1
                        && reviewList.size() < totalReviewCount) {
                    loadReviews(pageNumber + 1);
                }
            }
        });

        ProductReviewsListObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);

        // Prepares the shared progress dialog before loadReviews shows it.
        Utility.customDialogConfig(this);
        loadReviews(1);
    }

    private void loadReviews(int page) {
        loading = true;
        // Recorded before the request is sent, so update can use it when the reply arrives.
        pageNumber = page;
        Utility.showORHideDialog(true, "");
        ProductReviewsListRequest request = new ProductReviewsListRequest();
        request.setPID(productId);
        request.setPageNumber(page);
        request.setPageSize(PAGE_SIZE);
        // The result does not come back here; it arrives through ProductReviewsListObserver or
        // ErrorObserver in update.
        APICallSingleton.getInstance(this).makeProductReviesListRequest(this, request);
    }

    @Override
    public void update(final Observable observable, final Object data) {
        // The observers may notify from a non-UI thread, so every view change is posted to the
        // main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof ProductReviewsListObserver) {
                    ProductReviewsResposeModel response = (ProductReviewsResposeModel) data;
                    totalReviewCount = response.getReviewTotalCount();
                    // Page 1 replaces the list, which covers both the first load and any reload.
                    // Later pages append to it.
                    if (pageNumber == 1)
                        reviewList.clear();
                    // A null page list adds nothing, but the total above is still updated.
                    if (response.getProductReviewList() != null)
                        reviewList.addAll(response.getProductReviewList());
                    adapter.notifyDataSetChanged();
                    // An empty result hides the list and shows the "no reviews" text instead.
                    if (reviewList.isEmpty()) {
                        tvNoReviews.setVisibility(View.VISIBLE);
                        rvReviews.setVisibility(View.GONE);
                    } else {
                        tvNoReviews.setVisibility(View.GONE);
                        rvReviews.setVisibility(View.VISIBLE);
                    }
                }
                // ErrorObserver's shared instance is also observed by other screens, such as
                // ProfileActivity. Any error it reports while this screen is alive is shown here
                // as a toast.
                if (observable instanceof ErrorObserver) {
                    if (data != null)
                        Utility.showToast(data.toString(), ProductReviewsActivity.this);
                }
                // Reached for both the reply and the error, so a failed request does not leave the
                // list locked or the dialog showing.
                loading = false;
                Utility.showORHideDialog(false, "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_nav_back)
            finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without deregistering, the shared observers would keep this finished activity and keep
        // calling update on it.
        ProductReviewsListObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }
}
