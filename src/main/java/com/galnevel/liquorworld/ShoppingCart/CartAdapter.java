/*
 * Shows each cart Item in a cart_item_row and turns its buttons into cart actions, without
 * changing the list itself. The quantity buttons hand a new quantity to the CartUpdateListner;
 * Remove opens a confirmation dialogue that carries the row position, and the host later calls
 * removeItem with that position, which sends the removal request with the cart id from the
 * CartResponse given at construction. The list, response and listener all come from the owner
 * through the constructor.
 */
package com.galnevel.liquorworld.ShoppingCart;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Address.DialogueDeleteAddress;
import com.galnevel.liquorworld.Pojo.Request.Cart.CartDetailRequest;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Pojo.Response.Cart.Item;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * Rows of the cart screen. "+" and "-" report the new quantity to the CartUpdateListner (the
 * activity sends Cart/CartUpdate); "Remove" asks DialogueDeleteAddress first and, once the host
 * activity passes the confirmation back to removeItem, sends Cart/CartRemoveItem.
 */
public class CartAdapter extends RecyclerView.Adapter<CartAdapter.ViewHolder> {

    private Context context;
    private List<Item> cartItemsList;
    private CartResponse cartResponse;
    private CartUpdateListner cartUpdateListner;

    public CartAdapter(Context context, List<Item> cartItemsList, CartResponse cartResponse, CartUpdateListner cartUpdateListner) {
        this.context = context;
        this.cartItemsList = cartItemsList;
        this.cartResponse = cartResponse;
        this.cartUpdateListner = cartUpdateListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_item_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Item item = cartItemsList.get(position);

        // Glide loads the image asynchronously into the row's ImageView, replacing whatever the
        // recycled holder showed before.
        Glide.with(context).load(item.getProductImg()).into(holder.imgProduct);
        holder.tvProductName.setText(item.getProductName());
        holder.tvSize.setText(item.getSize());
        // An empty or null size hides the size line instead of leaving a blank gap.
        holder.tvSize.setVisibility(TextUtils.isEmpty(item.getSize()) ? View.GONE : View.VISIBLE);
        holder.tvPrice.setText(item.getPriceDisplay());
        holder.tvTotalPrice.setText(item.getTotalPriceDisplay());
        holder.tvQuantity.setText(String.valueOf(item.getQuantity()));

        // When more was ordered than the item's quantity, the stock message shows that quantity:
        // for example 5 ordered against 3 shows the only-available text with 3; otherwise the
        // message is hidden.
        if (item.getQuantityOrdered() > item.getQuantity()) {
            holder.tvStockMessage.setText(context.getString(R.string.cart_only_available, item.getQuantity()));
            holder.tvStockMessage.setVisibility(View.VISIBLE);
        } else {
            holder.tvStockMessage.setVisibility(View.GONE);
        }

        holder.tvPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind, so a row that has
                // moved since binding still acts on its current item; NO_POSITION means the row is
                // leaving the list, and the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION) {
                    // Only the new quantity is reported; this adapter changes nothing itself, so
                    // the shown number changes only when the owner updates the data.
                    cartUpdateListner.onCartCOuntUpdate(pos, cartItemsList.get(pos).getQuantity() + 1);
                }
            }
        });

        holder.tvMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // One is the least; a row goes away only through "Remove".
                if (pos != RecyclerView.NO_POSITION && cartItemsList.get(pos).getQuantity() > 1) {
                    cartUpdateListner.onCartCOuntUpdate(pos, cartItemsList.get(pos).getQuantity() - 1);
                }
            }
        });

        holder.tvRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                // The dialogue needs a FragmentActivity's fragment manager; with any other context
                // the tap does nothing.
                if (pos != RecyclerView.NO_POSITION && context instanceof FragmentActivity) {
                    Bundle bundle = new Bundle();
                    bundle.putString("delete_content", context.getString(R.string.wnat_remove_from_cart));
                    bundle.putInt("image_drawable", R.drawable.cart_icon_active);
                    // The position travels in the dialogue's arguments, so the confirmation can be
                    // passed back to removeItem for the same row.
                    bundle.putInt("position", pos);
                    DialogueDeleteAddress dialogue = new DialogueDeleteAddress();
                    dialogue.setArguments(bundle);
                    dialogue.show(((FragmentActivity) context).getSupportFragmentManager(), "fragment_edit_ratng");
                }
            }
        });
    }

    /**
     * Removes the row's product from the cart (Cart/CartRemoveItem). The activity reloads the
     * cart when CartRemoveObserver answers.
     */
    public void removeItem(int position) {
        // An out-of-range position, negative or past the end, is ignored instead of throwing.
        if (position < 0 || position >= cartItemsList.size()) {
            return;
        }
        CartDetailRequest cartDetailRequest = new CartDetailRequest();
        cartDetailRequest.setProductId(cartItemsList.get(position).getProductId());
        // The cart id is set only when the response has one; otherwise the request carries just
        // the product id.
        if (cartResponse.getCartId() != null) {
            cartDetailRequest.setCartId(cartResponse.getCartId());
        }
        // The progress dialog is shown here and is not hidden anywhere in this adapter.
        Utility.showORHideDialog(true, "");
        APICallSingleton.getInstance(context).makeRemoveProductToCart(context, cartDetailRequest);
    }

    @Override
    public int getItemCount() {
        return cartItemsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView imgProduct;
        TextView tvProductName;
        TextView tvSize;
        TextView tvPrice;
        TextView tvTotalPrice;
        TextView tvQuantity;
        TextView tvMinus;
        TextView tvPlus;
        TextView tvRemove;
        TextView tvStockMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fonts are applied once per created holder, not on every bind.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Semi_Bold);
            imgProduct = itemView.findViewById(R.id.img_cart_product);
            tvProductName = itemView.findViewById(R.id.tv_cart_product_name);
            tvSize = itemView.findViewById(R.id.tv_cart_product_size);
            tvPrice = itemView.findViewById(R.id.tv_cart_product_price);
            tvTotalPrice = itemView.findViewById(R.id.tv_cart_product_total);
            tvQuantity = itemView.findViewById(R.id.tv_cart_quantity);
            tvMinus = itemView.findViewById(R.id.tv_cart_minus);
            tvPlus = itemView.findViewById(R.id.tv_cart_plus);
            tvRemove = itemView.findViewById(R.id.tv_cart_remove);
            tvStockMessage = itemView.findViewById(R.id.tv_cart_stock_message);
        }
    }
}
