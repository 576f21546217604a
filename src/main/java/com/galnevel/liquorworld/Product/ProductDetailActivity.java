/*
 * Shows one product's details. It reads a product id from the launching intent, asks
 * APICallSingleton for that product, and fills the views once ProductDetailObserver delivers a
 * ProductResponseModel. Clicks on favorite, cart, review and share either start another screen or
 * send a request through the same singleton. Each request's result returns through a shared
 * Observable that update() handles on the UI thread. productResponse is the shared state: it is
 * null until the first detail arrives and is replaced on every later delivery. Observers are added
 * in onCreate and removed in onDestroy, and Utility's progress dialog is shown before requests and
 * hidden in update().
 */
package com.galnevel.liquorworld.Product;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.DialogueDeleteAddress;
import com.galnevel.liquorworld.Observers.CartAddObserver;
import com.galnevel.liquorworld.Observers.CartRemoveObserver;
import com.galnevel.liquorworld.Observers.ErrorObserver;
import com.galnevel.liquorworld.Observers.FavoriteProductUpdateObserver;
import com.galnevel.liquorworld.Observers.LoginObserver;
import com.galnevel.liquorworld.Observers.ProductDetailObserver;
import com.galnevel.liquorworld.Observers.RatingGivenObserver;
import com.galnevel.liquorworld.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.liquorworld.Pojo.Request.Product.ProductRateRequestModel;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.Favorite.FavoriteProductUpdateResponse;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductRatingResponse;
import com.galnevel.liquorworld.Pojo.Response.Product.ProductResponseModel;
import com.galnevel.liquorworld.Pojo.Response.Product.UserReviewModel;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.CustomerInfo;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.SignInAskActivity;
import com.galnevel.liquorworld.Utility.SuccessDialogue;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.Observable;
import java.util.Observer;

