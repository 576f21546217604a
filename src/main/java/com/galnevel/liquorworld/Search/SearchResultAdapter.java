/*
 * Binds Product entries into search_result_row cards for a RecyclerView and opens
 * ProductDetailActivity when a card is tapped. Two flags set at construction change the card width
 * for the featured row and force the filled favourite icon for the favourites list. The products
 * list is read on every bind, and the product id also serves as the item id.
 */
package com.galnevel.liquorworld.Search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.Pojo.Response.ProductSearch.Product;
import com.galnevel.liquorworld.Product.ProductDetailActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * Product cards for the home screen's featured row, the search results grid and the favourites
 * list. The list is kept by reference, so the screens' in-place updates (in cart, favourite,
 * rating) show after notifyDataSetChanged. A tap opens the product's detail page.
 */
public class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.ViewHolder> {

    Context context;
    List<Product> products;
    /**
     * True for the home screen's horizontal featured row, whose cards have a fixed width.
     */
    boolean isFeatured;
    /**
     * True for the favourites list, where every product is a favourite.
     */
    boolean isFavourites;

    public SearchResultAdapter(Context context, List<Product> products, boolean isFeatured, boolean isFavourites) {
        this.context = context;
        this.products = products;
        this.isFeatured = isFeatured;
        this.isFavourites = isFavourites;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_result_row, parent, false);
        if (isFeatured) {
            // Replaces the width from the row layout with a fixed pixel size from dimens; in other
            // uses the card keeps the width from search_result_row.
            view.getLayoutParams().width = parent.getResources().getDimensionPixelSize(R.dimen.home_featured_card_width);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Product product = products.get(position);

        holder.tvProductName.setText(product.getProductName());
        holder.tvProductPrice.setText(product.getPriceDisplay());
        // A rating line is formatted only when there is at least one review; with 2 reviews the
        // format receives the rating and 2, and with 0 the no-reviews string is shown instead.
        if (product.getReviewCount() > 0) {
            holder.tvProductRating.setText(context.getString(R.string.home_rating_format, product.getRating(), product.getReviewCount()));
        } else {
            holder.tvProductRating.setText(R.string.home_no_reviews);
        }
        // Any positive cart quantity shows the in-cart badge; 0 hides it with GONE, so it takes no
        // space.
        holder.tvInCart.setVisibility(product.getInCart() > 0 ? View.VISIBLE : View.GONE);
        // In the favourites list the filled icon is shown whatever the product's own favourite
        // flag says.
        holder.imgFavourite.setImageResource(isFavourites || product.getIsFavorite() ? R.drawable.favorites_filled_icon : R.drawable.favorites_icon);
        // Without an image URL the drawable is cleared, because a recycled holder would otherwise
        // keep the previous product's picture.
        if (!TextUtils.isEmpty(product.getProductImg())) {
            Glide.with(context).load(product.getProductImg()).into(holder.imgProduct);
        } else {
            holder.imgProduct.setImageDrawable(null);
        }

        // The listener captures this position's product and is replaced on each bind, so a
        // recycled card opens the product it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt(ProductDetailActivity.PRODUCT_ID, product.getProductId());
                // The image URL is passed only when present, alongside the product id under
                // ProductDetailActivity.PRODUCT_ID.
                if (!TextUtils.isEmpty(product.getProductImg())) {
                    bundle.putString("image", product.getProductImg());
                }
                Utility.gotoActivity(context, ProductDetailActivity.class, false, bundle);
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Item ids are product ids, not positions.
        return products.get(position).getProductId();
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgProduct;
        ImageView imgFavourite;
        TextView tvProductName;
        TextView tvProductPrice;
        TextView tvProductRating;
        TextView tvInCart;

        public ViewHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.img_product);
            imgFavourite = itemView.findViewById(R.id.img_favourite);
            tvProductName = itemView.findViewById(R.id.tv_product_name);
            tvProductPrice = itemView.findViewById(R.id.tv_product_price);
            tvProductRating = itemView.findViewById(R.id.tv_product_rating);
            tvInCart = itemView.findViewById(R.id.tv_in_cart);
        }
    }
}
