/*
 * Shows countries as checkbox rows. Each row's checked state lives in its Country object, not in
 * the views. Binding reads that flag to style the row. A tap flips the flag, restyles the same row
 * directly without a list refresh, and then hands the whole list to the listener. The list passed
 * in is stored by reference, so the flag changes are visible to whoever supplied it.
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

import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Country;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class CountryCategoryAdapter extends RecyclerView.Adapter<CountryCategoryAdapter.ViewHolder> {

 private CountryCategoryAdapter.ListAdapterListener catListener;

 // notifies the host when a country row is toggled
 public interface ListAdapterListener
 {
  void onCountryFilterClickListener(List<Country> filterData);
 }

 List<Country> countryFilterList=new ArrayList<>();
 Context context;

 // keeps the context, the click listener and the country list to show
 public CountryCategoryAdapter(Context context,ListAdapterListener listener,List<Country> countryFilterList) {
  this.context = context;
  // The list is kept as the same object the caller passed, and the field's initial empty list is
  // replaced here.
  this.countryFilterList= countryFilterList;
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
 public CountryCategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
  // infalte the item Layout
  View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
  return new CountryCategoryAdapter.ViewHolder(view);
 }

 @Override
 public void onBindViewHolder(@NonNull final CountryCategoryAdapter.ViewHolder holder, final int position) {
  // Rows are recycled, so the text color and check state are set from the model on every bind
  // rather than kept from a previous country.
  final Country  country =countryFilterList.get(position);
  holder.tvSubCategoryName.setText(country.getCountryName());
  setCountryIsSelected(country,holder.imgCheckBox, holder.tvSubCategoryName);

  holder.parentView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // The flag is toggled on the model first, so the restyle below and the listener both see the
    // new value; for example, an unselected country becomes selected, and its row turns checked
    // with themed text.
    Country   country= countryFilterList.get(position);
    countryFilterList.get(position).setSelected(!country.isSelected());
    setCountryIsSelected(countryFilterList.get(position),holder.imgCheckBox, holder.tvSubCategoryName);
    // The listener gets the full list, not the tapped item, so it must scan the flags itself to
    // collect every selected country.
    catListener.onCountryFilterClickListener(countryFilterList);
   }
  });


 }

 /**
  * Selected rows get the theme text color and unselected rows get black. The checkbox is tinted
  * with the theme color in both states, so only the check mark and text color differ.
  */
 private void setCountryIsSelected(Country data, CheckBox imgCheckBox, TextView tvCountryName) {
  if (data.isSelected()) {
   Utility.setTextViewTextColorToTheme(tvCountryName);
   imgCheckBox.setChecked(true);
   CompoundButtonCompat.setButtonTintList(imgCheckBox, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
  } else {
   tvCountryName.setTextColor(context.getResources().getColor(R.color.black));
   imgCheckBox.setChecked(false);
   CompoundButtonCompat.setButtonTintList(imgCheckBox, ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));

  }
 }

 @Override
 public int getItemCount() {
  return countryFilterList.size();
 }
}
