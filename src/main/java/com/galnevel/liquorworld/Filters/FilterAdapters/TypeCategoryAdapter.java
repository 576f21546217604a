/*
 * Lists Type entries as RecyclerView rows with a type-name label and check boxes, and a tap on a
 * row flips that entry's selected flag. The adapter keeps the caller's list object, so changed
 * flags are visible to the caller too. Binding draws each row from its flag through
 * setTypeIsSelected. A tap updates the flag, redraws with the same method and hands the whole list
 * to ListAdapterListener.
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

import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.Type;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.List;

public class TypeCategoryAdapter extends RecyclerView.Adapter<TypeCategoryAdapter.ViewHolder> {

    Context context;
    List<Type> typeFilterList = new ArrayList<>();
    private ListAdapterListener catListener;

    /**
     * Called after every tap with the full list, so the receiver reads the selection of every type
     * at once.
     */
    public interface ListAdapterListener {
        void onTypeFilterClickListener(List<Type> catList);
    }

    public TypeCategoryAdapter(Context context, ListAdapterListener listener, List<Type> typeFilterList) {
        this.context = context;
        this.typeFilterList = typeFilterList;
        catListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category_name)
        TextView tvSubCategoryName;
        @BindView(R.id.img_check_box)
        CheckBox imgCheckBox;
        @BindView(R.id.cb_subcat)
        CheckBox cbSelectType;
        View parentView;

        public ViewHolder(View view) {
            super(view);
            parentView = view;
            // The cast requires the inflated row root to be a ViewGroup, otherwise a
            // ClassCastException is thrown before binding.
            ViewGroup viewGroup = (ViewGroup) parentView;
            Utility.setAppFontWithType(viewGroup, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.filter_subcategory_row, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        final Type typeFilterRecord = typeFilterList.get(position);
        // The cb_subcat box is disabled on every bind so it never changes by itself; selection is
        // shown only through imgCheckBox, which setTypeIsSelected sets.
        holder.cbSelectType.setEnabled(false);
        holder.tvSubCategoryName.setText(typeFilterRecord.getTypeName());
        setTypeIsSelected(typeFilterRecord, holder.imgCheckBox, holder.tvSubCategoryName);
        // toggle the type's selection and pass the whole list to the listener
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Type type = typeFilterList.get(position);
                // Fetches the entry by the index captured at bind time and inverts its flag, so
                // true becomes false and false becomes true.
                typeFilterList.get(position).setSelected(!type.isSelected());
                setTypeIsSelected(typeFilterList.get(position), holder.imgCheckBox, holder.tvSubCategoryName);
                catListener.onTypeFilterClickListener(typeFilterList);
            }
        });
    }

    /**
     * Each branch sets check state, text color and tint, so a reused holder shows only this
     * entry's state. An unselected entry gets black text and an unchecked box, and a selected one
     * gets the theme text color and a checked box.
     */
    private void setTypeIsSelected(Type type, CheckBox imgCheckBox, TextView tvFilterCategoryName) {
        if (type.isSelected()) {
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
        // An empty list yields no rows.
        return typeFilterList.size();
    }
}
