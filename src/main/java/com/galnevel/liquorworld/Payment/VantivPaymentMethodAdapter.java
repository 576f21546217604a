/*
 * Shows saved cards as RecyclerView rows, each with a brand icon, a masked number ending in the
 * last four characters, the expiry and an optional delete icon. The list and listener are kept as
 * passed in. Taps on a row or its delete icon go to ListAdapterListener with the row position. The
 * isHideDelete flag is fixed for the adapter's life and picks between a selection view that marks
 * the default profile and an edit view with delete icons.
 */
package com.galnevel.liquorworld.Payment;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivCardItem;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

public class VantivPaymentMethodAdapter extends RecyclerView.Adapter<VantivPaymentMethodAdapter.ViewHolder> {


    /**
     * Receives row and delete taps; the click handlers call it with no null check, so it must be
     * non-null.
     */
    private ListAdapterListener arrowListener;
    /**
     * Read directly on every bind and count, so changes to this list appear only after the caller
     * notifies the adapter.
     */
    List<VantivCardItem> vantivAccountsList;
    Context context;
    /**
     * True gives a picker view where delete icons are hidden and the default card is marked; false
     * shows delete icons and leaves the marker as the layout sets it.
     */
    boolean isHideDelete;

    public VantivPaymentMethodAdapter(Context context, List<VantivCardItem> vantivAccountsList,
                                      ListAdapterListener arrowListener, boolean isHideDelete) {

        this.context = context;
        this.vantivAccountsList = vantivAccountsList;
        this.arrowListener = arrowListener;
        this.isHideDelete = isHideDelete;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_method_row, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Brands are matched by lowercase prefix, so "VISA" and "Visa Debit" both get the Visa
        // icon. A null or unmatched brand keeps the plain card icon of the layout.
        String cardCode = vantivAccountsList.get(position).getPaymentBrand();
        // Reset first because holders are reused; without it, a row whose brand matches nothing
        // would keep the previous row's brand icon.
        holder.imgCardIcon.setImageResource(R.drawable.card_bg);

        if (cardCode != null) {
            cardCode = cardCode.toLowerCase();
            if (cardCode.startsWith("visa")) {
                holder.imgCardIcon.setImageResource(R.drawable.visa_icon);
            } else if (cardCode.startsWith("master")) {
                holder.imgCardIcon.setImageResource(R.drawable.master_icon);
            } else if (cardCode.startsWith("american") || cardCode.startsWith("amex")) {
                holder.imgCardIcon.setImageResource(R.drawable.american_icon);
            } else if (cardCode.startsWith("diners")) {
                holder.imgCardIcon.setImageResource(R.drawable.diners_club);
            } else if (cardCode.startsWith("jcb")) {
                holder.imgCardIcon.setImageResource(R.drawable.jcb);
            } else if (cardCode.startsWith("discover")) {
                holder.imgCardIcon.setImageResource(R.drawable.discover);
            }
        }


        if (isHideDelete) {
            if (vantivAccountsList.get(position).isDefaultPaymentProfile()) {
                holder.img_profile_selected.setVisibility(View.VISIBLE);
            } else {
                holder.img_profile_selected.setVisibility(View.INVISIBLE);
            }
            holder.img_delete.setVisibility(View.GONE);
        } else {
            holder.img_delete.setVisibility(View.VISIBLE);
        }

        String cardDetails = vantivAccountsList.get(position).getTruncatedCardNumber();
        // Keeps the last four characters, or the whole string if it is shorter: "1234567890" gives
        // start 6 and "7890", and "12" gives max(-2, 0) = 0 and "12".
        cardDetails = cardDetails.substring(Math.max(cardDetails.length() - 4, 0));
        holder.tvCardNumber.setText("**** **** **** " + cardDetails);
        // Month and year are joined exactly as returned, with no padding, so values 3 and 27 give
        // "3/27".
        holder.tvCardExpiry.setText(vantivAccountsList.get(position).getExpirationMonth() + "/" + vantivAccountsList.get(position).getExpirationYear());

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //@param : false is for item select/add
                arrowListener.onCardClickListener(position, false);
            }
        });

        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //@param : True is for item delete
                arrowListener.onCardClickListener(position, true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return vantivAccountsList.size();
    }

    /**
     * Finds the row's views once when the holder is created and applies the semi-bold app font to
     * the whole row, so each bind only sets content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView img_profile_selected;
        TextView tvCardNumber;
        TextView tvCardExpiry;
        ImageView imgCardIcon;
        ImageView img_delete;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            rootLayout = itemView.findViewById(R.id.root_layout);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            img_profile_selected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }

    public interface ListAdapterListener {

        /**
         * The position indexes the adapter's list at the time the row was bound.
         */
        void onCardClickListener(int position, boolean isDelete);
    }
}
