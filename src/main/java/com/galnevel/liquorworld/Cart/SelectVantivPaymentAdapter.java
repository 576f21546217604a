/*
 * Lists stored card accounts as rows and keeps a single selection by setting the default flag in
 * the VantivCardItem objects of the list it was given. A tap makes the tapped account the only one
 * flagged, redraws all rows and reports the position. getSelectedCardData reads the flag back.
 */
package com.galnevel.liquorworld.Cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.Payment.PaymentMethodAdapter;
import com.galnevel.liquorworld.Pojo.Response.Vantiv.AddedAccountsResponse.VantivCardItem;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * The stored Vantiv accounts to pay with at checkout. The customer's default account is selected
 * to begin with; a row tap selects another.
 */
public class SelectVantivPaymentAdapter extends RecyclerView.Adapter<SelectVantivPaymentAdapter.ViewHolder> {

    /**
     * Called on every tap without a null check, so it must be set before the rows can be tapped.
     */
    private ListAdapterListener listener;
    List<VantivCardItem> cardsList;
    Context context;

    /**
     * Stores the caller's list; selection changes are written into its items.
     */
    public SelectVantivPaymentAdapter(Context context, List<VantivCardItem> cardsList, ListAdapterListener listener) {
        this.context = context;
        this.cardsList = cardsList;
        this.listener = listener;
    }

    /** The selected account; the first one, not selected, when none is; null when there are none. */
    public VantivCardItem getSelectedCardData() {
        // Returns the first flagged account; the loop stops at the first match.
        if (cardsList == null || cardsList.isEmpty())
            return null;
        for (VantivCardItem card : cardsList) {
            if (card.isDefaultPaymentProfile())
                return card;
        }
        return cardsList.get(0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.payment_method_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        VantivCardItem card = cardsList.get(position);
        // cardIcon returns 0 when it has no icon for the brand, and then no image is set.
        int icon = PaymentMethodAdapter.cardIcon(card.getPaymentBrand());
        if (icon != 0)
            holder.imgCardIcon.setImageResource(icon);
        String cardNumber = card.getTruncatedCardNumber() == null ? "" : card.getTruncatedCardNumber();
        // Only the last four characters of the truncated number are kept; a null number shows just
        // the mask, and a shorter one is shown whole.
        holder.tvCardNumber.setText("**** **** **** " + cardNumber.substring(Math.max(cardNumber.length() - 4, 0)));
        // Month and year are joined with a slash exactly as returned, with no padding or
        // reformatting.
        holder.tvCardExpiry.setText(card.getExpirationMonth() + "/" + card.getExpirationYear());
        holder.imgProfileSelected.setVisibility(card.isDefaultPaymentProfile() ? View.VISIBLE : View.INVISIBLE);
        // The row layout includes a delete icon, which this list always hides, so checkout rows
        // cannot delete accounts.
        holder.imgDelete.setVisibility(View.GONE);

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time; NO_POSITION, while the row is being removed or
                // laid out, is ignored.
                int selected = holder.getAdapterPosition();
                if (selected == RecyclerView.NO_POSITION)
                    return;
                // Leaves only the tapped account flagged, so getSelectedCardData finds exactly
                // that one.
                for (int i = 0; i < cardsList.size(); i++)
                    cardsList.get(i).setDefaultPaymentProfile(i == selected);
                // Every row is redrawn so the check mark leaves the previous selection.
                notifyDataSetChanged();
                listener.onCardClickListener(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cardsList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView imgProfileSelected;
        TextView tvCardNumber;
        TextView tvCardExpiry;
        ImageView imgCardIcon;
        ImageView imgDelete;
        View parentView;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            rootLayout = itemView.findViewById(R.id.root_layout);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            imgProfileSelected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            imgDelete = itemView.findViewById(R.id.img_delete);
        }
    }

    public interface ListAdapterListener {

        void onCardClickListener(int position);
    }
}
