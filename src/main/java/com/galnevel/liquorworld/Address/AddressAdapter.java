/*
 * Binds each ListAddress in the caller's list to an address_row view and forwards row actions to
 * an AddressListener. The list is held by reference and getItemCount reads it on each call, so the
 * owner changes the list and then calls notifyDataSetChanged. Click handlers read
 * holder.getAdapterPosition() when clicked rather than the position captured at bind time, so they
 * report the row's current place after the list changes, and clicks while the position is
 * NO_POSITION are dropped.
 */
package com.galnevel.liquorworld.Address;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galnevel.liquorworld.Pojo.Response.Profile.ListAddress;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * The customer's addresses. Each row shows the address and offers select (a tap on the row),
 * set as default, edit and delete, all reported to the AddressListener with the row position.
 * The row whose id is selectedAddressId is marked as the chosen one.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.ViewHolder> {

    public interface AddressListener {
        void onAddressSelected(int position);

        void onAddressSetDefault(int position);

        void onAddressEdit(int position);

        void onAddressDelete(int position);
    }

    private Context context;
    private List<ListAddress> addressList;
    private AddressListener addressListener;
    /**
     * Fixed at construction; a value of 0 marks no row because of the non-zero check in
     * onBindViewHolder.
     */
    private int selectedAddressId;

    public AddressAdapter(Context context, List<ListAddress> addressList, int selectedAddressId, AddressListener addressListener) {
        this.context = context;
        this.addressList = addressList;
        this.selectedAddressId = selectedAddressId;
        this.addressListener = addressListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.address_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        ListAddress address = addressList.get(position);

        setTextOrHide(holder.tvAddressName, address.getAddressName());
        // Null parts become empty and the result is trimmed: first name "Ann" with a null last
        // name gives "Ann", and both null give "", which hides the view.
        String userName = (nonNull(address.getFirstName()) + " " + nonNull(address.getLastName())).trim();
        setTextOrHide(holder.tvUserName, userName);

        // Unlike the name and phone, the two address lines are never hidden. Example: "12 Main St"
        // and "Apt 4" give "12 Main St, Apt 4"; an empty second line adds nothing.
        String line1 = nonNull(address.getAddress1());
        if (!TextUtils.isEmpty(address.getAddress2())) {
            line1 = line1 + ", " + address.getAddress2();
        }
        holder.tvAddress.setText(line1);

        // State and zip are each appended after ", " when non-empty; city "Austin", state "TX",
        // zip "78701" gives "Austin, TX, 78701".
        String line2 = nonNull(address.getCity());
        if (!TextUtils.isEmpty(address.getState())) {
            line2 = line2 + ", " + address.getState();
        }
        if (!TextUtils.isEmpty(address.getZip())) {
            line2 = line2 + ", " + address.getZip();
        }
        holder.tvAddress2.setText(line2);
        setTextOrHide(holder.tvPhone, Utility.formatPhoneNumber(address.getContactNo()));
        setTextOrHide(holder.tvRemark, address.getRemark());

        // Exactly one of the default badge and the set-default action shows on each row.
        holder.tvDefault.setVisibility(address.getIsDefault() ? View.VISIBLE : View.GONE);
        holder.tvSetDefault.setVisibility(address.getIsDefault() ? View.GONE : View.VISIBLE);

        // Comparing the Integer id with the int field unboxes it, so this compares values, not
        // object identity; the null check must come first to avoid unboxing null.
        boolean isSelected = address.getAddressId() != null && address.getAddressId() != 0
                && address.getAddressId() == selectedAddressId;
        holder.tvSelected.setVisibility(isSelected ? View.VISIBLE : View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row being removed or not yet laid out reports NO_POSITION, and the click is
                // then ignored.
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    addressListener.onAddressSelected(pos);
            }
        });
        holder.tvSetDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    addressListener.onAddressSetDefault(pos);
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    addressListener.onAddressEdit(pos);
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION)
                    addressListener.onAddressDelete(pos);
            }
        });
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    /**
     * The text is set even when empty, so a recycled view never keeps an earlier row's text while
     * hidden.
     */
    private static void setTextOrHide(TextView textView, String value) {
        textView.setText(value);
        textView.setVisibility(TextUtils.isEmpty(value) ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return addressList == null ? 0 : addressList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAddressName;
        TextView tvUserName;
        TextView tvAddress;
        TextView tvAddress2;
        TextView tvPhone;
        TextView tvRemark;
        TextView tvDefault;
        TextView tvSelected;
        TextView tvSetDefault;
        TextView tvEdit;
        TextView tvDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fonts are applied once when the holder is created, not on every bind.
            Utility.setAppFontWithType((ViewGroup) itemView, AppConstants.AppFont_Regular);
            tvAddressName = itemView.findViewById(R.id.tv_row_address_name);
            tvUserName = itemView.findViewById(R.id.tv_row_user_name);
            tvAddress = itemView.findViewById(R.id.tv_row_address);
            tvAddress2 = itemView.findViewById(R.id.tv_row_address2);
            tvPhone = itemView.findViewById(R.id.tv_row_phone);
            tvRemark = itemView.findViewById(R.id.tv_row_remark);
            tvDefault = itemView.findViewById(R.id.tv_row_default);
            tvSelected = itemView.findViewById(R.id.tv_row_selected);
            tvSetDefault = itemView.findViewById(R.id.tv_row_set_default);
            tvEdit = itemView.findViewById(R.id.tv_row_edit);
            tvDelete = itemView.findViewById(R.id.tv_row_delete);
        }
    }
}
