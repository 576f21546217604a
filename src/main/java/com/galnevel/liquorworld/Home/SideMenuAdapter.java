/*
 * Fills the navigation drawer's RecyclerView from a list of menu entries and turns a tap on a row
 * into a navigation request on the hosting HomeActivity. onCreateViewHolder inflates one nav_row
 * per holder. onBindViewHolder shows each entry either as text or as an image loaded from its
 * title, adds an optional icon and a notification count, and installs a click listener. The
 * listener maps the entry's target keyword to an activity class and hands it to closeDrawer. The
 * list reference is stored as given, and getItemCount reads it live.
 */
package com.galnevel.liquorworld.Home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.galnevel.liquorworld.Coupons.CouponActivity;
import com.galnevel.liquorworld.Loyality.LoyalityCardActivity;
import com.galnevel.liquorworld.Notifications.NotificationsActivity;
import com.galnevel.liquorworld.Observers.SessionExpiryObserver;
import com.galnevel.liquorworld.Pojo.Response.StoreGetHome.ListAppMenu;
import com.galnevel.liquorworld.Profile.ProfileActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Refer.InviteFriendsActivity;
import com.galnevel.liquorworld.Rewards.RewardsActivity;
import com.galnevel.liquorworld.StoreInfo.StoreInfoActivity;
import com.galnevel.liquorworld.StoreSelection.StoreSelectionActivity;
import com.galnevel.liquorworld.Utility.AppConstants;
import com.galnevel.liquorworld.Utility.SharedPrefencesSingleton;
import com.galnevel.liquorworld.Utility.SignInAskActivity;
import com.galnevel.liquorworld.Utility.Utility;

import java.util.List;

public class SideMenuAdapter extends RecyclerView.Adapter<SideMenuAdapter.ViewHolder> {


    /**
     * Used for Glide, shared preferences and starting activities; the click handler casts it to
     * HomeActivity, so any other context fails with ClassCastException on a tap.
     */
    Context context;

    List<ListAppMenu> listAppMenus;


    public SideMenuAdapter(Context context, List<ListAppMenu> listAppMenus) {
        this.context = context;
        this.listAppMenus = listAppMenus;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Create a new view.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nav_row, parent, false);
        SideMenuAdapter.ViewHolder vh = new SideMenuAdapter.ViewHolder(v);
        return vh;

    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The entry is read first, so one must exist at this position; being final lets the click
        // listener below capture it.
        final ListAppMenu listAppMenu = listAppMenus.get(position);

        if (listAppMenus.size() == 0) {
            AppConstants.SERVICE = true;
            SessionExpiryObserver.getSharedInstance().raiseNotification("ReLogin");
        }
        // Type "txt" in any case shows the title as text, and every other type treats the title
        // string as an image URL for Glide. Both branches set visibility explicitly because
        // recycled holders may still show the other mode.
        if (listAppMenu.getMenuItemType().equalsIgnoreCase("txt")) {

            holder.tvMenuTitle.setVisibility(View.VISIBLE);
            holder.imgMenuImage.setVisibility(View.GONE);
            String menuTitle = listAppMenu.getMenuItemTitle();
            // When isbranchio is set, an entry titled "Invite Friends" in any case is shown as
            // "Partner Program"; the same flag sends its tap to a web page in the "invite" case.
            if (AppConstants.isbranchio && menuTitle.equalsIgnoreCase("Invite Friends"))
                menuTitle = "Partner Program";

            holder.tvMenuTitle.setText(menuTitle);
        } else {
            holder.tvMenuTitle.setVisibility(View.GONE);
            Glide.with(context).load(listAppMenu.getMenuItemTitle()).into(holder.imgMenuImage);
            holder.imgMenuImage.setVisibility(View.VISIBLE);
        }
        // The badge appears only on notification entries with a non-zero count, e.g. count 3 shows
        // "3". The else branch keeps a recycled row from showing a stale badge, and INVISIBLE
        // keeps the badge's space.
        if (listAppMenus.get(position).getMenuItemTarget().equalsIgnoreCase("notification") && listAppMenus.get(position).getMenuItemCount() != 0) {
            holder.tvCount.setVisibility(View.VISIBLE);
            holder.tvCount.setText("" + listAppMenus.get(position).getMenuItemCount());
        } else {
            holder.tvCount.setVisibility(View.INVISIBLE);
        }

