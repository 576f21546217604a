/*
 * Shows Size entries as rows of a RecyclerView, each with a unit-size label and a check box, and a
 * tap on a row flips that entry's selected flag. The adapter holds the caller's list object, so
 * the flags it changes live in that list. Binding draws a row from its entry's flag through
 * setSizeIsSelected. A tap changes the flag, redraws the row with the same method and passes the
 * whole list to ListAdapterListener.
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

import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Size;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class SizeCategoryAdapter extends RecyclerView.Adapter<SizeCategoryAdapter.ViewHolder> {

    Context context;
    int position;
    List<Size> sizeFilterList = new ArrayList<>();
    private ListAdapterListener catListener;

    /**
     * Gets the full list after each tap, so the receiver can read every size's flag, not just the
     * tapped one.
     */
    public interface ListAdapterListener {
        void onSizeFilterClickListener(List<Size> catList);
    }

    public SizeCategoryAdapter(Context context, ListAdapterListener listener, List<Size> sizeFilterList) {
        this.context = context;
        this.sizeFilterList = sizeFilterList;
        catListener = listener;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_check_box)
        CheckBox imgCheckBox;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            ViewGroup viewGroup = (ViewGroup) parentView;
            // The cast needs the inflated row root to be a ViewGroup; any other root type would
            // throw ClassCastException here.
            Utility.setAppFontWithType(viewGroup, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params without attaching it,
        // since RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Size sizeFilterRecord = sizeFilterList.get(position);
        holder.tvSubCategoryName.setText(sizeFilterRecord.getUnitSize());
        // Holders are reused for other positions, so the check state and color are set on every
        // bind from the entry's flag rather than left from a previous row.
        setSizeIsSelected(sizeFilterRecord, holder.imgCheckBox, holder.tvSubCategoryName);
        // toggle the size's selection and pass the whole list to the listener
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position captured when this row was bound.
                Size size = sizeFilterList.get(position);
                sizeFilterList.get(position).setSelected(!size.isSelected());
                setSizeIsSelected(sizeFilterList.get(position), holder.imgCheckBox, holder.tvSubCategoryName);
                catListener.onSizeFilterClickListener(sizeFilterList);
            }
        });
    }

    /**
     * Both branches set the check state, text color and tint, so no state carries over from an
     * earlier binding. For example, a flag of false gives black text and an unchecked box, and
     * true gives the theme text color and a checked box.
     */
    private void setSizeIsSelected(Size size, CheckBox imgCheckBox, TextView tvFilterCategoryName) {
        if (size.isSelected()) {
            Utility.setTextViewTextColorToTheme(tvFilterCategoryName);
            imgCheckBox.setChecked(true);
            CompoundButtonCompat.setButtonTintList(imgCheckBox,
                    ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        } else {
            tvFilterCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            imgCheckBox.setChecked(false);
            CompoundButtonCompat.setButtonTintList(imgCheckBox,
                    ColorStateList.valueOf(Color.parseColor(AppConstants.themeColor)));
        }
    }

    @Override
    public int getItemCount() {
        return sizeFilterList.size();
    }

}
