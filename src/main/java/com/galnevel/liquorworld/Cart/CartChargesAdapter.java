/*
 * Keeps the charge list by reference and shows one cart_charge_row per entry, reading each
 * charge's title and its ready-formatted amount text. The tip link is decided on each bind from
 * isChangeable and the charge id. Its click listener is set or cleared on every bind, so a
 * recycled row never keeps the link of an earlier charge. A click reports the row's current
 * adapter position to the listener.
 */
package com.galnevel.liquorworld.Cart;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.Cart.Charge;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * Charge rows (tax, delivery, driver tip...) of a cart or an order: title and amount. When
 * isChangeable (the checkout screen), the driver tip row (ChargeId 7) shows a "change" link that
 * tells the CartChargesListner, which opens the tip chooser.
 */
public class CartChargesAdapter extends RecyclerView.Adapter<CartChargesAdapter.ViewHolder> {

    /**
     * Compared with Charge.getChargeId(); only a charge with this id can get the change link.
     */
    public static final int CHARGE_ID_TIP_FOR_DRIVER = 7;

    /**
     * Kept by reference, not copied, so changes to the caller's list show once the adapter is
     * notified.
     */
    private List<Charge> chargeList;
    private Context context;
    private CartChargesListner cartChargesListner;
    /**
     * False shows every row read only, whatever its charge id.
     */
    private boolean isChangeable;

    public CartChargesAdapter(List<Charge> chargeList, Context context, CartChargesListner cartChargesListner, boolean isChangeable) {
        this.chargeList = chargeList;
        this.context = context;
        this.cartChargesListner = cartChargesListner;
        this.isChangeable = isChangeable;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.cart_charge_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        Charge charge = chargeList.get(position);
        holder.tvChargeTitle.setText(charge.getChargeTitle());
        holder.tvChargeAmount.setText(charge.getChargeAmountDisplay());

        // Both conditions must hold: on a read-only screen even the tip row gets no link.
        if (isChangeable && charge.getChargeId() == CHARGE_ID_TIP_FOR_DRIVER) {
            holder.tvChange.setVisibility(View.VISIBLE);
            holder.tvChange.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cartChargesListner != null) {
                        // getAdapterPosition is read at click time rather than the bound position,
                        // so it stays right after rows move; it is RecyclerView.NO_POSITION (-1)
                        // if the row was removed before the tap, and the listener gets that value
                        // as is.
                        cartChargesListner.onChageSelected(holder.getAdapterPosition());
                    }
                }
            });
        } else {
            // Holders are reused, so a holder that last showed the tip row would otherwise keep a
            // visible, live link on another charge.
            holder.tvChange.setVisibility(View.GONE);
            holder.tvChange.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        return chargeList == null ? 0 : chargeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvChargeTitle;
        TextView tvChargeAmount;
        TextView tvChange;

        public ViewHolder(View itemView) {
            super(itemView);
            // The font is set once per holder, not per bind; the cast needs the row layout's root
            // to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Regular);
            tvChargeTitle = itemView.findViewById(R.id.tv_charge_title);
            tvChargeAmount = itemView.findViewById(R.id.tv_charge_amount);
            tvChange = itemView.findViewById(R.id.tv_charge_change);
        }
    }
}
