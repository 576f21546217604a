/*
 * Robolectric tests for the orders tab of the home screen and the order details screen, checked
 * against the JSON data the server holds. Each test signs in, opens the tab through ordersTab(),
 * opens rows through details(), and then compares what the screens show with the server's records.
 * ordersTab() sets the shared home and list fields, which details() and later steps read, so it
 * must run before them. twelveOrders() changes the server's data, so it must run before
 * ordersTab() for the first page load to see the added orders.
 */
package com.galnevel.liquorworld.Orders;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.galnevel.liquorworld.Address.DialogueDeleteAddress;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Home.IntroTutorialView;
import com.galnevel.liquorworld.IntroScreen.IntroScreenActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.SuccessDialogue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

import static com.galnevel.liquorworld.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class OrdersTest extends StandInTest {

    /**
     * Set by ordersTab() and reused by details() and by waits on the list, so each test calls
     * ordersTab() before using them.
     */
    private HomeActivity home;
    private RecyclerView list;

    /** Home's Orders tab (after the first-run tutorial opens), its first row shown. */
    private void ordersTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // A first start that is the tutorial confirms this is a first run; the orders tab is then
        // clicked on the home screen behind it.
        assertEquals(IntroTutorialView.class.getName(), waitForStart(home).getComponent().getClassName());
        click(home, R.id.layout_order);
        // The assignment sits inside the condition, so the list is looked up again on each poll
        // until it exists and its row 0 is bound.
        waitFor("the orders", () -> (list = home.findViewById(R.id.orders_recyler_view)) != null && row(list, 0) != null);
    }

    /** The order of that row (newest first: LW1006 is row 0). */
    private OrderDetailsActivity details(int position) {
        // A row may be unbound after returning from another screen, so the wait comes before the
        // click.
        waitFor("the row", () -> row(list, position) != null);
        row(list, position).performClick();
        // The details screen is the next start from home, because the row click is handled by the
        // home screen's list.
        return next(home, OrderDetailsActivity.class);
    }

    private static boolean shown(OrderDetailsActivity screen, int id) {
        return screen.findViewById(id).isShown();
    }

    /** The status steps shown, "-" for a hidden one. */
    private static String steps(OrderDetailsActivity screen) {
        // The ids come in pairs of step layout and step text, so the loop moves two at a time; for
        // example, an open pickup order gives "Placed|Ready for pickup|Picked up|-|".
        int[] ids = {R.id.ll_status1, R.id.tv_status1, R.id.ll_status2, R.id.tv_status2, R.id.ll_status3, R.id.tv_status3, R.id.ll_status4, R.id.tv_status4};
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ids.length; i += 2) {
            // A step counts only when both its layout and its text are shown, otherwise it prints
            // "-"; each step ends with '|', so there is always a trailing bar.
            out.append(shown(screen, ids[i]) && shown(screen, ids[i + 1]) ? text(screen, ids[i + 1]) : "-").append('|');
        }
        return out.toString();
    }

    /**
     * Clicks cancel, waits for the confirmation dialog, answers yes and returns the text of the
     * success dialog, so callers can check the server's verdict.
     */
    private String confirmCancel(OrderDetailsActivity screen) {
        click(screen, R.id.btn_cancle);
        said(screen, DialogueDeleteAddress.class);
        yes(screen);
        return said(screen, SuccessDialogue.class);
    }

    /** Twelve orders on the server: two pages. */
    private void twelveOrders() {
        // The six copies 1007 to 1012 join the server's existing orders; with LW1012 the newest,
        // the first page shows ten rows and the second adds the remaining two.
        for (int id = 1007; id <= 1012; id++) {
            // Each copy is deep-copied from order 1001, so the new orders carry 1001's items and
            // status, and edits to one copy do not reach the others.
            JsonObject copy = find(server, "Orders", "OrderId", 1001).deepCopy();
            copy.addProperty("OrderId", "" + id);
            copy.addProperty("OrderNo", "LW" + id);
            orders(server).add(copy);
        }
    }

    /** J33: newest first, a second page past ten, reorder filling the cart. */
    @Test
    public void ordersAreListedNewestFirstPagedAndReordered() {
        signedIn();
        twelveOrders();
        ordersTab();
        // The item count of 10 before any scrolling shows that only the first page has loaded.
        assertEquals("Order #LW1012 Picked up 10", textOf(row(list, 0), R.id.tv_order_no) + " "
                + textOf(row(list, 0), R.id.tv_order_status) + " " + list.getAdapter().getItemCount());
        // Binding row 9 brings the list to its end, which loads the second page and takes the
        // count to 12.
        waitFor("the second page", () -> row(list, 9) != null && list.getAdapter().getItemCount() == 12);

        // Replaces the user's cart items with an empty array, so the assertion below sees only
        // what the reorder added.
        find(server, "Carts", "UserId", 1).add("Items", new JsonArray());
        waitFor("the row", () -> row(list, 0) != null);
        // Row 0 is LW1012, a copy of 1001, so the reorder puts 1001's items (product 2 twice,
        // product 7 once) into the cart.
        tap(row(list, 0), R.id.btn_order_reorder);
        next(home, ShoppingCartActivity.class);
        assertEquals("[{\"ProductId\":2,\"Quantity\":2},{\"ProductId\":7,\"Quantity\":1}]", find(server, "Carts", "UserId", 1).get("Items").toString());
    }

    /** J34: an open order's items, totals and steps; cancelling it changes its status and the list. */
    @Test
    public void anOpenOrderIsShownAndCancelled() {
        signedIn();
        ordersTab();
        OrderDetailsActivity order = details(0);
        assertEquals("Tuscan Hills Chianti", textOf(row((RecyclerView) order.findViewById(R.id.cart_items_list), 0), R.id.tv_order_item_name));
        // The total is the subtotal plus the charges: 34.98 + 2.89 = 37.87.
        assertEquals("$34.98 $2.89 $37.87", join(order, R.id.tv_sub_total_amt, R.id.tv_total_charges_amt, R.id.tv_total_amt));
        assertEquals("Placed|Ready for pickup|Picked up|-|", steps(order));
        // An open order offers cancel and not reorder.
        assertTrue(shown(order, R.id.btn_cancle) && !shown(order, R.id.btn_reorder));
        assertTrue(confirmCancel(order).contains("Order LW1006 has been cancelled."));
        // After the cancel, the server's record for LW1006 has OrderStatusId 4.
        assertEquals("4", str(find(server, "Orders", "OrderId", 1006), "OrderStatusId"));
        // The list on the home screen behind the details refreshes, so row 0 now reads Cancelled.
        waitFor("the list again", () -> "Cancelled".equals(textOf(row(list, 0), R.id.tv_order_status)));
    }

    /** Status steps by order type and status, the tracking link, reorder from the details. */
    @Test
    public void statusStepsFollowTheOrderTypeAndStatus() {
        signedIn();
        ordersTab();
        OrderDetailsActivity ready = details(1);
        assertEquals("Placed|Ready for pickup|Picked up|-|", steps(ready));
        // A ready-for-pickup order shows no tracking link, cancel button or reorder button.
        assertFalse(shown(ready, R.id.ll_tracking) || shown(ready, R.id.btn_cancle) || shown(ready, R.id.btn_reorder));

        OrderDetailsActivity onTheWay = details(2);
        assertEquals("Placed|On the way|Delivered|-|", steps(onTheWay));
        click(onTheWay, R.id.ll_tracking);
        // The tracking click opens an ACTION_VIEW intent whose data is the order's tracking
        // address.
        Intent tracking = shadowOf(onTheWay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://track.quickcourier.example/QC-1004", tracking.getAction() + " " + tracking.getData());

        OrderDetailsActivity cancelled = details(3);
        // A cancelled order hides the first three steps and shows only the fourth.
        assertEquals("-|-|-|Cancelled|", steps(cancelled));
        assertTrue(shown(cancelled, R.id.btn_reorder));
        OrderDetailsActivity delivered = details(4);
        assertEquals("Placed|On the way|Delivered|-|", steps(delivered));
        // A delivered order still shows the delivery steps, but its tracking link is hidden.
        assertFalse(shown(delivered, R.id.ll_tracking));
        click(delivered, R.id.btn_reorder);
        // A reorder from the details screen starts the cart from that screen, not from home.
        next(delivered, ShoppingCartActivity.class);
    }

    /** The second page failed while the server was away: the next scroll asks for it again, once. */
    @Test
    public void aPageThatFailedIsAskedForAgain() throws Exception {
        signedIn();
        twelveOrders();
        ordersTab();
        // With the server stopped, the second page request fails; the wait ends once row 9 is
        // bound and no dialog is left showing.
        server.stop();
        waitFor("the failed page", () -> row(list, 9) != null && !ShadowDialog.getLatestDialog().isShowing());
        // Restarts the server on the same port, so the base URL the app already uses stays valid.
        server.start(URI.create(server.baseUrl()).getPort());
        // Scrolling up and back down leaves the list at the same place, but fires its scroll
        // handling again, which retries the failed page.
        list.scrollBy(0, -10);
        list.scrollBy(0, 10);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 12);
    }

    /** The cancel's answer arrives while the details are in the background: it shows when they are back. */
    @Test
    public void aCancelAnsweredInTheBackgroundShowsOnReturn() {
        signedIn();
        ordersTab();
        row(list, 0).performClick();
        // The details screen is built from the intent that the row click started, so the test
        // controls its lifecycle directly.
        ActivityController<OrderDetailsActivity> order = Robolectric.buildActivity(OrderDetailsActivity.class, waitForStart(home)).setup();
        click(order.get(), R.id.btn_cancle);
        said(order.get(), DialogueDeleteAddress.class);
        yes(order.get());
        // Pausing, saving state and stopping puts the details screen in the background while the
        // cancel request is still answering.
        order.pause().saveInstanceState(new Bundle()).stop();
        // The server's answer is handled while the details screen is stopped: the home list
        // already shows the cancel.
        waitFor("the list again", () -> "Cancelled".equals(textOf(row(list, 0), R.id.tv_order_status)));
        order.restart().resume();
        // The success dialog appears only after restart and resume, with the same message as in
        // the foreground case.
        assertTrue(said(order.get(), SuccessDialogue.class).contains("Order LW1006 has been cancelled."));
    }

    @Test
    public void cancelIsRefusedOnceTheOrderIsPastCancelling() {
        signedIn();
        ordersTab();
        OrderDetailsActivity order = details(0);
        // The status changes on the server after the screen has loaded, so the screen still offers
        // cancel while the server sees status 2.
        find(server, "Orders", "OrderId", 1006).addProperty("OrderStatusId", 2);
        assertTrue(confirmCancel(order).contains("Order LW1006 can no longer be cancelled: it is ready for pickup."));
        // The refused cancel leaves the server's status at 2.
        assertEquals("2", str(find(server, "Orders", "OrderId", 1006), "OrderStatusId"));
    }

    @Test
    public void guestsAreAskedToSignIn() {
        signedIn("", "");
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class).setup().get();
        click(guest, R.id.layout_order);
        // Without a signed-in user, the orders tab shows the sign-in prompt instead of a list, and
        // tapping the prompt opens the intro screen.
        assertTrue(guest.findViewById(R.id.ask_signin_layout).isShown());
        click(guest, R.id.ask_signin_layout);
        next(guest, IntroScreenActivity.class);
    }
}
