/*
 * Connects a FragmentHome to the views of its layout. The constructor looks up eleven ids under a
 * given root view and stores each one, cast to its expected widget class, in a field of the
 * fragment. unbind later sets every one of those fields back to null. The constructor must run
 * first, and unbind may run only once per binding object.
 */
package com.galnevel.liquorworld.Home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.trinea.android.view.autoscrollviewpager.AutoScrollViewPager;

import com.galnevel.liquorworld.R;
import com.viewpagerindicator.CirclePageIndicator;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * source is the root view the fragment inflated. findRequiredViewAsType throws if an id is
   * missing under that root or its view is not of the named class, so a layout that drops or
   * retypes any of these views fails here instead of leaving a null field. The quoted field names
   * only appear in that exception's message.
   */
  @UiThread
  public FragmentHome_ViewBinding(FragmentHome target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.business_details_pager, "field 'viewPager'", AutoScrollViewPager.class);
    target.layoutViewpager = Utils.findRequiredViewAsType(source, R.id.layout_viewpager, "field 'layoutViewpager'", RelativeLayout.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mIndicator'", CirclePageIndicator.class);
    target.featuredRecyclerView = Utils.findRequiredViewAsType(source, R.id.featuredRecyclerView, "field 'featuredRecyclerView'", RecyclerView.class);
    target.homeCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.homeCategoriesRecycler, "field 'homeCategoriesRecyclerView'", RecyclerView.class);
    target.txtViewMore = Utils.findRequiredViewAsType(source, R.id.txt_view_more, "field 'txtViewMore'", TextView.class);
    target.selected_storename_tv = Utils.findRequiredViewAsType(source, R.id.selected_storename_tv, "field 'selected_storename_tv'", TextView.class);
    target.store_address_tv = Utils.findRequiredViewAsType(source, R.id.store_address_tv, "field 'store_address_tv'", TextView.class);
    target.switchstore_tv = Utils.findRequiredViewAsType(source, R.id.switchstore_tv, "field 'switchstore_tv'", TextView.class);
    target.info_iv = Utils.findRequiredViewAsType(source, R.id.info_iv, "field 'info_iv'", ImageView.class);
    target.txtListName = Utils.findRequiredViewAsType(source, R.id.txt_list_name, "field 'txtListName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking target into a local and nulling this.target first makes a repeated call throw instead
    // of silently repeating. @CallSuper means an override must call this method. Nulling the
    // fields drops the fragment's references to views it no longer shows.
    FragmentHome target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.layoutViewpager = null;
    target.mIndicator = null;
    target.featuredRecyclerView = null;
    target.homeCategoriesRecyclerView = null;
    target.txtViewMore = null;
    target.selected_storename_tv = null;
    target.store_address_tv = null;
    target.switchstore_tv = null;
    target.info_iv = null;
    target.txtListName = null;
  }
}
