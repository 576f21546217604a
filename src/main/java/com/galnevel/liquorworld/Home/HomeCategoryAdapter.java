/*
 * Shows the store's category filters as rows, each with a tinted icon and a name, and opens
 * SearchResultActivity when a row is tapped. The constructor takes the filter list reference from
 * the home response held by APICallSingleton, and both getItemCount and binding read that same
 * reference. Rows are inflated from home_category_row, and their views are found through
 * ButterKnife in the holder.
 */
package com.galnevel.liquorworld.Home;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Search.SearchResultActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

public class HomeCategoryAdapter extends RecyclerView.Adapter<HomeCategoryAdapter.ViewHolder> {

    public interface OnCategoryClickListener {
        void onCategoryClickListener(int position);
    }

    Context context;
    List<StoreFilter> storeFilters;
    private OnCategoryClickListener onCategoryClickListener = null;

    public HomeCategoryAdapter(Context _activity, OnCategoryClickListener onCategoryClickListener) {
        this.context = _activity;
        // getInstance is called only for its effect, before the static getStoreGetHomeResponse.
        // The home response must already be present, because getStoreFilters is called on it with
        // no null check.
        APICallSingleton.getInstance(_activity);
        storeFilters = APICallSingleton.getStoreGetHomeResponse().getStoreFilters();
        this.onCategoryClickListener = onCategoryClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // position is final so the click listener can capture it. The same index is sent as
        // SelectedCategory, so it indexes storeFilters: tapping the third row sends 2.
        final StoreFilter storeFilter = storeFilters.get(position);
        Glide.with(context).load(storeFilter.getCategoryIcon()).into(holder.imgCategoryIcon);
        Utility.setIconColor(context, holder.imgCategoryIcon);
        holder.txtCategoryName.setText(storeFilter.getCategoryName());

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when a listener was passed to the constructor. With
                // null, taps on a row do nothing.
                if (onCategoryClickListener != null){
                    Bundle bundle = new Bundle();
                    bundle.putInt("SelectedCategory",position);

                    Utility.gotoActivity(context, SearchResultActivity.class,false,bundle);
                    Log.d("Category Id", storeFilter.getCategoryId()+"");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return storeFilters.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_name)
        TextView txtCategoryName;
        @BindView(R.id.img_category_icon)
        ImageView imgCategoryIcon;

        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            // The semibold font is applied to the whole row before the views are bound, and the
            // cast requires the row's root view to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup)parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }
}
