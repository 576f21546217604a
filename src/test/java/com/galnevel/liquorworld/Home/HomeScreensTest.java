package com.galnevel.liquorworld.Home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnevel.liquorworld.*;
import com.galnevel.liquorworld.Events.EventDetails;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.Notifications.NotificationsActivity;
import com.galnevel.liquorworld.Product.ProductDetailActivity;
import com.galnevel.liquorworld.Receipe.ReceipeDetailActivity;
import com.galnevel.liquorworld.StoreInfo.StoreInfoActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static com.galnevel.liquorworld.Home.HomeTest.shown;
import static org.junit.Assert.*;

public class HomeScreensTest extends StandInTest {

    private static RecyclerView list(HomeActivity home, int id, int rows) {
        RecyclerView list = home.findViewById(id);
        waitFor(rows + " rows", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    @Test
    public void favouritesTabListsTheCustomersFavourites() {
        signedIn();
        HomeActivity home = HomeTest.home(this);
        click(home, R.id.layout_favourites);
        RecyclerView favourites = list(home, R.id.favouritesRecyclerView, 2);
        assertTrue(shown(favourites).matches("(?s)Willamette Pinot Noir\n.*Old Barrel Kentucky Straight Bourbon\n.*"));
        assertEquals(View.GONE, home.findViewById(R.id.tv_no_favourites).getVisibility());
        favourites.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(11, waitForStart(home).getIntExtra(ProductDetailActivity.PRODUCT_ID, 0));
    }

    @Test
    public void recipesTabListsRecipesAndOpensOne() {
        signedIn();
        HomeActivity home = HomeTest.home(this);
        click(home, R.id.layout_deal);
        RecyclerView recipes = list(home, R.id.receipeRecyclerView, 4);
        assertTrue(shown(recipes).startsWith("Classic Old Fashioned\nRed Wine Sangria\n"));
        recipes.findViewHolderForAdapterPosition(1).itemView.performClick();
        ReceipeDetailActivity recipe = next(home, ReceipeDetailActivity.class);
        waitFor("the recipe", () -> text(recipe, R.id.tv_recipe_name).equals("Red Wine Sangria"));
        assertEquals("1 bottle red wine, 1 orange, 1 apple, 2 oz brandy, 1 cup soda", text(recipe, R.id.tv_recipe_ingredients));
        assertTrue(text(recipe, R.id.tv_recipe_directions).startsWith("Slice the fruit"));
    }

    @Test
    public void eventPageOpensItsDetails() {
        signedIn();
        HomeActivity home = HomeTest.home(this);
        ViewPager events = home.findViewById(R.id.business_details_pager);
        events.getChildAt(events.getChildCount() - 1).performClick();
        EventDetails event = next(home, EventDetails.class);
        waitFor("the event", () -> text(event, R.id.tv_event_name).equals("Friday Wine Tasting"));
        assertEquals("Every Friday, 5 pm to 8 pm", text(event, R.id.tv_event_date));
        assertEquals("Taste six wines from California and France with our sommelier.", text(event, R.id.tv_event_description));
    }

    @Test
    public void storeInfoShowsTheSelectedStore() {
        signedIn();
        StoreInfoActivity info = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        waitFor("the store", () -> text(info, R.id.tv_store_name).equals("Liquor World Downtown"));
        assertEquals("120 Main Street, Springfield, IL, 62701", text(info, R.id.tv_store_address));
        assertEquals("2175550100", text(info, R.id.tv_store_phone));
        assertEquals("downtown@liquorworld.example", text(info, R.id.tv_store_email));
        assertEquals("Mon to Sat 9 am to 10 pm, Sun 11 am to 7 pm", text(info, R.id.tv_store_hours));
    }

    @Test
    public void notificationsListForTheCustomerAndAskGuestsToSignIn() {
        signedIn("", "");
        NotificationsActivity guest = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        assertEquals(View.VISIBLE, guest.findViewById(R.id.ask_signin_layout).getVisibility());
        click(guest, R.id.ask_signin_layout);
        next(guest, IntroScreenActivity.class);

        signedIn();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notificationRecyclerView);
        waitFor("the notifications", () -> list.getAdapter() != null);
        assertTrue(shown(list).startsWith("Your order is ready\nOrder 1001 is ready for pickup at Downtown.\nFriday tasting\n"));
        assertTrue(((android.widget.Checkable) screen.findViewById(R.id.sw_enable_notifications)).isChecked());
    }

    @Test
    public void notificationsTurnedOffShowTheMessageAndOnAgainTheList() {
        signedIn();
        NotificationsActivity screen = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.notificationRecyclerView);
        waitFor("the notifications", () -> list.getAdapter() != null);
        JsonObject jane = server.data().getAsJsonArray("Customers").get(0).getAsJsonObject();
        // The switch set from the list sends its state once more and reloads the list: let that end first.
        waitFor("the screen to settle", () -> jane.has("NotificationStatus") && !ShadowDialog.getLatestDialog().isShowing());
        click(screen, R.id.sw_enable_notifications);
        waitFor("turned off", () -> screen.findViewById(R.id.layout_notify_turnoff).getVisibility() == View.VISIBLE);
        assertFalse(jane.get("NotificationStatus").getAsBoolean());
        assertEquals(View.GONE, list.getVisibility());
        screen.onBackPressed();

        NotificationsActivity later = Robolectric.buildActivity(NotificationsActivity.class).setup().get();
        waitFor("still off", () -> later.findViewById(R.id.layout_notify_turnoff).getVisibility() == View.VISIBLE);
        click(later, R.id.sw_enable_notifications);
        waitFor("on again", () -> later.findViewById(R.id.notificationRecyclerView).getVisibility() == View.VISIBLE);
        assertTrue(jane.get("NotificationStatus").getAsBoolean());
        assertEquals(View.INVISIBLE, later.findViewById(R.id.layout_notify_turnoff).getVisibility());
    }
}
