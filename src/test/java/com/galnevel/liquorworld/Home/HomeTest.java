package com.galnevel.liquorworld.Home;

import android.Manifest;
import android.content.Intent;
import android.graphics.*;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.galnevel.liquorworld.*;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Favourites.FragmentFavourites;
import com.galnevel.liquorworld.Orders.FragmentOrders;
import com.galnevel.liquorworld.Receipe.FragmentReceipe;
import com.galnevel.liquorworld.Search.*;
import com.galnevel.liquorworld.Utility.*;
import com.google.gson.*;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends StandInTest {

    /** The texts a view shows, one per line. */
    public static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        if (view.isShown() && view instanceof TextView) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(shown(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    /** Signed in, past the tutorial and the ad: the home screen with its featured products loaded. */
    public static HomeActivity home(StandInTest test) {
        SharedPrefencesSingleton.getInstance(RuntimeEnvironment.getApplication()).setHomeLoaded();
        Utility.setIsAdViewed(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor("featured products", () -> ((FragmentHome) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).productGetListResponse != null);
        return home;
    }

    private static Canvas frame;

    /** Draws a frame, as the display would: the drawer slides on each frame. */
    private static boolean drawn(HomeActivity home) {
        View root = home.getWindow().getDecorView();
        if (frame == null) {
            frame = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        }
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        root.draw(frame);
        return true;
    }

    private static Fragment tab(HomeActivity home, int id) {
        click(home, id);
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    @Test
    public void homeShowsStoreEventsCategoriesFeaturedAndTabs() {
        server.data().getAsJsonArray("Carts").add(new JsonParser().parse("{UserId:1,Items:[{ProductId:2,Quantity:1}]}"));
        signedIn();
        HomeActivity home = home(this);
        assertEquals("Liquor World Downtown", text(home, R.id.selected_storename_tv));
        assertEquals("120 Main Street, Springfield, IL, USA, 62701", text(home, R.id.store_address_tv));
        assertEquals(2, ((ViewPager) home.findViewById(R.id.business_details_pager)).getAdapter().getCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.indicator).getVisibility());
        assertEquals("Wine\nSpirits\nBeer\n", shown(home.findViewById(R.id.homeCategoriesRecycler)));
        assertEquals(6, ((RecyclerView) home.findViewById(R.id.featuredRecyclerView)).getAdapter().getItemCount());
        assertTrue(shown(home.findViewById(R.id.featuredRecyclerView)).startsWith("Silver Ridge Cabernet Sauvignon\n$24.99\n4.5 (2 reviews)\n"));
        assertEquals("1", text(home, R.id.tv_cart_count));

        click(home, R.id.txt_view_more);
        SearchResultActivity featured = next(home, SearchResultActivity.class);
        waitFor("featured list", () -> ((RecyclerView) featured.findViewById(R.id.searchRecyclerView)).getAdapter() != null);
        assertEquals("Downtown", text(featured, R.id.tv_toolbar_title));
        assertEquals(6, ((RecyclerView) featured.findViewById(R.id.searchRecyclerView)).getAdapter().getItemCount());

        assertTrue(tab(home, R.id.layout_search) instanceof FragmentSearch);
        assertEquals("Search", text(home, R.id.tv_toolbar_title));
        assertTrue(tab(home, R.id.layout_order) instanceof FragmentOrders);
        assertTrue(tab(home, R.id.layout_favourites) instanceof FragmentFavourites);
        assertTrue(tab(home, R.id.layout_deal) instanceof FragmentReceipe);
        assertTrue(tab(home, R.id.layout_home) instanceof FragmentHome);

        home.onBackPressed();
        assertEquals(home.getString(R.string.clickbacktoexit), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        home.onBackPressed();
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void sideMenuOpensEachScreen() {
        signedIn();
        HomeActivity home = home(this);
        assertEquals("Jane Carter", text(home, R.id.tv_nav_user_name));
        RecyclerView menu = home.findViewById(R.id.navRecyclerView);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        String[] screens = {"Home.HomeActivity", "Notifications.NotificationsActivity", "Rewards.RewardsActivity",
                "Coupons.CouponActivity", "Loyality.LoyalityCardActivity", "Refer.InviteFriendsActivity",
                "StoreInfo.StoreInfoActivity", "StoreSelection.StoreSelectionActivity", "Home.HomeActivity",
                "Profile.ProfileActivity", null};
        for (int i = 0; i <= screens.length; i++) {
            click(home, R.id.btn_menu);
            waitFor("the drawer", () -> drawn(home) && drawer.isDrawerOpen(Gravity.START));
            int row = i;
            if (i == screens.length) {
                click(home, R.id.profile_short_layout);
            } else {
                menu.scrollToPosition(row);
                waitFor("menu row " + row, () -> drawn(home) && menu.findViewHolderForAdapterPosition(row) != null);
                menu.findViewHolderForAdapterPosition(row).itemView.performClick();
            }
            waitFor("the drawer to close", () -> drawn(home) && !drawer.isDrawerOpen(Gravity.START));
            Intent started = shadowOf(home).getNextStartedActivity();
            String expected = i < screens.length ? screens[i] : "Profile.ProfileActivity";
            assertEquals(expected == null ? null : "com.galnevel.liquorworld." + expected, started == null ? null : started.getComponent().getClassName());
        }
        assertTrue("the recipes item opens home on its recipes tab", AppConstants.isReceipe);
    }

    @Test
    public void storePopupCallsMailsAndMaps() {
        signedIn();
        HomeActivity home = home(this);
        click(home, R.id.info_iv);
        StoreDropDown popup = next(home, StoreDropDown.class);
        assertEquals("Liquor World Downtown", text(popup, R.id.txt_store_name));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(popup, R.id.img_call_icon);
        assertEquals("tel:2175550100", shadowOf(popup).getNextStartedActivity().getDataString());
        click(popup, R.id.img_email_icon);
        Intent mail = shadowOf(popup).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:downtown@liquorworld.example", mail.getDataString());
        click(popup, R.id.img_loc_icon);
        assertTrue(shadowOf(popup).getNextStartedActivity().getDataString().startsWith("geo:<39.799000>,<-89.644000>"));
        click(popup, R.id.layout_store_icon);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void tutorialFirstThenTheAdCountsAndOpensItsSearch() {
        signedIn();
        HomeActivity first = Robolectric.buildActivity(HomeActivity.class).setup().get();
        IntroTutorialView tutorial = next(first, IntroTutorialView.class);
        click(tutorial, R.id.btn_okay);
        assertTrue(tutorial.isFinishing());

        Utility.setIsAdViewed(false);
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        InAppAd ad = next(again, InAppAd.class);
        JsonObject seeded = server.data().getAsJsonArray("Ads").get(0).getAsJsonObject();
        waitFor("the view count", () -> seeded.get("Views").getAsInt() == 1);
        click(ad, R.id.ad_iv);
        SearchResultActivity results = next(ad, SearchResultActivity.class);
        waitFor("the ad's search", () -> ((RecyclerView) results.findViewById(R.id.searchRecyclerView)).getAdapter() != null);
        assertEquals("Silver Ridge Cabernet Sauvignon\n", shown(results.findViewById(R.id.searchRecyclerView)).split("\\$")[0]);
        waitFor("the click count", () -> seeded.get("Clicks").getAsInt() == 1);

        Utility.setIsAdViewed(false);
        APICallSingleton.getStoreGetHomeResponse().getAdsList().get(0).setAdTargetType("weblink");
        APICallSingleton.getStoreGetHomeResponse().getAdsList().get(0).setAdTargetContent("https://liquorworld.example/deals");
        InAppAd web = next(Robolectric.buildActivity(HomeActivity.class).setup().get(), InAppAd.class);
        click(web, R.id.ad_iv);
        assertEquals("https://liquorworld.example/deals", shadowOf(web).getNextStartedActivity().getDataString());
    }
}