/**
 * Besides observing the shared observables, the activity is the callback target for the count
 * picker (onSpinnerClicked), the success dialog (onOkClicked), the rating dialog (onRatingEntered)
 * and the delete confirmation dialog (onDelete).
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener, SuccessDialogue.SuccessOkListner, ProdutCountInterface, Observer, ProductRatingDialogueFragment.ProductRatingListner, DialogueDeleteAddress.DeleteListner {
    @BindView(R.id.tv_toolbar_title)
    TextView title;
    /**
     * Despite its name, this field is bound to the img_search view; onCreate gives it the
     * empty-cart icon, and clicking it only shows a short toast.
     */
    @BindView(R.id.img_search)
    ImageView btn_cart;
    @BindView(R.id.btn_add_to_cart)
    Button btn_add_to_cart;
    @BindView(R.id.btn_remove_from_cart)
    Button btn_remove_from_cart;
    @BindView(R.id.img_nav_back)
    ImageView btn_back;
    @BindView(R.id.img_share)
    ImageView img_share;
    @BindView(R.id.img_favour)
    ImageView img_favour;
    @BindView(R.id.img_product)
    ImageView img_product;
    @BindView(R.id.tv_deal_text)
    TextView tvDealText;
    @BindView(R.id.img_product_dup)
    ImageView img_product_dup;
    @BindView(R.id.no_of_items)
    TextView no_of_items;
    @BindView(R.id.ll_items_count)
    LinearLayout ll_items_count;
    @BindView(R.id.pd_details_layout)
    LinearLayout pd_details_layout;
    @BindView(R.id.other_rating_layout)
    LinearLayout other_rating_layout;
    @BindView(R.id.user_rating_layout)
    LinearLayout user_rating_layout;
    @BindView(R.id.progress_one_star)
    ProgressBar progress_one_star;
    @BindView(R.id.progress_two_star)
    ProgressBar progress_two_star;
    @BindView(R.id.progress_three_star)
    ProgressBar progress_three_star;
    @BindView(R.id.progress_four_star)
    ProgressBar progress_four_star;
    @BindView(R.id.progress_five_star)
    ProgressBar progress_five_star;
    @BindView(R.id.tv_rating)
    TextView tv_rating;
    @BindView(R.id.tv_no_reviews)
    TextView tv_no_reviews;
    @BindView(R.id.tv_see_all_reviews)
    TextView tv_see_all_reviews;
    @BindView(R.id.tv_write_review)
    TextView tv_write_review;
    @BindView(R.id.img_edit_rating)
    ImageView img_edit_rating;
    @BindView(R.id.rb_user_rating_given)
    RatingBar rb_user_rating_given;
    @BindView(R.id.tv_user_rating_desc)
    TextView tv_user_rating_desc;
    @BindView(R.id.rb_rating_given)
    RatingBar rb_rating_given;
    @BindView(R.id.tv_rated_user_name)
    TextView tv_rated_user_name;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_rated_time)
    TextView tv_rated_time;
    @BindView(R.id.tv_rating_desc)
    TextView tv_rating_desc;
    @BindView(R.id.img_rated_user)
    ImageView img_rated_user;
    @BindView(R.id.img_user)
    ImageView img_user;
    @BindView(R.id.tv_user_rated_time)
    TextView tv_user_rated_time;
    @BindView(R.id.tv_upc_sku)
    TextView tv_upc_sku;
    @BindView(R.id.txt_reviews)
    TextView txt_reviews;
    @BindView(R.id.tv_sale_price)
    TextView tv_sale_price;
    @BindView(R.id.tv_item_size)
    TextView tvItemSize;
    @BindView(R.id.tv_item_category)
    TextView tvItemCategory;
    @BindView(R.id.layout_toolbar)
    RelativeLayout toolbarLayout;
    @BindView(R.id.tv_item_cost)
    TextView tv_item_cost;
    @BindView(R.id.tv_item_name)
    TextView tv_item_name;
    @BindView(R.id.tv_item_description)
    TextView tv_item_description;
    @BindView(R.id.img_cart)
    ImageView imgCart;
    @BindView(R.id.tv_cart_count)
    TextView tvCartCount;
    @BindView(R.id.noProductText)
    TextView tv_no_product_text;
    @BindView(R.id.rtbProductRating)
    RatingBar rtbProductRating;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.view_divider)
    View view_divider;
    @BindView(R.id.root_layout)
    RelativeLayout root_layout;

    private PopupWindow pw;
    /**
     * Holds the inventory taken from the last delivered detail; it stays 0 until
     * bindProductDetails runs.
     */
    int itemsInStock = 0;
    Context activityContext;
    /**
     * Null until ProductDetailObserver delivers; after that, each delivery replaces it. The
     * favorite click checks for null, but the review, add-to-cart, rating and favorite-result
     * paths read it directly, so they rely on a detail having arrived.
     */
    ProductResponseModel productResponse;
    private int productId;
    /**
     * Used both to read the incoming product id and to pass the id on to ProductReviewsActivity.
     */
    public final static String PRODUCT_ID = "product_id";
    /**
     * RATING_DESC and RATING_GIVEN are the argument keys that prefill the rating dialog with the
     * user's existing review.
     */
    public final static String RATING_DESC = "rating_desc";
    public final static String RATING_GIVEN = "rating_given";
    /**
     * onRatingEntered rebuilds this from the entered rating, storing the rating as a string.
     */
    UserReviewModel userReviewModel = new UserReviewModel();

    /**
     * Cached from the store-home response in onCreate. The cart add/remove branches of update()
     * change its item count and store it back into that response. If it is null, those branches
     * leave the badge untouched.
     */
    CustomerInfo customerInfo;

    @TargetApi(21)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_details);
        ButterKnife.bind(this);

        // Portrait is locked only on versions before Android 8.0 (API 26); on newer versions the
        // requested orientation is left as is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        Utility.setAppFontWithType(root_layout, AppConstants.AppFont_Semi_Bold);
        activityContext = this;
        Utility.setStatusbar(activityContext);
        Utility.setToolbarColor(toolbarLayout);
        // Details stay hidden until the first ProductDetailObserver notification; update() then
        // makes them visible before binding.
        pd_details_layout.setVisibility(View.GONE);
        title.setText("Details");
        btn_cart.setImageResource(R.drawable.cart_icon_empty);

        img_favour.setOnClickListener(this);
        btn_cart.setOnClickListener(this);
        img_share.setOnClickListener(this);
        btn_add_to_cart.setOnClickListener(this);
        btn_remove_from_cart.setOnClickListener(this);
        tv_see_all_reviews.setOnClickListener(this);
        tv_write_review.setOnClickListener(this);
        img_edit_rating.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        imgCart.setOnClickListener(this);
        tvCartCount.setOnClickListener(this);
        img_favour.setImageResource(R.drawable.favourites_icon);
        ll_items_count.setOnClickListener(this);
        // The intent must carry extras, or getInt below fails on a null bundle. If PRODUCT_ID is
        // absent, getInt returns 0 and 0 is sent as the product id.
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getInt(PRODUCT_ID);
        Log.d(ProductDetailActivity.class.getSimpleName(), "onCreate: " + productId + "  " + bundle.getString("image"));
        // An optional "image" extra fills the duplicate image view right away. bindProductDetails
        // later hides it once the full product image is ready.
        if (bundle.containsKey("image"))
            Glide.with(this).load(bundle.getString("image")).into(img_product_dup);

        // The scroll listener measures how far the last child's bottom edge lies below the visible
        // area. For example, with a bottom of 2000, a height of 800 and scrollY 1195, diff is 5,
        // so the code counts this as at the end. It fires on every scroll event within that
        // 10-pixel band, so the value can be recorded many times.
        scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                View view = scrollView.getChildAt(scrollView.getChildCount() - 1);
                int diff = (view.getBottom() - (scrollView.getHeight() + scrollView.getScrollY()));
                if (diff <= 10) {
                    // Guarded because scrolling can happen before the detail arrives. It records
                    // the product name under the review key only when the product has at least one
                    // review.
                    if (productResponse != null && productResponse.getReviewTotalCount() > 0)
                        Utility.addBlueconicPropertyValue(ProductDetailActivity.this, AppConstants.BL_PD_REVIEW_ID, productResponse.getProduct().getProductName());

                }
            }

        });
        // Observers are registered before the detail request at the end of onCreate, so the
        // notification that request raises finds this activity listening.
        addObservers();

        // The dialog is configured with this activity and shown here. It stays up until update()
        // hides it when the detail (or an error) arrives.
        Utility.customDialogConfig(activityContext);
        Utility.showORHideDialog(true, "");
        // The cart badge comes from the cached store-home response: it shows the count when that
        // count is nonzero and is hidden at zero. Without cached customer info, the badge keeps
        // its layout visibility and customerInfo stays null.
        if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse() != null) {
            if (APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo() != null) {
                customerInfo = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo();
                if (customerInfo.getCartItemCount() != 0) {
                    tvCartCount.setText("" + customerInfo.getCartItemCount());
                    tvCartCount.setVisibility(View.VISIBLE);
                } else
                    tvCartCount.setVisibility(View.GONE);
            }
        }

        // Any exception from theme colouring is ignored, so the buttons keep their layout
        // background.
        try {
            Utility.setBtnBackroundColorToTheme(btn_add_to_cart);
            Utility.setBtnBackroundColorToTheme(btn_remove_from_cart);
        } catch (Exception e) {
        }
        initFontToViews();
        Utility.addBlueconicScreenName(this, AppConstants.BL_PRODUCT_CLICK);
        // The detail response is delivered through ProductDetailObserver to update(), which binds
        // it.
        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, productId);

            Utility.setBlueconicPageViewValue(this,AppConstants.BL_PD_DETAIL_ID);

    }

    /**
     * Runs after the root-wide semi-bold font call in onCreate, so these views end up with the
     * fonts set here.
     */
    private void initFontToViews() {
        Utility.setFont(this, tv_item_description, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_upc_sku, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_write_review, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_rating_desc, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_see_all_reviews, null, AppConstants.AppFont_Regular);
        Utility.setFont(this, tv_no_product_text, null, AppConstants.AppFont_Semi_Bold);
    }

    /**
     * Seven shared observables all feed update(). A LoginObserver notification matches none of
     * update()'s branches, so only its dialog-hiding step runs.
     */
    private void addObservers() {
        ProductDetailObserver.getSharedInstance().addObserver(this);
        LoginObserver.getSharedInstance().addObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().addObserver(this);
        RatingGivenObserver.getSharedInstance().addObserver(this);
        CartAddObserver.getSharedInstance().addObserver(this);
        CartRemoveObserver.getSharedInstance().addObserver(this);
        ErrorObserver.getSharedInstance().addObserver(this);
    }

    /**
     * Must mirror addObservers. Any observable left registered would keep calling update() on this
     * destroyed activity.
     */
    private void deleteObservers() {
        ProductDetailObserver.getSharedInstance().deleteObserver(this);
        LoginObserver.getSharedInstance().deleteObserver(this);
        FavoriteProductUpdateObserver.getSharedInstance().deleteObserver(this);
        RatingGivenObserver.getSharedInstance().deleteObserver(this);
        CartAddObserver.getSharedInstance().deleteObserver(this);
        CartRemoveObserver.getSharedInstance().deleteObserver(this);
        ErrorObserver.getSharedInstance().deleteObserver(this);
    }

    @Override
    public void onClick(View v) {
        // One listener serves every clickable view, and the case is picked by view id. Both the
        // cart icon and the count badge open the cart screen.
        switch (v.getId()) {
            case R.id.img_cart:
            case R.id.tv_cart_count:
                Utility.gotoActivity(activityContext, ShoppingCartActivity.class, true, new Bundle());
                break;
            case R.id.img_nav_back:
                finish();
                break;

            case R.id.img_share:
                // Shares the fixed app text from resources through a chooser; nothing about the
                // product goes into the intent.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = this.getResources().getString(R.string.share_app_text);
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "My App Name");
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(sharingIntent, "Share app via"));
                break;
            case R.id.img_favour:
                // Nothing is asked before the detail response has arrived.
                if (productResponse == null)
                    break;
                Utility.showORHideDialog(true, "");
                // Sends the opposite of the current favorite flag. The
                // FavoriteProductUpdateObserver branch of update() then stores the returned
                // status, so the next tap asks for the reverse again.
                APICallSingleton.getInstance(activityContext).makeFavoriteUpdateRequest(activityContext, productId, !productResponse.getProduct().isFavorite());
                Utility.addBlueconicScreenName(this, AppConstants.BL_Add_FAVOURITE);
                break;

            case R.id.img_search:
                Toast.makeText(this, "cart", Toast.LENGTH_SHORT).show();
                break;
            case R.id.img_edit_rating:
            case R.id.tv_write_review:
                // Rating needs a logged-in user; anyone else is sent to SignInAskActivity.
                if (SharedPrefencesSingleton.getInstance(activityContext).getUserLoggedIn()) {
                    FragmentManager fm = getSupportFragmentManager();
                    // Remove previous fragment if exist
                    Fragment fragmentAdd = fm.findFragmentByTag("fragment_edit_ratng");
                    if (fragmentAdd != null) {
                        fm.beginTransaction().remove(fragmentAdd).commit();
                    }

                    Bundle bundle2 = new Bundle();

                    // When the user already has a rated review, its text and rating prefill the
                    // dialog. onRatingEntered then updates that review instead of inserting a new
                    // one.
                    if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
                        bundle2.putString(RATING_DESC, productResponse.getUserReview().getReviewDescription());
                        bundle2.putString(RATING_GIVEN, productResponse.getUserReview().getReviewRating());
                    }

                    ProductRatingDialogueFragment ratingDialogFragment = new ProductRatingDialogueFragment();
                    ratingDialogFragment.setArguments(bundle2);
                    ratingDialogFragment.show(fm, "fragment_edit_ratng");
                } else
                    goToLogin();

                break;

            // Removal goes through a confirmation dialog; the request itself is sent from
            // onDelete.
            case R.id.btn_remove_from_cart:
                Utility.addBlueconicScreenName(this, AppConstants.BL_DELETE_CART);

                showDeleteDialogue();
                break;

            // Always adds a quantity of one, with the deal id taken from the delivered detail.
            // Only a single unit is sent: no_of_items holds the stock count and is not read here.
            case R.id.btn_add_to_cart:
                Utility.showORHideDialog(true, "");
                CartDetailRequest cartDetailRequest = new CartDetailRequest();
                cartDetailRequest.setQuantity("1");
                // The cart id comes from the cached customer info; without it 0 is sent, as the
                // cart screen does.
                CustomerInfo cachedInfo = APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().getCustomerInfo();
                cartDetailRequest.setCartId(cachedInfo == null ? 0 : cachedInfo.getCartId());
                cartDetailRequest.setDealId(productResponse.getProduct().getDealId());
                cartDetailRequest.setProductId(productId);
                APICallSingleton.getInstance(activityContext).makeAddProductToCart(activityContext, cartDetailRequest);

                Utility.addBlueconicScreenName(this, AppConstants.BL_Add_CART);
                break;

            case R.id.tv_see_all_reviews:

                Bundle bundle1 = new Bundle();
                bundle1.putInt(PRODUCT_ID, productId);
                Utility.gotoActivity(this, ProductReviewsActivity.class, false, bundle1);
                break;
        }
    }

    private void goToLogin() {
        Utility.gotoActivity(activityContext, SignInAskActivity.class, false, new Bundle());
    }

    @Override
    public void onSpinnerClicked(String countValue) {
        // Shows the value picked in the count popup and closes pw.
        no_of_items.setText(countValue);
        pw.dismiss();
    }

    /**
     * Nothing happens on OK: the detail refresh was already requested when update() showed the
     * success dialog.
     */
    @Override
    public void onOkClicked(boolean isOkClicked) {
    }

    /**
     * Uses the same tag as the rating and success dialogs, so an existing dialog under that tag is
     * removed before this one is shown. DialogueDeleteAddress reads the "delete_content" and
     * "image_drawable" arguments, and confirming calls onDelete.
     */
    private void showDeleteDialogue() {
        FragmentManager fm = getSupportFragmentManager();
        // Remove previous fragment if exist
        Fragment fragmentAdd = fm.findFragmentByTag("fragment_edit_ratng");
        if (fragmentAdd != null) {
            fm.beginTransaction().remove(fragmentAdd).commit();
        }

        Bundle bundle = new Bundle();

        bundle.putString("delete_content", getString(R.string.wnat_remove_from_cart));
        bundle.putInt("image_drawable", R.drawable.cart_icon_active);

        DialogueDeleteAddress deleteDialogFragment = new DialogueDeleteAddress();
        deleteDialogFragment.setArguments(bundle);
        deleteDialogFragment.show(fm, "fragment_edit_ratng");
    }

    /**
     * Fills every detail view from one response. It runs on each delivery, including the refresh
     * after a review. The stock, deal, in-cart and other-review settings are applied only when
     * their condition holds; otherwise those views keep their previous state.
     */
    private void bindProductDetails(final ProductResponseModel productResponse) {
        // The tag records the favorite state seen at bind time; setFavouriteStatus later changes
        // only the image.
        if (productResponse.getProduct().isFavorite()) {
            img_favour.setTag("favour");
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        } else {
            img_favour.setTag("un_favour");
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
        Utility.addBlueconicPropertyValue(this,AppConstants.BL_PD_VIEWED_ID,productResponse.getProduct().getProductName());

        if (productResponse.getProduct().getProductImg() != null) {
            // Both listener methods return false, so Glide still draws the result itself. Once the
            // image is ready, the full image replaces the duplicate preview. On failure, the
            // preview stays visible.
            Glide.with(this).load(productResponse.getProduct().getProductImg()).
                    listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            img_product_dup.setVisibility(View.GONE);
                            img_product.setVisibility(View.VISIBLE);
                            return false;
                        }
                    }).into(img_product);
        }
        tv_item_name.setText(productResponse.getProduct().getProductName());
        // The deal message is shown only for products with a positive deal id.
        if (productResponse.getProduct().getDealId() > 0) {
            tvDealText.setVisibility(View.VISIBLE);
            tvDealText.setText(productResponse.getProduct().getDealInventoryMessage());
        } else
            tvDealText.setVisibility(View.GONE);
        // The getters here are called without null checks, so the response must carry empty
        // strings for missing parts. For example, Wine, Red, Merlot, France with an empty region
        // gives "Wine/ Red/ Merlot/ France".
        String category = "";
        if (!productResponse.getCategory().equalsIgnoreCase("")) {
            category = productResponse.getCategory();
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_CAT_ID, productResponse.getCategory());

        }
        if (!productResponse.getType().equalsIgnoreCase("")) {
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_TYPE_ID, productResponse.getType());
            category += "/ " + productResponse.getType();
        }
        if (!productResponse.getVarietal().equalsIgnoreCase("")) {
            Utility.addBlueconicPropertyValue(this, AppConstants.BL_PD_VIEWED_VAR_ID, productResponse.getVarietal());
            category += "/ " + productResponse.getVarietal();
        }
        if (!productResponse.getCountry().equalsIgnoreCase("")) {
            category += "/ " + productResponse.getCountry();
        }
        if (!productResponse.getRegion().equalsIgnoreCase("")) {
            category += "/ " + productResponse.getRegion();
        }

        // Only Wine uses the full path. Liquor and Beer always show category and type, so an empty
        // type yields "Liquor/ ". Any other category shows the category alone.
        if (productResponse.getCategory().equalsIgnoreCase("Liquor") || productResponse.getCategory().equalsIgnoreCase("Beer")) {
            tvItemCategory.setText(productResponse.getCategory() + "/ " + productResponse.getType());
        } else if (productResponse.getCategory().equalsIgnoreCase("Wine"))
            tvItemCategory.setText(category);
        else
            tvItemCategory.setText(productResponse.getCategory());

        // A blank category line is hidden rather than left as empty space.
        if (tvItemCategory.getText().toString().equalsIgnoreCase(""))
            tvItemCategory.setVisibility(View.GONE);
        else
            tvItemCategory.setVisibility(View.VISIBLE);
        tvItemSize.setText(productResponse.getProduct().getSize());

        tv_item_cost.setText(productResponse.getProduct().getPriceDisplay());
        tv_sale_price.setText(productResponse.getProduct().getOfferPriceDisplay());
        // The strike-through appears only when a positive offer is below the price. With a price
        // of 20 and an offer of 15, the price is struck and the sale price shown; an offer of 0 or
        // 25 shows the plain price. In the else branch, setPaintFlags(0) clears all paint flags,
        // not just strike-through.
        if (productResponse.getProduct().getOfferPrice() > 0 && productResponse.getProduct().getOfferPrice() < productResponse.getProduct().getPrice()) {
            // show the original price struck through
            tv_item_cost.setTextColor(getResources().getColor(R.color.striked_price));
            tv_item_cost.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // If theme colouring throws, the sale price falls back to the vivid colour.
            try {
                Utility.setTextViewTextColorToTheme(tv_sale_price);
            } catch (Exception e) {
                tv_sale_price.setTextColor(getResources().getColor(R.color.vivid_color));
            }
            tv_sale_price.setVisibility(View.VISIBLE);
        } else {
            tv_item_cost.setTextColor(getResources().getColor(R.color.black));
            tv_item_cost.setPaintFlags(0);
            tv_sale_price.setVisibility(View.GONE);
        }

        tv_item_description.setText(productResponse.getProductDescription());
