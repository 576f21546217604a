/*
 * Robolectric tests for the home screen and the screens it reaches, checked against the data
 * seeded in `server.data()`. The static helpers do the shared work. `home` builds a `HomeActivity`
 * that skips the tutorial and the ad and waits for its featured products. `shown` and `texts` turn
 * views into strings that assertions can compare. `row`, `tab`, `tabList` and `category` tap a
 * list row or a tab and return what opens. Several tests also read or change static app state,
 * such as `AppConstants`, the cached home response and observer counts, so what one step leaves
 * behind affects the next step.
 */
package com.galnevel.liquorworld.Home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.*;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.galnevel.liquorworld.*;
import com.galnevel.liquorworld.APIManager.APICallSingleton;
import com.galnevel.liquorworld.Events.EventDetails;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Notifications.NotificationsActivity;
import com.galnevel.liquorworld.Observers.NotificationsListObserver;
import com.galnevel.liquorworld.Product.ProductDetailActivity;
import com.galnevel.liquorworld.Receipe.ReceipeDetailActivity;
import com.galnevel.liquorworld.Search.*;
import com.galnevel.liquorworld.StoreInfo.StoreInfoActivity;
import com.galnevel.liquorworld.Utility.*;
import com.google.gson.*;

import org.junit.Test;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends StandInTest {

    /** The texts a view shows, one per line. */
    public static String shown(View view) {
        // Only a visible `TextView` contributes, as its text plus a newline. For a `ViewGroup` the
        // loop then appends each child's result depth-first, so rows "A" and "B" give "A\nB\n".
        // `isShown` is false under a hidden ancestor, so a hidden subtree adds nothing.
        String texts = view.isShown() && view instanceof TextView ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts += shown(((ViewGroup) view).getChildAt(i));
        }
        return texts;
    }

    /** Past the tutorial and the ad: the home screen with its featured products loaded. */
    public static HomeActivity home() {
        return home(true);
    }

    /**
     * Marking the home as loaded and the ad as viewed makes the built `HomeActivity` stay on the
     * home screen. The tutorial test shows that the tutorial or the in-app ad opens instead when
     * these flags are unset.
     */
    private static HomeActivity home(boolean featured) {
        SharedPrefencesSingleton.getInstance(RuntimeEnvironment.getApplication()).setHomeLoaded();
        Utility.setIsAdViewed(true);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The fragment in `frame_layout` is taken to be `FragmentHome`. Its
        // `productGetListResponse` becomes non-null once the featured list has arrived. With
        // `featured` false the condition holds at once, for a home whose featured list is never
        // requested.
        waitFor("ok", () -> !featured || ((FragmentHome) home.getSupportFragmentManager().findFragmentById(R.id.frame_layout)).productGetListResponse != null);
        return home;
    }

    /**
     * Joins each id's text with "|". For ids showing "X" and "Y" the result is "X|Y", and with no
     * ids it is "".
     */
    public static String texts(Activity screen, int... ids) {
        String texts = "";
        for (int id : ids) {
            texts += (texts.isEmpty() ? "" : "|") + text(screen, id);
        }
        return texts;
    }

    public static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    public static void row(Activity screen, int id, int row) {
        // `RecyclerView` only has a view holder for a position that has been laid out, so the list
        // scrolls to the row first and waits for the holder before it clicks the row's item view.
        list(screen, id).scrollToPosition(row);
        waitFor("ok", () -> list(screen, id).findViewHolderForAdapterPosition(row) != null);
        list(screen, id).findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** The results of the home screen's category at a row (signed in first). */
    public static SearchResultActivity category(int row) {
        // The row is tapped on a freshly built home. The returned results screen is only ready
        // once its list has an adapter.
        HomeActivity home = home();
        row(home, R.id.homeCategoriesRecycler, row);
        SearchResultActivity results = next(home, SearchResultActivity.class);
        waitFor("ok", () -> list(results, R.id.searchRecyclerView).getAdapter() != null);
        return results;
    }

    /**
     * Created on the first draw from the decor view's size at that moment, then reused for every
     * later frame in every test, since the field is static.
     */
    private static Canvas frame;

    /** Draws a frame, as the display does: the drawer slides on frames. */
    private static boolean drawn(HomeActivity home) {
        // Runs the main looper for 100 ms and then draws the whole decor view, so animations that
        // advance per frame make progress. It always returns true, so it can lead an `&&` inside a
        // `waitFor` condition.
        View root = home.getWindow().getDecorView();
        frame = frame != null ? frame : new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        root.draw(frame);
        return true;
    }

    private static String tab(HomeActivity home, int id) {
        // Returns the simple class name of whichever fragment occupies `frame_layout` after the
        // tap.
        click(home, id);
        return home.getSupportFragmentManager().findFragmentById(R.id.frame_layout).getClass().getSimpleName();
    }

    @Test
    public void homeShowsStoreEventsCategoriesFeaturedAndTabs() {
        // Adds a one-item cart for user 1 before signing in; the cart badge is later expected to
        // read "1".
        server.data().getAsJsonArray("Carts").add(new JsonParser().parse("{UserId:1,Items:[{ProductId:2,Quantity:1}]}"));
        signedIn();
        HomeActivity home = home();
        assertEquals("Liquor World Downtown|120 Main Street, Springfield, IL, USA, 62701", texts(home, R.id.selected_storename_tv, R.id.store_address_tv));
        // The two pager pages are the business details, and the page indicator must be visible
        // alongside them.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.business_details_pager)).getAdapter().getCount());
        assertTrue(home.findViewById(R.id.indicator).isShown());
        assertEquals("Wine\nLiquor\nBeer\n", shown(list(home, R.id.homeCategoriesRecycler)));
        assertEquals(6, list(home, R.id.featuredRecyclerView).getAdapter().getItemCount());
        assertTrue(shown(list(home, R.id.featuredRecyclerView)).startsWith("Silver Ridge Cabernet Sauvignon\n$24.99\n4.5 (2 reviews)\n"));
        assertEquals("1", text(home, R.id.tv_cart_count));

        // "View more" opens search results holding the same six featured products, titled with the
        // store's short name.
        click(home, R.id.txt_view_more);
        SearchResultActivity featured = next(home, SearchResultActivity.class);
        waitFor("ok", () -> list(featured, R.id.searchRecyclerView).getAdapter().getItemCount() == 6);
        assertEquals("Downtown", text(featured, R.id.tv_toolbar_title));

        // The tabs are tapped in this order so that the last one returns to `FragmentHome`, which
        // the back-press checks below start from.
        assertEquals("FragmentSearch", tab(home, R.id.layout_search));
        assertEquals("FragmentOrders", tab(home, R.id.layout_order));
        assertEquals("FragmentFavourites", tab(home, R.id.layout_favourites));
        assertEquals("FragmentReceipe", tab(home, R.id.layout_deal));
        assertEquals("FragmentHome", tab(home, R.id.layout_home));

        // The first back press only shows the press-again toast. The second starts an intent in
        // the HOME category, leaving for the launcher.
        home.onBackPressed();
        assertEquals(home.getString(R.string.clickbacktoexit), ShadowToast.getTextOfLatestToast());
        home.onBackPressed();
        assertTrue(shadowOf(home).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void sideMenuOpensEachScreen() {
        signedIn();
        HomeActivity home = home();
        assertEquals("Jane Carter", text(home, R.id.tv_nav_user_name));
        RecyclerView menu = list(home, R.id.navRecyclerView);
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Entry i is the activity that menu row i is expected to start, with "Activity" appended;
        // null means the row starts none. The last entry belongs to the profile header, not to a
        // row.
        String[] screens = {"Home", "Notifications", "Rewards", "Coupon", "LoyalityCard", "InviteFriends", "StoreInfo",
                "StoreSelection", "Home", "Profile", null, "Profile"};
        for (int i = 0; i < screens.length; i++) {
            int row = i;
            click(home, R.id.btn_menu);
            // The drawer slides on frames, so every wait draws frames until the drawer reaches the
            // expected state.
            waitFor("ok", () -> drawn(home) && drawer.isDrawerOpen(Gravity.START));
            // On the last pass the profile header is tapped instead of row 11.
            if (i == screens.length - 1) {
                click(home, R.id.profile_short_layout);
            } else {
                menu.scrollToPosition(row);
                waitFor("ok", () -> drawn(home) && menu.findViewHolderForAdapterPosition(row) != null);
                menu.findViewHolderForAdapterPosition(row).itemView.performClick();
            }
            waitFor("ok", () -> drawn(home) && !drawer.isDrawerOpen(Gravity.START));
            Intent started = shadowOf(home).getNextStartedActivity();
            // The regex strips everything up to the last dot, so ".Profile.ProfileActivity"
            // becomes "ProfileActivity" and can be compared with the entry.
            assertEquals(screens[i] == null ? null : screens[i] + "Activity", started == null ? null : started.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        // Besides starting screens, the loop is expected to leave the recipes flag set.
        assertTrue("recipes tab", AppConstants.isReceipe);
    }

    @Test
    public void storePopupCallsMailsAndMaps() {
        signedIn();
        HomeActivity home = home();
        click(home, R.id.info_iv);
        StoreDropDown popup = next(home, StoreDropDown.class);
        assertEquals("Liquor World Downtown", text(popup, R.id.txt_store_name));
        // The permission is granted before the call icon is tapped; with it, the tap is expected
        // to start a tel: intent directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(popup, R.id.img_call_icon);
        assertEquals("tel:2175550100", shadowOf(popup).getNextStartedActivity().getDataString());
        click(popup, R.id.img_email_icon);
        // The email tap starts an intent that wraps the mailto intent in `EXTRA_INTENT`, so the
        // address is read from that inner intent.
        Intent mail = shadowOf(popup).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:downtown@liquorworld.example", mail.getDataString());
        click(popup, R.id.img_loc_icon);
        // The geo URI carries the coordinates with six decimals, once as the position and once in
        // the query with the store name as its label.
        assertEquals("geo:39.799000,-89.644000?q=39.799000,-89.644000(Liquor World Downtown)", shadowOf(popup).getNextStartedActivity().getDataString());
        click(popup, R.id.layout_store_icon);
        assertTrue(popup.isFinishing());
    }

    @Test
    public void tutorialThenAdCountsAndOpens() {
        signedIn();
        // Building the home without the flags that `home()` sets opens the tutorial first.
        IntroTutorialView tutorial = next(Robolectric.buildActivity(HomeActivity.class).setup().get(), IntroTutorialView.class);
        click(tutorial, R.id.btn_okay);
        assertTrue(tutorial.isFinishing());

        // Clearing the ad flag makes the next home open the in-app ad instead.
        Utility.setIsAdViewed(false);
        InAppAd ad = next(Robolectric.buildActivity(HomeActivity.class).setup().get(), InAppAd.class);
        JsonObject seeded = server.data().getAsJsonArray("Ads").get(0).getAsJsonObject();
        // Showing the ad is expected to raise the seeded ad's view count to 1 and to load its
        // image before it can be tapped.
        waitFor("ok", () -> seeded.get("Views").getAsInt() == 1 && ((ImageView) ad.findViewById(R.id.ad_iv)).getDrawable() != null);
        click(ad, R.id.ad_iv);
        SearchResultActivity results = next(ad, SearchResultActivity.class);
        waitFor("ok", () -> list(results, R.id.searchRecyclerView).getAdapter() != null);
        // The pattern requires exactly one product row: its name, then a price line with no second
        // "$".
        assertTrue(shown(list(results, R.id.searchRecyclerView)).matches("Silver Ridge Cabernet Sauvignon\n\\$[^$]*"));
        waitFor("ok", () -> seeded.get("Clicks").getAsInt() == 1);

        Utility.setIsAdViewed(false);
        // Changing the cached home response makes the next ad a web link, so tapping it starts a
        // view intent for that URL.
        APICallSingleton.getStoreGetHomeResponse().getAdsList().get(0).setAdTargetType("weblink");
        APICallSingleton.getStoreGetHomeResponse().getAdsList().get(0).setAdTargetContent("https://liquorworld.example/deals");
        InAppAd web = next(Robolectric.buildActivity(HomeActivity.class).setup().get(), InAppAd.class);
        click(web, R.id.ad_iv);
        assertEquals("https://liquorworld.example/deals", shadowOf(web).getNextStartedActivity().getDataString());
    }

    /**
     * Opens a home, taps the tab and waits until its list has exactly `rows` items, which also
     * proves the list's response has arrived.
     */
    private static RecyclerView tabList(int tab, int id, int rows) {
        HomeActivity home = home();
        click(home, tab);
        RecyclerView list = list(home, id);
        waitFor("ok", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    private static boolean visible(Activity screen, int id) {
        return screen.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void favouritesTabListsTheCustomersFavourites() {
        signedIn();
        RecyclerView favourites = tabList(R.id.layout_favourites, R.id.favouritesRecyclerView, 2);
        // `(?s)` lets ".*" match across lines, so this checks that both names appear in this
        // order, with any row text after each.
        assertTrue(shown(favourites).matches("(?s)Willamette Pinot Noir\n.*Old Barrel Kentucky Straight Bourbon\n.*"));
        favourites.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Row 1 is expected to open product 11.
        assertEquals(11, waitForStart((HomeActivity) favourites.getContext()).getIntExtra(ProductDetailActivity.PRODUCT_ID, 0));
    }

    @Test
    public void recipesTabListsRecipesAndOpensOne() {
        signedIn();
        RecyclerView recipes = tabList(R.id.layout_deal, R.id.receipeRecyclerView, 4);
        // The recipes tab shows four rows; the first two names appear in order at the top.
        assertTrue(shown(recipes).startsWith("Classic Old Fashioned\nRed Wine Sangria\n"));
        recipes.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReceipeDetailActivity recipe = next((HomeActivity) recipes.getContext(), ReceipeDetailActivity.class);
        waitFor("ok", () -> text(recipe, R.id.tv_recipe_name).equals("Red Wine Sangria"));
        // The ingredients and the start of the directions are compared through `texts`, joined by
        // "|".
        assertTrue(texts(recipe, R.id.tv_recipe_ingredients, R.id.tv_recipe_directions).startsWith("1 bottle red wine, 1 orange, 1 apple, 2 oz brandy, 1 cup soda|Slice"));
    }

    @Test
    public void eventPageOpensItsDetails() {
        signedIn();
        HomeActivity home = home();
        ViewPager events = home.findViewById(R.id.business_details_pager);
        // Clicks the pager's last child view and expects it to open the event details.
        events.getChildAt(events.getChildCount() - 1).performClick();
        EventDetails event = next(home, EventDetails.class);
        waitFor("ok", () -> text(event, R.id.tv_event_name).equals("Friday Wine Tasting"));
        assertTrue(texts(event, R.id.tv_event_date, R.id.tv_event_description).startsWith("Every Friday, 5 pm to 8 pm|Taste six wines"));
    }

    @Test
    public void eventPageOpensItsOwnEventWhenTheHomeOpensAgain() {
        signedIn();
        HomeActivity earlier = home();
        ViewPager swiped = earlier.findViewById(R.id.business_details_pager);
        // Swiping an earlier home's pager to page 1 is expected to set the static
        // `AppConstants.eventPosition` to 1 once the scroll settles.
        swiped.setCurrentItem(1, true);
        View root = earlier.getWindow().getDecorView();
        waitFor("ok", () -> { // the pager settles on frames
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
            return AppConstants.eventPosition == 1; });
        // A new home opens while the static position still says 1. Its event tap is expected to
        // open the same event that a freshly opened home shows.
        HomeActivity home = home();
        ViewPager events = home.findViewById(R.id.business_details_pager);
        events.getChildAt(events.getChildCount() - 1).performClick();
        EventDetails event = next(home, EventDetails.class);
        waitFor("ok", () -> text(event, R.id.tv_event_name).equals("Friday Wine Tasting"));
    }

    @Test
    public void cartChangeBeforeTheFeaturedListArrived() {
        signedIn();
        android.net.ConnectivityManager network = (android.net.ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null); // the home opens offline: its featured list is not asked for
        // The home is built offline with `home(false)`, so nothing waits for the featured list,
        // and the network is restored at once for the product screen.
        HomeActivity home = home(false);
        shadowOf(network).setActiveNetworkInfo(online);
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, new Intent().putExtra(ProductDetailActivity.PRODUCT_ID, 2)).setup().get();
        waitFor("ok", () -> visible(detail, R.id.pd_details_layout));
        // Adding to the cart from another screen must still update the home's cart badge, even
        // though the home never received its featured list.
        click(detail, R.id.btn_add_to_cart);
        waitFor("ok", () -> visible(detail, R.id.btn_remove_from_cart));
        assertEquals("1", text(home, R.id.tv_cart_count));
    }

    @Test
    public void storeInfoShowsTheSelectedStore() {
        signedIn();
        StoreInfoActivity info = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        // The store's name arrives asynchronously. The other fields are read after it, joined with
        // "|".
        waitFor("ok", () -> text(info, R.id.tv_store_name).equals("Liquor World Downtown"));
        assertEquals("120 Main Street, Springfield, IL, 62701|2175550100|downtown@liquorworld.example|Mon to Sat 9 am to 10 pm, Sun 11 am to 7 pm",
                texts(info, R.id.tv_store_address, R.id.tv_store_phone, R.id.tv_store_email, R.id.tv_store_hours));
    }

    @Test
    public void notificationsListOrAskGuestsToSignIn() {
        signedIn("", "");
        // With a guest sign-in, the screen shows a prompt to sign in instead of the list, and
        // tapping the prompt opens the intro screen.
        NotificationsActivity guest = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertTrue(visible(guest, R.id.ask_signin_layout));
        click(guest, R.id.ask_signin_layout);
        next(guest, IntroScreenActivity.class);

        signedIn();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        waitFor("ok", () -> list(screen, R.id.notificationRecyclerView).getAdapter() != null);
        assertTrue(shown(list(screen, R.id.notificationRecyclerView)).startsWith("Your order is ready\nOrder 1001 is ready"));
        // The signed-in customer's notification switch starts out on.
        assertTrue(((Checkable) screen.findViewById(R.id.sw_enable_notifications)).isChecked());
    }

    /** A screen that the system destroys (a rotation) no longer gets the notifications' results. */
    @Test
    public void notificationsLetGoOfARotatedScreen() {
        signedIn();
        ActivityController<NotificationsActivity> screen = Robolectric.buildActivity(NotificationsActivity.class).setup();
        // `recreate` destroys the first screen and builds a new one. Only the new screen may still
        // observe the shared notifications list, so exactly one observer remains.
        screen.recreate();
        waitFor("ok", () -> list(screen.get(), R.id.notificationRecyclerView).getAdapter() != null);
        assertEquals(1, NotificationsListObserver.getSharedInstance().countObservers());
    }

    @Test
    public void notificationsTurnedOffAndOnAgain() {
        signedIn();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        JsonObject jane = server.data().getAsJsonArray("Customers").get(0).getAsJsonObject();
        // The switch set from the list sends its state once more and reloads the list: that ends first.
        waitFor("ok", () -> jane.has("NotificationStatus") && !ShadowDialog.getLatestDialog().isShowing());
        // Turning the switch off is expected to show the turned-off layout, store false for the
        // customer and hide the list.
        click(screen, R.id.sw_enable_notifications);
        waitFor("ok", () -> visible(screen, R.id.layout_notify_turnoff));
        assertFalse(jane.get("NotificationStatus").getAsBoolean() || visible(screen, R.id.notificationRecyclerView));
        screen.onBackPressed();

        // A new screen reads the stored off state, shows the turned-off layout, and turning it
        // back on stores true and shows the list again.
        NotificationsActivity later = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        waitFor("ok", () -> visible(later, R.id.layout_notify_turnoff));
        click(later, R.id.sw_enable_notifications);
        waitFor("ok", () -> visible(later, R.id.notificationRecyclerView));
        assertTrue(jane.get("NotificationStatus").getAsBoolean() && !visible(later, R.id.layout_notify_turnoff));
    }
}
