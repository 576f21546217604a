/*
 * Shows saved cards as rows and keeps a single selection by writing the default flag into the
 * PaymentProfile objects of the list it was given. A tap sets that flag on one profile, clears it
 * on the others, redraws every row and reports the position. getSelectedCardData returns the
 * flagged profile. A CVV field shown only on the selected row writes each change into the profile
 * the row is bound to.
 */
package com.galnevel.liquorworld.Cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galnevel.liquorworld.Payment.PaymentMethodAdapter;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.CreditCard;
import com.galnevel.liquorworld.Pojo.Response.AuthorizeResponse.PaymentProfile;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * The Authorize.net cards to pay with at checkout. The default card is selected to begin with; a
 * row tap selects another. The selected row asks for the card's CVV, which travels with the
 * selected card (PaymentProfile.getCvvNo) into the charge.
 */
public class SelectPaymentAdapter extends RecyclerView.Adapter<SelectPaymentAdapter.ViewHolder> {

    /**
     * Called on every row tap with no null check, so taps need it to be non-null.
     */
    private ListAdapterListener listener;
    List<PaymentProfile> paymentProfiles;
    Context context;

    /**
     * Keeps a reference to the caller's list; the selection and typed CVVs are written into the
     * profile objects in it.
     */
    public SelectPaymentAdapter(Context context, List<PaymentProfile> paymentProfiles, ListAdapterListener listener) {
        this.context = context;
        this.paymentProfiles = paymentProfiles;
        this.listener = listener;
    }

    /**
     * The selected card with the CVV typed for it; the first card, not selected, when none is
     * selected; null when there are no cards.
     */
    public PaymentProfile getSelectedCardData() {
        // Returns the first profile whose default flag is set. A profile with a CVV typed while it
        // was selected still holds it after losing selection.
        if (paymentProfiles == null || paymentProfiles.isEmpty())
            return null;
        for (PaymentProfile profile : paymentProfiles) {
            if (profile.getDefaultPaymentProfile())
                return profile;
        }
        return paymentProfiles.get(0);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.select_payment_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final PaymentProfile profile = paymentProfiles.get(position);
        // A missing payment or card object turns into an empty number, an empty expiry and a null
        // card type for the icon lookup.
        CreditCard creditCard = profile.getPayment() != null ? profile.getPayment().getCreditCard() : null;
        String cardNumber = creditCard != null && creditCard.getCardNumber() != null ? creditCard.getCardNumber() : "";
        int icon = PaymentMethodAdapter.cardIcon(creditCard != null ? creditCard.getCardType() : null);
        // 0 means cardIcon has no icon for the type, and no image is set.
        if (icon != 0)
            holder.imgCardIcon.setImageResource(icon);
        // Masks all but the last four characters; a number ending 1234 shows "**** **** ****
        // 1234", a shorter string is shown whole, and an empty one shows only the mask.
        holder.tvCardNumber.setText("**** **** **** " + cardNumber.substring(Math.max(cardNumber.length() - 4, 0)));
        holder.tvCardExpiry.setText(creditCard != null && creditCard.getExpirationDate() != null ? creditCard.getExpirationDate() : "");

        // Setting the text fires the watcher. Clearing boundProfile first keeps a recycled holder
        // from writing this profile's CVV into the profile it showed before, and rebinding
        // afterwards lets later typing reach the right profile.
        holder.boundProfile = null;
        holder.edtCvv.setText(profile.getCvvNo() == null ? "" : profile.getCvvNo());
        holder.boundProfile = profile;
        // Only the selected row shows the check mark and the CVV field; INVISIBLE keeps the check
        // mark's space, while GONE removes the field.
        if (profile.getDefaultPaymentProfile()) {
            holder.imgProfileSelected.setVisibility(View.VISIBLE);
            holder.edtCvv.setVisibility(View.VISIBLE);
        } else {
            holder.imgProfileSelected.setVisibility(View.INVISIBLE);
            holder.edtCvv.setVisibility(View.GONE);
        }

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the position at tap time rather than the bound one, and ignores taps while
                // the row has no adapter position, for example during removal.
                int selected = holder.getAdapterPosition();
                if (selected == RecyclerView.NO_POSITION)
                    return;
                // Sets the flag on the tapped profile only, then redraws every row so the check
                // mark and CVV field move with the selection.
                for (int i = 0; i < paymentProfiles.size(); i++)
                    paymentProfiles.get(i).setDefaultPaymentProfile(i == selected);
                notifyDataSetChanged();
                listener.onCardClickListener(selected);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentProfiles.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rootLayout;
        ImageView imgProfileSelected;
        TextView tvCardNumber;
        TextView tvCardExpiry;
        ImageView imgCardIcon;
        EditText edtCvv;
        View parentView;
        /**
         * The profile that CVV edits are written into; it is null only while onBindViewHolder
         * swaps the text.
         */
        PaymentProfile boundProfile;

        public ViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            rootLayout = itemView.findViewById(R.id.root_layout);
            Utility.setAppFontWithType(rootLayout, AppConstants.AppFont_Semi_Bold);
            imgProfileSelected = itemView.findViewById(R.id.img_profile_selected);
            tvCardExpiry = itemView.findViewById(R.id.tv_card_expiry);
            tvCardNumber = itemView.findViewById(R.id.tv_card_number);
            imgCardIcon = itemView.findViewById(R.id.img_card_icon);
            edtCvv = itemView.findViewById(R.id.edt_card_cvv);
            // Added once, when the holder is created, so recycling the holder does not stack
            // watchers.
            edtCvv.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (boundProfile != null)
                        boundProfile.setCvvNo(s.toString());
                }
            });
        }
    }

    /**
     * The host is told the tapped position after the flags have changed and the rows have been
     * redrawn.
     */
    public interface ListAdapterListener {

        void onCardClickListener(int position);
    }
}
