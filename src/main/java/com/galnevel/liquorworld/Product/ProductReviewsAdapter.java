/*
 * Binds each UserReviewModel in the given list to a row_product_review row. It reads the caller's
 * list object directly, so the owner changes that list and calls notifyDataSetChanged to refresh
 * the rows.
 */
package com.galnevel.liquorworld.Product;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.Pojo.Response.Product.UserReviewModel;
import com.galnevel.liquorworld.R;

import java.util.List;

/**
 * One review per row on ProductReviewsActivity: reviewer picture and name, when, stars and text.
 */
public class ProductReviewsAdapter extends RecyclerView.Adapter<ProductReviewsAdapter.ViewHolder> {

    /**
     * The same list instance as ProductReviewsActivity.reviewList; it is only read here.
     */
    private List<UserReviewModel> reviewList;
    /**
     * The context Glide loads reviewer pictures with.
     */
    private Context context;

    public ProductReviewsAdapter(List<UserReviewModel> reviewList, Context context) {
        this.reviewList = reviewList;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_product_review, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserReviewModel review = reviewList.get(position);

        // With no image, the drawable is cleared so a reused row does not keep the previous
        // reviewer's picture.
        if (!TextUtils.isEmpty(review.getUserImage()))
            Glide.with(context).load(review.getUserImage()).into(holder.imgUser);
        else
            holder.imgUser.setImageDrawable(null);
        holder.tvUserName.setText(review.getUserName());
        holder.tvTime.setText(review.getTimePeriod());
        float rating = 0;
        // The rating arrives as a string: "4.5" shows 4.5 stars, while empty, null or non-numeric
        // text shows 0. Setting it on every bind also resets reused rows.
        if (!TextUtils.isEmpty(review.getReviewRating())) {
            try {
                rating = Float.parseFloat(review.getReviewRating());
            } catch (NumberFormatException e) {
                rating = 0;
            }
        }
        holder.rbRating.setRating(rating);
        holder.tvDescription.setText(review.getReviewDescription());
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return reviewList == null ? 0 : reviewList.size();
    }

    /**
     * Caches the five child views of each inflated row so binding does not look them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgUser;
        TextView tvUserName;
        TextView tvTime;
        RatingBar rbRating;
        TextView tvDescription;

        ViewHolder(View view) {
            super(view);
            imgUser = view.findViewById(R.id.img_reviewer);
            tvUserName = view.findViewById(R.id.tv_reviewer_name);
            tvTime = view.findViewById(R.id.tv_review_time);
            rbRating = view.findViewById(R.id.rb_review);
            tvDescription = view.findViewById(R.id.tv_review_desc);
        }
    }
}