// ===================UPC and SKU========================================
        String upcData = "";
        if (!productResponse.getProduct().getSKU().equalsIgnoreCase("")) {
            upcData = "SKU: " + productResponse.getProduct().getSKU();
        }
        if (!productResponse.getProduct().getUPC().equalsIgnoreCase("")) {
            if (upcData.equalsIgnoreCase(""))
                upcData = "UPC: " + productResponse.getProduct().getUPC();
            else
                upcData += " | UPC: " + productResponse.getProduct().getUPC();
        }
        if (!upcData.equalsIgnoreCase(""))
            tv_upc_sku.setText(upcData);
        else
            tv_upc_sku.setVisibility(View.GONE);


        // no_of_items displays the stock count, and a count of 0 or less disables buying.
        itemsInStock = productResponse.getProduct().getInventory();
        no_of_items.setText("" + itemsInStock);
        // Out of stock: the add button is dimmed, loses its click listener, and shows the no-stock
        // text, and the count picker is hidden.
        if (itemsInStock <= 0) {
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
            ll_items_count.setVisibility(View.GONE);
            btn_add_to_cart.setText(R.string.no_stock_available);
        }
        // The deal-exhausted case needs a deal, stock above zero, deal inventory of 0 or less, and
        // neither a retail bottle limit nor unlimited. The button is then disabled the same way
        // but labelled as already purchased.
        if (productResponse.getProduct().getDealId() > 0 && itemsInStock > 0 && productResponse.getProduct().getDealInventory() <= 0
                && !productResponse.getProduct().isBottleLimitAtRetail()
                && !productResponse.getProduct().isUnLimited()) {
            btn_add_to_cart.setText(R.string.already_purchased);
            btn_add_to_cart.setAlpha(0.5f);
            btn_add_to_cart.setOnClickListener(null);
            ll_items_count.setVisibility(View.GONE);
        }

        // A product already in the cart offers removal instead of adding.
        if (productResponse.getProduct().getInCart() > 0) {
            btn_add_to_cart.setVisibility(View.GONE);
            btn_remove_from_cart.setVisibility(View.VISIBLE);
        }
        //    =======================RATING=======================================
        float rating = productResponse.getRatingAverage();
        tv_rating.setText(rating + "");


        if (rating > 0) {
            // Tinting needs API 21; older versions keep the drawable's own colours.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(
                        getResources().getColor(R.color.yellow));
            }
            rtbProductRating.setRating(1);
            rtbProductRating.setVisibility(View.VISIBLE);
            txt_reviews.setText(rating + "");
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                rtbProductRating.getProgressDrawable().setTint(
                        getResources().getColor(R.color.divider_bg_color));
            }
            rtbProductRating.setVisibility(View.INVISIBLE);
            txt_reviews.setText("");
        }

        // Uses "review" for exactly one and "reviews" otherwise, including zero.
        if (productResponse.getReviewTotalCount() == 1)
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " review");
        else
            tv_no_reviews.setText(productResponse.getReviewTotalCount() + " reviews");

        // Entries 0 to 4 map to one through five stars, so a non-empty summary must hold at least
        // five entries. A bar gets the empty drawable at 0%; otherwise one star is red and the
        // others green. Each percentage is cast to int, so 37.9 shows as 37.
        if (productResponse.getRatingSummary() != null && productResponse.getRatingSummary().size() != 0) {
            if (productResponse.getRatingSummary().get(0).getPercentage() == 0)
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.red_progress));

            if (productResponse.getRatingSummary().get(1).getPercentage() == 0)
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            if (productResponse.getRatingSummary().get(2).getPercentage() == 0)
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            if (productResponse.getRatingSummary().get(3).getPercentage() == 0)
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            if (productResponse.getRatingSummary().get(4).getPercentage() == 0)
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            else
                progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.green_progress));

            progress_one_star.setProgress((int) productResponse.getRatingSummary().get(0).getPercentage());
            progress_two_star.setProgress((int) productResponse.getRatingSummary().get(1).getPercentage());
            progress_three_star.setProgress((int) productResponse.getRatingSummary().get(2).getPercentage());
            progress_four_star.setProgress((int) productResponse.getRatingSummary().get(3).getPercentage());
            progress_five_star.setProgress((int) productResponse.getRatingSummary().get(4).getPercentage());
        } else
        {
            // Without a summary, only the drawables are reset; the progress values stay as they
            // were.
            progress_five_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_four_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_three_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_two_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
            progress_one_star.setProgressDrawable(getResources().getDrawable(R.drawable.empty_rating_progress));
        }

        // The user's own review card replaces the write-review link. A review counts as the user's
        // only when its rating is non-null.
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            user_rating_layout.setVisibility(View.VISIBLE);
            tv_write_review.setVisibility(View.GONE);
            bindRatingGiven(productResponse.getUserReview());
        } else {
            user_rating_layout.setVisibility(View.GONE);
            tv_write_review.setVisibility(View.VISIBLE);
        }

        // Only the first listed review is shown. "See all" appears when the total count is two or
        // more; an empty list leaves this section as it was.
        if (productResponse.getProductReviewList() != null && productResponse.getProductReviewList().size() != 0) {
            other_rating_layout.setVisibility(View.VISIBLE);
            bindOtherUserRating(productResponse.getProductReviewList().get(0));
            if (productResponse.getReviewTotalCount() < 2)
                tv_see_all_reviews.setVisibility(View.GONE);
            else
                tv_see_all_reviews.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The review image is loaded only for a non-empty URL. Float.parseFloat needs a numeric rating
     * string: "4" gives 4.0, while null or text throws.
     */
    private void bindOtherUserRating(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage()!=null && !userReviewModel.getUserImage().equalsIgnoreCase(""))
        Glide.with(this).load(userReviewModel.getUserImage()).into(img_rated_user);
        tv_rated_user_name.setText(userReviewModel.getUserName());
        tv_rated_time.setText(userReviewModel.getTimePeriod());
        rb_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_rating_desc.setText(userReviewModel.getReviewDescription());
    }

    /**
     * The card is filled the same way as another user's review; a blank name then becomes "You"
     * and a blank time becomes "N/A".
     */
    private void bindRatingGiven(UserReviewModel userReviewModel) {
        if (userReviewModel.getUserImage()!=null && !userReviewModel.getUserImage().equalsIgnoreCase(""))
            Glide.with(this).load(userReviewModel.getUserImage()).into(img_user);
        tv_user_name.setText(userReviewModel.getUserName());
        tv_user_rated_time.setText(userReviewModel.getTimePeriod());
        rb_user_rating_given.setRating(Float.parseFloat(userReviewModel.getReviewRating()));
        tv_user_rating_desc.setText(userReviewModel.getReviewDescription());

        if (tv_user_name.getText().toString().trim().isEmpty())
            tv_user_name.setText("You");

        if (tv_user_rating_desc.getText().toString().trim().isEmpty())
            tv_user_rating_desc.setText("");

        if (tv_user_rated_time.getText().toString().trim().isEmpty())
            tv_user_rated_time.setText("N/A");
    }

    /**
     * Notifications may come from any thread, so all work runs on the UI thread. Each branch casts
     * o to the type that observable sends, and the branches are separate ifs, checked in turn.
     */
    @Override
    public void update(final Observable observable, final Object o) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (observable instanceof ProductDetailObserver) {
                    // Replaces the cached response; later clicks and the favorite and rating paths
                    // read from it.
                    productResponse = ((ProductResponseModel) o);

                    pd_details_layout.setVisibility(View.VISIBLE);
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    bindProductDetails(productResponse);
                }
                if (observable instanceof FavoriteProductUpdateObserver) {
                    FavoriteProductUpdateResponse favoriteProductUpdateResponse = (FavoriteProductUpdateResponse) o;

                    // Updates the cached flag so the next favorite tap sends the opposite value.
                    productResponse.getProduct().setFavorite(favoriteProductUpdateResponse.getFavoriteStatus());

                    setFavouriteStatus(favoriteProductUpdateResponse.getFavoriteStatus());
                }
                // After an add, the remove button replaces the add button. The returned cart count
                // updates the badge, which is hidden at zero, and the customer info is written
                // back into the singleton's store-home response.
                if (observable instanceof CartAddObserver) {
                    btn_add_to_cart.setVisibility(View.GONE);
                    btn_remove_from_cart.setVisibility(View.VISIBLE);

                    CartResponse cartDetail = (CartResponse) o;
                    if (customerInfo != null) {
                        customerInfo.setCartItemCount(cartDetail.getCartItemCount());
                        tvCartCount.setText("" + customerInfo.getCartItemCount());
                        if (cartDetail.getCartItemCount() == 0)
                            tvCartCount.setVisibility(View.GONE);
                        else
                            tvCartCount.setVisibility(View.VISIBLE);
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setCustomerInfo(customerInfo);
                    }
                }
                // The reverse of the add branch: the add button comes back, and the badge and
                // cached count take the returned total.
                if (observable instanceof CartRemoveObserver) {
                    btn_add_to_cart.setVisibility(View.VISIBLE);
                    btn_remove_from_cart.setVisibility(View.GONE);

                    CartResponse cartDetail = (CartResponse) o;
                    if (customerInfo != null) {
                        customerInfo.setCartItemCount(cartDetail.getCartItemCount());
                        tvCartCount.setText("" + customerInfo.getCartItemCount());
                        if (cartDetail.getCartItemCount() == 0)
                            tvCartCount.setVisibility(View.GONE);
                        else
                            tvCartCount.setVisibility(View.VISIBLE);
                        APICallSingleton.getInstance(activityContext).getStoreGetHomeResponse().setCustomerInfo(customerInfo);
                    }
                }
                // Only a non-empty success message triggers the non-cancelable success dialog. A
                // fresh detail request is sent at the same time, so the new review is bound when
                // it arrives.
                if (observable instanceof RatingGivenObserver) {
                    ProductRatingResponse productRatingResponse = (ProductRatingResponse) o;
                    if (!productRatingResponse.getSuccessMessage().isEmpty()) {
                        FragmentManager fm = getSupportFragmentManager();

                        Bundle bundle = new Bundle();
                        bundle.putString("success_info", productRatingResponse.getSuccessMessage());
                        SuccessDialogue success = new SuccessDialogue();
                        success.setArguments(bundle);
                        success.setCancelable(false);
                        success.show(fm, "fragment_edit_ratng");
                        APICallSingleton.getInstance(activityContext).makeProductDetailRequest(activityContext, productId);
                    }
                }
                // Hides the progress dialog for every notification, including login and error
                // ones.
                Utility.showORHideDialog(false, "");
                // An error shows its text in the no-product label; a null error leaves that label
                // unchanged.
                if (observable instanceof ErrorObserver) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Utility.showORHideDialog(false, "");
                            if (o != null) {
                                tv_no_product_text.setVisibility(View.VISIBLE);
                                tv_no_product_text.setText(o.toString());
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Changes only the icon; the tag set in bindProductDetails is not updated.
     */
    private void setFavouriteStatus(boolean favouriteStatus) {
        if (favouriteStatus) {
            img_favour.setImageResource(R.drawable.favorites_filled_icon);
        } else {
            img_favour.setImageResource(R.drawable.favorites_icon);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes this activity from all seven observables registered in onCreate.
        deleteObservers();
        Utility.destroyPlugins();
    }

    @Override
    public void onRatingEntered(float ratingGiven, String ratingDesc) {
        userReviewModel = new UserReviewModel();
        userReviewModel.setReviewDescription(ratingDesc);
        userReviewModel.setReviewRating(String.valueOf(ratingGiven));
        ProductRateRequestModel productRateRequestModel = new ProductRateRequestModel();
        productRateRequestModel.setPID(productId);
        productRateRequestModel.setReviewRating((int) ratingGiven);
        productRateRequestModel.setReviewDescription(ratingDesc);
        Utility.showORHideDialog(true, "");
        if (productResponse.getUserReview() != null && productResponse.getUserReview().getReviewRating() != null) {
            productRateRequestModel.setReviewID(productResponse.getUserReview().getReviewId());
            APICallSingleton.getInstance(activityContext).updateReviewByUser(activityContext, productRateRequestModel);
        } else {

            APICallSingleton.getInstance(activityContext).insertReviewByUser(activityContext, productRateRequestModel);
        }
    }

    @Override
    public void onDelete(boolean isOkClicked, int position) {
        Utility.showORHideDialog(true, "");
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setProductId(productId);
        APICallSingleton.getInstance(activityContext).makeRemoveProductToCart(activityContext, cartDetailRequest);
    }
}
