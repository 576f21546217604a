/*
 * Shows one payment_method_row per PaymentProfile, with a masked card number, the expiry and an
 * icon that cardIcon picks from the card type. Each holder caches its views and applies the
 * semi-bold font once, when it is created. onBindViewHolder sets the visibility of the selection
 * and delete icons from isHideDelete and attaches fresh click handlers. Both handlers report to
 * the one ListAdapterListener, which tells the two taps apart by the boolean it receives.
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

import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.CreditCard;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * Lists the cards stored on the customer's Authorize.net profile. A row tap reports a select, the
 * delete icon a delete. With isHideDelete (opened from checkout) the delete icon is hidden and the
 * default card is marked instead.
 */
public class PaymentMethodAdapter extends RecyclerView.Adapter<PaymentMethodAdapter.ViewHolder> {

    /**
     * Must not be null: both click handlers call it without checking.
     */
    private ListAdapterListener arrowListener;
    /**
     * Must not be null either, since getItemCount reads its size directly.
     */
    List<PaymentProfile> paymentProfiles;
    Context context;
    boolean isHideDelete;

    public PaymentMethodAdapter(Context context, List<PaymentProfile> paymentProfiles,
                                ListAdapterListener arrowListener, boolean isHideDelete) {
        this.context = context;
        this.paymentProfiles = paymentProfiles;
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
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PaymentProfile profile = paymentProfiles.get(position);
        // Each step guards against null, so a profile without payment data or without a card still
        // binds, with an empty number and the default icon.
        CreditCard creditCard = profile.getPayment() != null ? profile.getPayment().getCreditCard() : null;
        String cardNumber = creditCard != null && creditCard.getCardNumber() != null ? creditCard.getCardNumber() : "";
        int icon = cardIcon(creditCard != null ? creditCard.getCardType() : null);
        // cardIcon gives 0 for an unknown type, and 0 is not a usable drawable id, so card_bg is
        // shown instead.
        holder.imgCardIcon.setImageResource(icon != 0 ? icon : R.drawable.card_bg);
        // Keeps at most the last four characters: for "XXXX1111" the start is max(8 - 4, 0) = 4,
        // giving "1111"; a shorter value such as "12" starts at max(-2, 0) = 0 and shows whole; an
        // empty number leaves only the stars.
        holder.tvCardNumber.setText("**** **** **** " + cardNumber.substring(Math.max(cardNumber.length() - 4, 0)));
        holder.tvCardExpiry.setText(creditCard != null && creditCard.getExpirationDate() != null ? creditCard.getExpirationDate() : "");

        if (isHideDelete) {
            // INVISIBLE keeps the selection mark's space in the row while it is hidden, unlike
            // GONE, which the delete icon uses.
            holder.img_profile_selected.setVisibility(profile.getDefaultPaymentProfile() ? View.VISIBLE : View.INVISIBLE);
            holder.img_delete.setVisibility(View.GONE);
        } else {
            // When isHideDelete is false no card is marked, not even the default one.
            holder.img_profile_selected.setVisibility(View.INVISIBLE);
            holder.img_delete.setVisibility(View.VISIBLE);
        }

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the position the row had when it was bound, with false for a plain row
                // tap.
                arrowListener.onCardClickListener(position, false);
            }
        });
        holder.img_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the same position, with true for a tap on the delete icon.
                arrowListener.onCardClickListener(position, true);
            }
        });
    }

    /** The icon for Authorize.net's card type ("Visa", "MasterCard", "AmericanExpress", ...), 0 if unknown. */
    public static int cardIcon(String cardType) {
        // Lower-cases first and matches by prefix, so "MasterCard" becomes "mastercard" and
        // matches "master", and "AmericanExpress" matches "american"; a null type becomes "" and
        // falls through to 0.
        String type = cardType == null ? "" : cardType.toLowerCase();
        if (type.startsWith("visa"))
            return R.drawable.visa_icon;
        if (type.startsWith("master"))
            return R.drawable.master_icon;
        if (type.startsWith("american") || type.startsWith("amex"))
            return R.drawable.american_icon;
        if (type.startsWith("discover"))
            return R.drawable.discover;
        if (type.startsWith("diners"))
            return R.drawable.diners_club;
        if (type.startsWith("jcb"))
            return R.drawable.jcb;
        return 0;
    }

    @Override
    public int getItemCount() {
        return paymentProfiles.size();
    }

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
            // The font is set once per holder, when it is created, not on each bind.
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            img_profile_selected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            img_delete = itemView.findViewById(R.id.img_delete);
        }
    }

    /**
     * isDelete is false for a row tap and true for a tap on the delete icon.
     */
    public interface ListAdapterListener {

        void onCardClickListener(int position, boolean isDelete);
    }
}
