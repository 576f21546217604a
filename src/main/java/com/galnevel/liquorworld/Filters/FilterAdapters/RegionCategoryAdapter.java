/*
 * Shows regions as checkbox rows whose selection flag is stored on each Region model. Binding sets
 * the label and styles the row from that flag. A tap toggles the flag on the clicked model,
 * restyles that row in place, and reports only the toggled region to the listener. The list is
 * kept as the caller's own object, so flag changes are shared with the caller.
 */
package com.galnevel.liquorworld.Filters.FilterAdapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Region;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class RegionCategoryAdapter extends RecyclerView.Adapter<RegionCategoryAdapter.ViewHolder> {
 private RegionCategoryAdapter.ListAdapterListener catListener;

 // notifies the host when a region row is toggled
 public interface ListAdapterListener
 {
  void onRegionFilterClickListener(Region filterData);
 }

 List<Region> regionFilterList=new ArrayList<>();
 Context context;

 // keeps the context, the click listener and the region list to show
 public RegionCategoryAdapter(Context context,ListAdapterListener listener,List<Region> regionFilterList) {
  this.context = context;
  // The field is assigned the caller's list itself, so the empty list from its declaration is
  // discarded.
  this.regionFilterList= regionFilterList;
  this.catListener= listener;
 }

 // Create ViewHolder class

 public static class ViewHolder extends RecyclerView.ViewHolder {
  View parentView;

  @BindView(R.id.tv_sub_category_name)
  TextView tvSubCategoryName;

  @BindView(R.id.img_check_box)
  CheckBox imgCheckBox;

  public ViewHolder(View itemView) {
   super(itemView);
   // get the reference of item view's
   this.parentView = itemView;
   Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
   ButterKnife.bind(this, parentView);
  }
 }

 @NonNull
 @Override
 public RegionCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  // infalte the item Layout
  View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
  return new RegionCategoryAdapter.ViewHolder(view);
 }

 @Override
 public void onBindViewHolder(@NonNull final RegionCategoryAdapter.ViewHolder holder, final int position) {
  // Every bind resets the label, check state and text color from this region, because holders are
  // reused for other rows.
  final Region region =regionFilterList.get(position);
  holder.tvSubCategoryName.setText(region.getRegionName());
  setRegionSeleted(region,holder.imgCheckBox, holder.tvSubCategoryName);

  holder.parentView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    Region   clickedRegion= regionFilterList.get(position);
    // Each tap flips the flag, so two taps on the same row leave the region as it started.
    clickedRegion.setSelected(!clickedRegion.isSelected());
    setRegionSeleted(region,holder.imgCheckBox, holder.tvSubCategoryName);
    // Unlike the country and price adapters, the listener here gets only the tapped region, so it
    // must read that region's flag to tell whether it was just selected or deselected.
    catListener.onRegionFilterClickListener(clickedRegion);
   }
  });


 }

 /**
  * A selected region gets the theme text color and a checked box. An unselected one gets black
  * text and an empty box. The tint is the theme color either way.
  */
 private void setRegionSeleted(Region data, CheckBox imgCheckBox, TextView tvSubCategoryName) {
  if (data.isSelected()) {
   Utility.setTextViewTextColorToTheme(tvSubCategoryName);
   imgCheckBox.setChecked(true);
   CompoundButtonCompat.setButtonTintList(imgCheckBox, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
  } else {
   tvSubCategoryName.setTextColor(context.getResources().getColor(R.color.black));
   imgCheckBox.setChecked(false);
   CompoundButtonCompat.setButtonTintList(imgCheckBox, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));

  }
 }

 @Override
 public int getItemCount() {
  return regionFilterList.size();
 }
}
