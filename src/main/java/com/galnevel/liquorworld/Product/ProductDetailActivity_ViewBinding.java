/*
 * Sets ProductDetailActivity's view fields from its inflated layout using ButterKnife, and clears
 * them again on unbind. The one-argument constructor searches the activity's window decor view, so
 * setContentView must already have run. The two-argument constructor searches any given root view.
 * Each field is looked up by resource id and checked against its declared type, so a missing id or
 * a wrong view class fails at bind time rather than at first use. unbind nulls every field and
 * drops the target, and it may be called only once per binding.
 */
package com.galnevel.liquorworld.Product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is null after unbind, which is how a second unbind call is
   * detected.
   */
  private ProductDetailActivity target;

  /**
   * Uses the whole window as the search root, so every id below must be somewhere in the content
   * view already set on the activity.
   */
  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target, View source) {
    // Kept so that unbind can later clear the same activity's fields.
    this.target = target;

    // findRequiredViewAsType finds the view by id and casts it to the given class. If the view is
    // absent or of another type it throws, and the quoted "field ..." text names the field in that
    // error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", TextView.class);
    // btn_cart is bound to the view with id img_search. The toolbar cart icon with id img_cart
    // goes to imgCart further down.
    target.btn_cart = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'btn_cart'", ImageView.class);
    target.btn_add_to_cart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'btn_add_to_cart'", Button.class);
    target.btn_remove_from_cart = Utils.findRequiredViewAsType(source, R.id.btn_remove_from_cart, "field 'btn_remove_from_cart'", Button.class);
    // The toolbar back arrow (img_nav_back), the same id that ProductReviewsActivity uses for its
    // back button.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.img_nav_back, "field 'btn_back'", ImageView.class);
    target.img_share = Utils.findRequiredViewAsType(source, R.id.img_share, "field 'img_share'", ImageView.class);
    target.img_favour = Utils.findRequiredViewAsType(source, R.id.img_favour, "field 'img_favour'", ImageView.class);
    target.img_product = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'img_product'", ImageView.class);
    target.tvDealText = Utils.findRequiredViewAsType(source, R.id.tv_deal_text, "field 'tvDealText'", TextView.class);
    // A second product image with its own id, img_product_dup, separate from img_product above.
    target.img_product_dup = Utils.findRequiredViewAsType(source, R.id.img_product_dup, "field 'img_product_dup'", ImageView.class);
    target.no_of_items = Utils.findRequiredViewAsType(source, R.id.no_of_items, "field 'no_of_items'", TextView.class);
    target.ll_items_count = Utils.findRequiredViewAsType(source, R.id.ll_items_count, "field 'll_items_count'", LinearLayout.class);
    target.pd_details_layout = Utils.findRequiredViewAsType(source, R.id.pd_details_layout, "field 'pd_details_layout'", LinearLayout.class);
    target.other_rating_layout = Utils.findRequiredViewAsType(source, R.id.other_rating_layout, "field 'other_rating_layout'", LinearLayout.class);
    target.user_rating_layout = Utils.findRequiredViewAsType(source, R.id.user_rating_layout, "field 'user_rating_layout'", LinearLayout.class);
    // One progress bar for each star level, from one to five. They are bound in ascending order
    // and cleared in the same order in unbind.
    target.progress_one_star = Utils.findRequiredViewAsType(source, R.id.progress_one_star, "field 'progress_one_star'", ProgressBar.class);
    target.progress_two_star = Utils.findRequiredViewAsType(source, R.id.progress_two_star, "field 'progress_two_star'", ProgressBar.class);
    target.progress_three_star = Utils.findRequiredViewAsType(source, R.id.progress_three_star, "field 'progress_three_star'", ProgressBar.class);
    target.progress_four_star = Utils.findRequiredViewAsType(source, R.id.progress_four_star, "field 'progress_four_star'", ProgressBar.class);
    target.progress_five_star = Utils.findRequiredViewAsType(source, R.id.progress_five_star, "field 'progress_five_star'", ProgressBar.class);
    target.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    target.tv_no_reviews = Utils.findRequiredViewAsType(source, R.id.tv_no_reviews, "field 'tv_no_reviews'", TextView.class);
    target.tv_see_all_reviews = Utils.findRequiredViewAsType(source, R.id.tv_see_all_reviews, "field 'tv_see_all_reviews'", TextView.class);
    target.tv_write_review = Utils.findRequiredViewAsType(source, R.id.tv_write_review, "field 'tv_write_review'", TextView.class);
    target.img_edit_rating = Utils.findRequiredViewAsType(source, R.id.img_edit_rating, "field 'img_edit_rating'", ImageView.class);
    target.rb_user_rating_given = Utils.findRequiredViewAsType(source, R.id.rb_user_rating_given, "field 'rb_user_rating_given'", RatingBar.class);
    target.tv_user_rating_desc = Utils.findRequiredViewAsType(source, R.id.tv_user_rating_desc, "field 'tv_user_rating_desc'", TextView.class);
    target.rb_rating_given = Utils.findRequiredViewAsType(source, R.id.rb_rating_given, "field 'rb_rating_given'", RatingBar.class);
    target.tv_rated_user_name = Utils.findRequiredViewAsType(source, R.id.tv_rated_user_name, "field 'tv_rated_user_name'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_rated_time = Utils.findRequiredViewAsType(source, R.id.tv_rated_time, "field 'tv_rated_time'", TextView.class);
    target.tv_rating_desc = Utils.findRequiredViewAsType(source, R.id.tv_rating_desc, "field 'tv_rating_desc'", TextView.class);
    target.img_rated_user = Utils.findRequiredViewAsType(source, R.id.img_rated_user, "field 'img_rated_user'", ImageView.class);
    target.img_user = Utils.findRequiredViewAsType(source, R.id.img_user, "field 'img_user'", ImageView.class);
    target.tv_user_rated_time = Utils.findRequiredViewAsType(source, R.id.tv_user_rated_time, "field 'tv_user_rated_time'", TextView.class);
    target.tv_upc_sku = Utils.findRequiredViewAsType(source, R.id.tv_upc_sku, "field 'tv_upc_sku'", TextView.class);
    target.txt_reviews = Utils.findRequiredViewAsType(source, R.id.txt_reviews, "field 'txt_reviews'", TextView.class);
    target.tv_sale_price = Utils.findRequiredViewAsType(source, R.id.tv_sale_price, "field 'tv_sale_price'", TextView.class);
    target.tvItemSize = Utils.findRequiredViewAsType(source, R.id.tv_item_size, "field 'tvItemSize'", TextView.class);
    target.tvItemCategory = Utils.findRequiredViewAsType(source, R.id.tv_item_category, "field 'tvItemCategory'", TextView.class);
    // The toolbar container (layout_toolbar) is bound as a RelativeLayout; if the layout uses
    // another class there, binding throws.
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.tv_item_cost = Utils.findRequiredViewAsType(source, R.id.tv_item_cost, "field 'tv_item_cost'", TextView.class);
    target.tv_item_name = Utils.findRequiredViewAsType(source, R.id.tv_item_name, "field 'tv_item_name'", TextView.class);
    target.tv_item_description = Utils.findRequiredViewAsType(source, R.id.tv_item_description, "field 'tv_item_description'", TextView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", ImageView.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
    // The id here is the camel-case noProductText, unlike the snake_case ids around it.
    target.tv_no_product_text = Utils.findRequiredViewAsType(source, R.id.noProductText, "field 'tv_no_product_text'", TextView.class);
    target.rtbProductRating = Utils.findRequiredViewAsType(source, R.id.rtbProductRating, "field 'rtbProductRating'", RatingBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    // findRequiredView has no type check, so view_divider is a plain View and accepts any view
    // class with this id.
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.root_layout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'root_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first, because the field is cleared before the activity's fields are
    // nulled through this reference.
    ProductDetailActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Drops the reference to the activity so this binding no longer holds it after unbinding.
    this.target = null;

    // Every field set in the constructor is nulled here, in the same order. A field added to the
    // constructor must also be added here, or it keeps its view after unbind.
    target.title = null;
    target.btn_cart = null;
    target.btn_add_to_cart = null;
    target.btn_remove_from_cart = null;
    target.btn_back = null;
    target.img_share = null;
    target.img_favour = null;
    target.img_product = null;
    target.tvDealText = null;
    target.img_product_dup = null;
    target.no_of_items = null;
    target.ll_items_count = null;
    target.pd_details_layout = null;
    target.other_rating_layout = null;
    target.user_rating_layout = null;
    target.progress_one_star = null;
    target.progress_two_star = null;
    target.progress_three_star = null;
    target.progress_four_star = null;
    target.progress_five_star = null;
    target.tv_rating = null;
    target.tv_no_reviews = null;
    target.tv_see_all_reviews = null;
    target.tv_write_review = null;
    target.img_edit_rating = null;
    target.rb_user_rating_given = null;
    target.tv_user_rating_desc = null;
    target.rb_rating_given = null;
    target.tv_rated_user_name = null;
    target.tv_user_name = null;
    target.tv_rated_time = null;
    target.tv_rating_desc = null;
    target.img_rated_user = null;
    target.img_user = null;
    target.tv_user_rated_time = null;
    target.tv_upc_sku = null;
    target.txt_reviews = null;
    target.tv_sale_price = null;
    target.tvItemSize = null;
    target.tvItemCategory = null;
    target.toolbarLayout = null;
    target.tv_item_cost = null;
    target.tv_item_name = null;
    target.tv_item_description = null;
    target.imgCart = null;
    target.tvCartCount = null;
    target.tv_no_product_text = null;
    target.rtbProductRating = null;
    target.scrollView = null;
    target.view_divider = null;
    target.root_layout = null;
  }
}

