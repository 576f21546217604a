/*
 * Adapts a list of ListOrder to row_order rows and fills each holder's cached views in
 * onBindViewHolder. Every bind first resets what the previous order in a reused row could have
 * left behind (status colour, reorder button, click handlers) and then applies this order's
 * values. Clicks leave the adapter in two ways: a reorder goes through the listener given at
 * construction, and a row tap starts OrderDetailsActivity through Utility.gotoActivity.
 */
package com.galnevel.liquorworld.Orders;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.Pojo.Response.Orders.ListOrder;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

/**
 * One row per ListOrder: number, date, status, total and order type. A tap opens
 * OrderDetailsActivity with the order under "order_model"; the reorder button (shown for the same
 * status ids as on the details screen) goes back to the fragment through OrderReorderInterface.
 */
public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.ViewHolder> {

    private List<ListOrder> orderList;
    private Context context;
    /**
     * May be null; the reorder click then does nothing, because it checks before calling.
     */
    private OrderReorderInterface reorderListener;

    public OrdersAdapter(List<ListOrder> orderList, Context context, OrderReorderInterface reorderListener) {
        this.orderList = orderList;
        this.context = context;
        this.reorderListener = reorderListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final ListOrder order = orderList.get(position);

        holder.tvOrderNo.setText(context.getString(R.string.ord_order_no, order.getOrderNo()));
        holder.tvOrderDate.setText(order.getOrderedDate());
        holder.tvOrderStatus.setText(order.getOrderStatus());
        // Black is set first on each bind because holders are reused; without it, a row whose
        // order has no colour of its own would keep the colour of the order shown there before.
        holder.tvOrderStatus.setTextColor(context.getResources().getColor(R.color.black));
        if (!TextUtils.isEmpty(order.getOrderStatusColor())) {
            try {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB"; a value it
                // rejects throws IllegalArgumentException, and the catch then leaves the text
                // black.
                holder.tvOrderStatus.setTextColor(Color.parseColor(order.getOrderStatusColor()));
            } catch (IllegalArgumentException e) {
                // an unreadable colour keeps the default
            }
        }
        holder.tvOrderTotal.setText(order.getTotalValueDisplay());

        // The order type id is checked against null first, so a missing value gives an empty label
        // instead of an unboxing failure; 1 shows the pickup text, 2 the delivery text, and
        // anything else shows nothing.
        if (order.getOrderTypeId() != null && order.getOrderTypeId() == 1)
            holder.tvOrderType.setText(R.string.pickup);
        else if (order.getOrderTypeId() != null && order.getOrderTypeId() == 2)
            holder.tvOrderType.setText(R.string.deliver);
        else
            holder.tvOrderType.setText("");

        // Without an image address the bundled order_icon is shown, which also replaces any
        // picture Glide put into a reused row.
        if (!TextUtils.isEmpty(order.getOrderStatusImage()))
            Glide.with(context).load(order.getOrderStatusImage()).into(holder.imgOrderStatus);
        else
            holder.imgOrderStatus.setImageResource(R.drawable.order_icon);

        // Only status ids 3, 4 and 6 show the reorder button; every other id hides it.
        if (order.getOrderStatusId() == 3 || order.getOrderStatusId() == 6 || order.getOrderStatusId() == 4) {
            holder.btnReorder.setVisibility(View.VISIBLE);
            holder.btnReorder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reorderListener != null)
                        reorderListener.orrderReoreder(order.getOrderId());
                }
            });
        } else {
            holder.btnReorder.setVisibility(View.GONE);
            // Removing the listener together with hiding the button drops the old click handler
            // and the earlier order it holds.
            holder.btnReorder.setOnClickListener(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // putSerializable requires ListOrder to be Serializable; the whole order travels
                // in the extras under "order_model", and the receiving screen has to read it with
                // that same string.
                bundle.putSerializable("order_model", order);
                Utility.gotoActivity(context, OrderDetailsActivity.class, false, bundle);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return orderList == null ? 0 : orderList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgOrderStatus;
        TextView tvOrderNo;
        TextView tvOrderDate;
        TextView tvOrderStatus;
        TextView tvOrderTotal;
        TextView tvOrderType;
        Button btnReorder;

        ViewHolder(View view) {
            super(view);
            imgOrderStatus = view.findViewById(R.id.img_order_status);
            tvOrderNo = view.findViewById(R.id.tv_order_no);
            tvOrderDate = view.findViewById(R.id.tv_order_date);
            tvOrderStatus = view.findViewById(R.id.tv_order_status);
            tvOrderTotal = view.findViewById(R.id.tv_order_total);
            tvOrderType = view.findViewById(R.id.tv_order_type);
            btnReorder = view.findViewById(R.id.btn_order_reorder);
        }
    }
}
