/*
 * Shows one cart_discount_row per Discount in the list it was given, filling a title and an amount
 * string the Discount supplies already formatted. Rows have no click handling, so binding only
 * sets text.
 */
package com.galnevel.liquorworld.Cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.Cart.Discount;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * Saving rows (club price, sale, coupon...) of a cart or an order: title and amount.
 */
public class CartDiscountAdapter extends RecyclerView.Adapter<CartDiscountAdapter.ViewHolder> {

    private List<Discount> discountList;
    private Context context;

    /**
     * The list is kept by reference, so the caller's later changes appear once it notifies the
     * adapter.
     */
    public CartDiscountAdapter(List<Discount> discountList, Context context) {
        this.discountList = discountList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_discount_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // RecyclerView passes a position below getItemCount, so the lookup stays within the list.
        Discount discount = discountList.get(position);
        holder.tvDiscountTitle.setText(discount.getDiscountTitle());
        holder.tvDiscountAmount.setText(discount.getDiscountAmountDisplay());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return discountList == null ? 0 : discountList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvDiscountTitle;
        TextView tvDiscountAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            // The regular font is applied to the whole row once, when the holder is made; the root
            // must be a ViewGroup for the cast.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Regular);
            tvDiscountTitle = itemView.findViewById(R.id.tv_discount_title);
            tvDiscountAmount = itemView.findViewById(R.id.tv_discount_amount);
        }
    }
}
