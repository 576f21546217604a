/*
 * Fills twenty-nine view fields of a HomeActivity from one root view and releases them in unbind.
 * The fields cover the tab layouts, icons and labels, the toolbar parts, the drawer and its list,
 * and the cart counter. Every lookup goes through findRequiredViewAsType, so each listed id has to
 * exist in the activity's layout with the stated widget class. The one-argument constructor
 * delegates to the two-argument one. unbind clears the stored target and then each field, and can
 * run only once.
 */
package com.galnevel.liquorworld.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galnevel.liquorworld.R;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;

  /**
   * Uses the window's decor view as the search root, so ids are found anywhere in the activity's
   * content, including inside the drawer. setContentView has to run before this, or the required
   * lookups find nothing and throw.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each assignment writes straight into a field of the activity from another class, so none of
   * these fields can be private. A missing id or a view of another class stops binding with an
   * exception at that line, and the fields bound after it stay unset.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    target.homeFragment = Utils.findRequiredViewAsType(source, R.id.layout_home, "field 'homeFragment'", LinearLayout.class);
    target.searchFragment = Utils.findRequiredViewAsType(source, R.id.layout_search, "field 'searchFragment'", LinearLayout.class);
    target.orderFragment = Utils.findRequiredViewAsType(source, R.id.layout_order, "field 'orderFragment'", LinearLayout.class);
    target.favouritesFragment = Utils.findRequiredViewAsType(source, R.id.layout_favourites, "field 'favouritesFragment'", LinearLayout.class);
    target.dealFragment = Utils.findRequiredViewAsType(source, R.id.layout_deal, "field 'dealFragment'", LinearLayout.class);
    target.homeIcon = Utils.findRequiredViewAsType(source, R.id.img_home_icon, "field 'homeIcon'", ImageView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.img_search_icon, "field 'searchIcon'", ImageView.class);
    target.orderIcon = Utils.findRequiredViewAsType(source, R.id.img_order_icon, "field 'orderIcon'", ImageView.class);
    target.favouriteIcon = Utils.findRequiredViewAsType(source, R.id.img_favourite_icon, "field 'favouriteIcon'", ImageView.class);
    target.dealIcon = Utils.findRequiredViewAsType(source, R.id.img_deal_icon, "field 'dealIcon'", ImageView.class);
    target.cartBtn = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'cartBtn'", ImageView.class);
    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.btn_menu, "field 'menuBtn'", ImageView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.storeIconDropDown = Utils.findRequiredViewAsType(source, R.id.layout_store_drop_icon, "field 'storeIconDropDown'", RelativeLayout.class);
    target.imgStoreLogo = Utils.findRequiredViewAsType(source, R.id.app_store_logo, "field 'imgStoreLogo'", ImageView.class);
    target.imgUserImage = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'imgUserImage'", ImageView.class);
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", RelativeLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navRecyclerView = Utils.findRequiredViewAsType(source, R.id.navRecyclerView, "field 'navRecyclerView'", RecyclerView.class);
    target.tvNavUserName = Utils.findRequiredViewAsType(source, R.id.tv_nav_user_name, "field 'tvNavUserName'", TextView.class);
    target.tvPoweredBy = Utils.findRequiredViewAsType(source, R.id.tv_powered_by, "field 'tvPoweredBy'", TextView.class);
    target.tvHome = Utils.findRequiredViewAsType(source, R.id.txt_home, "field 'tvHome'", TextView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.txt_search, "field 'tvSearch'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.txt_order, "field 'tvOrder'", TextView.class);
    target.tvFavourite = Utils.findRequiredViewAsType(source, R.id.txt_favourite, "field 'tvFavourite'", TextView.class);
    target.tvDeal = Utils.findRequiredViewAsType(source, R.id.txt_deal, "field 'tvDeal'", TextView.class);
    target.profileShortLayout = Utils.findRequiredViewAsType(source, R.id.profile_short_layout, "field 'profileShortLayout'", RelativeLayout.class);
    target.layoutParent = Utils.findRequiredViewAsType(source, R.id.layout_parent, "field 'layoutParent'", ConstraintLayout.class);
    target.tvCartCount = Utils.findRequiredViewAsType(source, R.id.tv_cart_count, "field 'tvCartCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing this.target up front means a second unbind sees null
    // and throws. The fields are then nulled one by one, so the activity object stops referencing
    // its views even if it outlives them.
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeFragment = null;
    target.searchFragment = null;
    target.orderFragment = null;
    target.favouritesFragment = null;
    target.dealFragment = null;
    target.homeIcon = null;
    target.searchIcon = null;
    target.orderIcon = null;
    target.favouriteIcon = null;
    target.dealIcon = null;
    target.cartBtn = null;
    target.menuBtn = null;
    target.toolbarTitle = null;
    target.storeIconDropDown = null;
    target.imgStoreLogo = null;
    target.imgUserImage = null;
    target.toolbarLayout = null;
    target.mDrawerLayout = null;
    target.navRecyclerView = null;
    target.tvNavUserName = null;
    target.tvPoweredBy = null;
    target.tvHome = null;
    target.tvSearch = null;
    target.tvOrder = null;
    target.tvFavourite = null;
    target.tvDeal = null;
    target.profileShortLayout = null;
    target.layoutParent = null;
    target.tvCartCount = null;
  }
}
