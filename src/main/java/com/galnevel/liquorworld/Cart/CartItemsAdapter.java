/*
 * Binds each Item to a cart_checkout_item_row. Glide loads the picture, and the text views take
 * the name, size, quantity and a total the Item supplies already formatted. Nothing reacts to
 * taps, so binding only maps data to views. The list is kept by reference, and a null list shows
 * no rows.
 */
package com.galnevel.liquorworld.Cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.Pojo.Response.Cart.Item;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * The items of the order on the checkout screen: picture, name, size, quantity and line total.
 * Read only; quantities are changed on the cart screen.
 */
public class CartItemsAdapter extends RecyclerView.Adapter<CartItemsAdapter.ViewHolder> {

    private List<Item> itemList;
    private Context context;

    public CartItemsAdapter(List<Item> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_checkout_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = itemList.get(position);
        // Glide ties the load to the context's lifecycle and, loading into the same ImageView,
        // replaces any request a recycled holder still had running, so an earlier item's picture
        // does not land on this row.
        Glide.with(context).load(item.getProductImg()).into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        holder.tvSize.setText(item.getSize());
        // TextUtils.isEmpty treats null and an empty string alike, so an item with no size hides
        // the size view; visibility is set on every bind so a reused row does not keep an earlier
        // item's state.
        holder.tvSize.setVisibility(TextUtils.isEmpty(item.getSize()) ? View.GONE : View.VISIBLE);
        // The quantity is the format argument of R.string.cart_quantity_value, so that resource
        // needs one placeholder whose type matches getQuantity; a mismatch can throw during
        // binding.
        holder.tvQuantity.setText(context.getString(R.string.cart_quantity_value, item.getQuantity()));
        holder.tvTotalPrice.setText(item.getTotalPriceDisplay());
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return itemList == null ? 0 : itemList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProduct;
        TextView tvProductName;
        TextView tvSize;
        TextView tvQuantity;
        TextView tvTotalPrice;

        public ViewHolder(View itemView) {
            super(itemView);
            // The whole row takes the semi-bold font, unlike the regular font of the charge and
            // discount rows; the cast needs the row's root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            imgProduct = itemView.findViewById(R.id.img_checkout_product);
            tvProductName = itemView.findViewById(R.id.tv_checkout_product_name);
            tvSize = itemView.findViewById(R.id.tv_checkout_product_size);
            tvQuantity = itemView.findViewById(R.id.tv_checkout_quantity);
            tvTotalPrice = itemView.findViewById(R.id.tv_checkout_product_total);
        }
    }
}
