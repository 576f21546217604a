/*
 * Turns each Item of a list into a row_order_item row through a RecyclerView adapter.
 * onCreateViewHolder inflates a row whose holder caches the five child views, and onBindViewHolder
 * fills them for one position, using context for both string formatting and Glide image loading.
 */
package com.galnevel.liquorworld.Orders;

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

import java.util.List;

/**
 * The items of one order on OrderDetailsActivity: picture, name, size, quantity ordered and the
 * line price.
 */
public class OrderItemsAdapter extends RecyclerView.Adapter<OrderItemsAdapter.ViewHolder> {

    /**
     * May be null; getItemCount then reports no rows, so onBindViewHolder is never asked to read
     * from it.
     */
    private List<Item> itemList;
    private Context context;

    public OrderItemsAdapter(List<Item> itemList, Context context) {
        this.itemList = itemList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Item item = itemList.get(position);

        holder.tvName.setText(item.getProductName());
        holder.tvSize.setText(item.getSize());
        // Formats the ordered quantity through the ord_qty string resource, so the wording around
        // the number lives in the resource.
        holder.tvQuantity.setText(context.getString(R.string.ord_qty, item.getQuantityOrdered()));
        // Shows TotalPriceDisplay when it is non-empty and otherwise falls back to PriceDisplay;
        // TextUtils.isEmpty treats null and "" alike.
        if (!TextUtils.isEmpty(item.getTotalPriceDisplay()))
            holder.tvPrice.setText(item.getTotalPriceDisplay());
        else
            holder.tvPrice.setText(item.getPriceDisplay());

        // Clearing the drawable when there is no image keeps a recycled row from showing the
        // picture of the item it held before.
        if (!TextUtils.isEmpty(item.getProductImg()))
            Glide.with(context).load(item.getProductImg()).into(holder.imgProduct);
        else
            holder.imgProduct.setImageDrawable(null);
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        TextView tvName;
        TextView tvSize;
        TextView tvQuantity;
        TextView tvPrice;

        ViewHolder(View view) {
            super(view);
            imgProduct = view.findViewById(R.id.img_order_item);
            tvName = view.findViewById(R.id.tv_order_item_name);
            tvSize = view.findViewById(R.id.tv_order_item_size);
            tvQuantity = view.findViewById(R.id.tv_order_item_qty);
            tvPrice = view.findViewById(R.id.tv_order_item_price);
        }
    }
}
