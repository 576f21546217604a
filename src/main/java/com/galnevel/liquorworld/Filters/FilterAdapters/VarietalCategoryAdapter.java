/*
 * Lists Varietal entries as RecyclerView rows with a name label and a check box, and a tap flips
 * the tapped entry's selected flag. The adapter keeps the caller's list object, so flags changed
 * here are the caller's flags. Unlike the size and type adapters, the listener is given only the
 * tapped Varietal, not the whole list. Rows are drawn from each entry's flag by
 * setVarietalSeleted, both at bind time and after a tap.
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

import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Varietal;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class VarietalCategoryAdapter extends RecyclerView.Adapter<VarietalCategoryAdapter.ViewHolder> {

    Context context;
    Varietal varietal = new Varietal();
    List<Varietal> varietalFilterList = new ArrayList<>();
    private ListAdapterListener catListener;

    /**
     * Receives the tapped entry after its flag has been flipped.
     */
    public interface ListAdapterListener {
        void onVarietalFilterClickListener(Varietal varietal);
    }

    public VarietalCategoryAdapter(Context context, ListAdapterListener listener, List<Varietal> varietalFilterList) {
        this.context = context;
        this.varietalFilterList = varietalFilterList;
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
            Utility.setAppFontWithType(viewGroup, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with false gives the row the parent's layout params while leaving
        // attachment to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Varietal varietalFilterRecord = varietalFilterList.get(position);
        holder.tvSubCategoryName.setText(varietalFilterRecord.getVarietalName());
        // State is reapplied on each bind because holders are recycled across positions.
        setVarietalSeleted(varietalFilterRecord, holder.imgCheckBox, holder.tvSubCategoryName);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local is the same object as the list entry, so after setSelected it already
                // holds the new flag when passed to the listener; tapping an unselected row sends
                // a Varietal whose isSelected() is true.
                Varietal varietal = varietalFilterList.get(position);
                varietalFilterList.get(position).setSelected(!varietal.isSelected());
                setVarietalSeleted(varietalFilterList.get(position), holder.imgCheckBox, holder.tvSubCategoryName);
                catListener.onVarietalFilterClickListener(varietal);
            }
        });
    }

    /**
     * Both branches set check state, text color and tint. A selected entry gets the theme text
     * color and a checked box, and an unselected one gets black text and an unchecked box.
     */
    private void setVarietalSeleted(Varietal varietal, CheckBox imgCheckBox, TextView tvFilterCategoryName) {
        if (varietal.isSelected()) {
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
        // Row count follows the list's current size, so an empty list shows no rows.
        return varietalFilterList.size();
    }
}
