/*
 * Lists category names in a RecyclerView, keeps exactly one row highlighted and reports taps to a
 * listener. The constructor also fetches the store filters from the shared API singleton and
 * orders them by ascending sort number. Tapping a row first stores its position as the selection
 * and tells the listener. It then redraws every row, so the old highlight is cleared and the new
 * one is drawn.
 */
package com.galnevel.liquorworld.Filters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.StoreFilter;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
    private ListAdapterListener catListener;

    /**
     * Row labels: their size is the item count, and each row's text comes from the same index.
     */
    List<String> types;
    List<StoreFilter> storeFilters=new ArrayList<>();

    // notifies the host of clicks on the category rows
    public interface ListAdapterListener
    {
        void onClickAtCategoryButton(int position);
    }

    /**
     * Index of the highlighted row; starting at 0 means the first category is highlighted before
     * any tap.
     */
    int selectedPosition=0;
Context context;
    // keeps the context and category names, and loads the store filters sorted by sort number
    public CategoryAdapter(Context context, List<String> types, ListAdapterListener listener) {
        this.context = context;
        this.types = types;
        storeFilters.clear();
        // getInstance runs before the static getter, so the singleton exists with this context
        // before the stored home response is read from it.
        APICallSingleton.getInstance(context);
        storeFilters = APICallSingleton.getStoreGetHomeResponse().getStoreFilters();

                //ANCHOR sorting response
        Comparator<StoreFilter> sortReponse = new Comparator<StoreFilter>() {
            @Override
            public int compare(StoreFilter storeFilter, StoreFilter t1) {
                return storeFilter.getSortNumber()-t1.getSortNumber();
            }
        };

        Collections.sort(storeFilters,sortReponse);


        this.catListener= listener;
    }

    // Create ViewHolder class

    public static class ViewHolder extends RecyclerView.ViewHolder {
        View parentView;

        @BindView(R.id.tv_category_name)
        TextView tvCategoryName;

@BindView(R.id.view_selected)
        View view_selected;


        public ViewHolder(View itemView) {
            super(itemView);
            // get the reference of item view's
            this.parentView = itemView;
            // The font is applied to the whole row before the fields are bound, and the cast
            // requires the row's root view to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this,parentView);
        }
    }

    @NonNull
    @Override
    public CategoryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // infalte the item Layout
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.filter_category_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Both branches set every color the row uses, so a recycled row that was highlighted
        // before is fully restyled for its new position.
        if (position == selectedPosition) {
            holder.view_selected.setBackgroundColor(Color.parseColor(AppConstants.themeColor));
            holder.parentView.setBackgroundColor(context.getResources().getColor(R.color.white));
            Utility.setTextViewTextColorToTheme(holder.tvCategoryName);

        } else {
            holder.view_selected.setBackgroundColor(Color.TRANSPARENT);
            holder.parentView.setBackgroundColor(Color.TRANSPARENT);
            holder.tvCategoryName.setTextColor(context.getResources().getColor(R.color.black));

        }
        holder.tvCategoryName.setText(types.get(position));

        // The click handler keeps the position passed to this bind call, not a value looked up at
        // tap time.
        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                catListener.onClickAtCategoryButton(position);
                // A full refresh is needed because the previously highlighted row, wherever it
                // sits in the list, must also be redrawn plain.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return types.size();
    }
}
