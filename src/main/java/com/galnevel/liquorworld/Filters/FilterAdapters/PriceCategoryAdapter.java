/*
 * Shows price ranges as checkbox rows in a RecyclerView, using the same subcategory row layout as
 * the country and region lists. Whether a range is selected is stored on each Price object.
 * Binding styles the row from that flag. A click toggles the flag in place, restyles only that
 * row, and passes the entire list to the listener. Because the constructor stores the caller's
 * list itself, every toggle is also seen through the caller's reference.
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

import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Price;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class PriceCategoryAdapter extends RecyclerView.Adapter<PriceCategoryAdapter.ViewHolder> {

    private PriceCategoryAdapter.ListAdapterListener catListener;

    // notifies the host when a price row is toggled
    public interface ListAdapterListener {
        void onPriceFilterClickListener(List<Price> priceSeleted);
    }

    List<Price> priceFilterList = new ArrayList<>();
    Context context;
    int position;


    // keeps the context, the click listener and the price ranges to show
    public PriceCategoryAdapter(Context context, ListAdapterListener listener, List<Price> priceFilterList) {
        this.context = context;
        // The caller's list object is stored directly and replaces the empty list created at
        // declaration.
        this.priceFilterList = priceFilterList;
        this.catListener = listener;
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
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // infalte the item Layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_subcategory_row, parent, false);
        return new PriceCategoryAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final PriceCategoryAdapter.ViewHolder holder, final int position) {
        // Text and check state are both set on each bind, so a recycled holder never shows the
        // previous price's selection.
        final Price price = priceFilterList.get(position);
        holder.tvSubCategoryName.setText(price.getPriceRangeName());

        setPriceIsSelected(price, holder.imgCheckBox, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The price is fetched again at click time, using the position captured when this
                // row was bound.
                Price price = priceFilterList.get(position);
                // Toggling the model before restyling keeps the checkbox and text in step with the
                // flag; a second tap on the same row turns it back off.
                priceFilterList.get(position).setSelected(!price.isSelected());
                setPriceIsSelected(priceFilterList.get(position), holder.imgCheckBox, holder.tvSubCategoryName);
                // The listener receives the whole list after every toggle, so it must read each
                // Price's flag to know which ranges are currently chosen.
                catListener.onPriceFilterClickListener(priceFilterList);
            }
        });

    }

    /**
     * The theme color is used for the checked text and for the checkbox tint in both states;
     * unselected text is black. The checkbox is set explicitly, so it always mirrors the model
     * flag.
     */
    private void setPriceIsSelected(Price data, CheckBox imgCheckBox, TextView tvSubCategoryName) {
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
        return priceFilterList.size();
    }
}