        // A null or empty icon string leaves the icon INVISIBLE instead of loading it.
        if (!TextUtils.isEmpty(listAppMenu.getMenuItemIcon())) {
            holder.imgMenuIcon.setVisibility(View.VISIBLE);
            Glide.with(context).load(listAppMenu.getMenuItemIcon()).into(holder.imgMenuIcon);
        } else {
            holder.imgMenuIcon.setVisibility(View.INVISIBLE);
        }

        holder.parentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lower-casing makes the match case-insensitive; an unknown target falls to
                // default and behaves like "home".
                String target = listAppMenu.getMenuItemTarget().toLowerCase();
                Class aClass = null;
                boolean isHome = false;
                switch (target) {
                    case "home":
                        aClass = HomeActivity.class;
                        isHome = true;
                        break;
                    case "notification":
                        aClass = NotificationsActivity.class;
                        // Opening notifications zeroes the stored count and rebinds every row,
                        // which hides the badge.
                        listAppMenus.get(position).setMenuItemCount(0);
                        notifyDataSetChanged();
                        break;
                    case "reward":
                        aClass = RewardsActivity.class;
                        break;
                    case "coupon":
                        aClass = CouponActivity.class;
                        break;
                    case "loyalty":
                        aClass = LoyalityCardActivity.class;
                        break;
                    // Signed-in users go to the invite screen, or with isbranchio to a web page
                    // via ACTION_VIEW, which leaves aClass null; guests get SignInAskActivity.
                    case "invite":
                        if (SharedPrefencesSingleton.getInstance(context).getUserLoggedIn()) {
                            if (AppConstants.isbranchio) {
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppConstants.growsumowebUrl));
                                context.startActivity(browserIntent);
                            } else {
                                aClass = InviteFriendsActivity.class;
                            }
                        } else {
                            aClass = SignInAskActivity.class;
                        }
                        break;
                    case "storeinfo":
                        aClass = StoreInfoActivity.class;
                        break;
                    case "switchstore":
                        aClass = StoreSelectionActivity.class;
                        break;
                    case "recipes":
                        // Sets the global isReceipe flag before requesting HomeActivity; unlike
                        // "home", isHome stays false.
                        AppConstants.isReceipe = true;
                        aClass = HomeActivity.class;
                        break;
                    case "profile":
                        aClass = ProfileActivity.class;
                        break;
                    // No class is chosen, so closeDrawer receives null with isHome false.
                    case "logout":
                        break;
                    default:
                        aClass = HomeActivity.class;
                        isHome = true;
                        break;
                }
                ((HomeActivity) context).closeDrawer(aClass, isHome);

            }
        });

    }

    @Override
    public int getItemCount() {
        return listAppMenus.size();
    }

    /**
     * Holds the four bound row views plus the row root, which onBindViewHolder makes the click
     * target.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_menu_title)
        TextView tvMenuTitle;
        @BindView(R.id.img_menu_icon)
        ImageView imgMenuIcon;
        @BindView(R.id.img_menu_image)
        ImageView imgMenuImage;
        @BindView(R.id.tv_count)
        TextView tvCount;
        View parentView;

        public ViewHolder(View v) {
            super(v);
            parentView = v;
            // The font is applied to the whole row before binding, and the cast requires nav_row's
            // root to be a ViewGroup.
            Utility.setAppFontWithType((ViewGroup) parentView, AppConstants.AppFont_Semi_Bold);
            ButterKnife.bind(this, parentView);
        }
    }
}
