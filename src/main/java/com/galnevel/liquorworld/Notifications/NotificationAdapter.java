/*
 * Turns a list of NotificationList items into RecyclerView rows, each showing an optional image
 * loaded with Glide, a title and a message. The owning activity passes in the context, the list
 * and a ListAdapterListener. The list reference is kept as given, so the rows follow whatever
 * order the caller put it in.
 */
package com.galnevel.liquorworld.Notifications;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galnevel.liquorworld.Pojo.Response.Notifications.NotificationList;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolder> {

    List<NotificationList> arrayList;
    /**
     * Static, so each new adapter replaces the context that all instances use for Glide and font
     * loading.
     */
    static Context context;

    public interface ListAdapterListener {
        void onClickAtNotification(int position);
    }

    private ListAdapterListener notificationListner;

    public NotificationAdapter(Context ctx, List<NotificationList> notificationList, ListAdapterListener notificationListner) {
        context = ctx;
        arrayList = notificationList;
        this.notificationListner = notificationListner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int vType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.notifications_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {

        NotificationList item = arrayList.get(position);

        // The icon shows only when the image string is non-empty. Otherwise it is set GONE, which
        // also hides the icon on a recycled row that showed an image before.
        if(item.getImage() != null && !TextUtils.isEmpty(item.getImage())){
            viewHolder.imgNotifyIcon.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(item.getImage())
                    .into(viewHolder.imgNotifyIcon);
        }else{
            viewHolder.imgNotifyIcon.setVisibility(View.GONE);
        }

        viewHolder.tvNotifyHeading.setText(item.getTitle());
        viewHolder.tvNotifyDescription.setText(item.getMessage());
        // Only the description gets the medium font here; the heading keeps the font its layout or
        // the activity gave it.
        Utility.setFont(context, viewHolder.tvNotifyDescription, null, "montserrat_medium.ttf");
    }

    @Override
    public int getItemCount() {
        // arrayList must be non-null once the adapter is attached; the activity attaches it only
        // when the list has at least one item.
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_notify_icon)
        ImageView imgNotifyIcon;

        @BindView(R.id.tv_notify_heading)
        TextView tvNotifyHeading;

        @BindView(R.id.tv_notify_description)
        TextView tvNotifyDescription;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife fills the three bound fields below through
            // NotificationAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
