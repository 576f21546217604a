/*
 * Exercises checkout paid by a saved card, then switched to PayPal, and a card handled by Vantiv,
 * against the test `server`, whose payment records and order list the assertions read back.
 * checkoutWithCard signs in at store 1, adds a card through the form, fills a two-product cart and
 * opens pickup checkout with the CVV typed. It also stores the order count in placed, so each test
 * can show whether an order was added. Payments are declined unless a test sets
 * server.approvePayments before tapping checkout. Screens opened for a result are built from the
 * captured intent, and their result intent is handed back through shadowOf(...).receiveResult.
 */
package com.galnevel.liquorworld.Cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galnevel.liquorworld.Payment.PaymentMethodActivity;
import com.galnevel.liquorworld.Payment.PaymentsTest;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.galnevel.liquorworld.Shop.find;
import static com.galnevel.liquorworld.Shop.orders;
import static com.galnevel.liquorworld.Shop.dialog;
import static com.galnevel.liquorworld.Shop.putInCart;
import static com.galnevel.liquorworld.Shop.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** J38: checkout paying by a stored card or PayPal; the billing stand-ins decline unless the test approves. */
public class CardCheckoutTest extends PaymentsTest {

    /** Jane's orders before this checkout. */
    private int placed;

    /** Jane's card on file at store 1, her default; two products in her cart; checkout for pickup with the card listed. */
    private ActivityCartDetail checkoutWithCard() {
        signedInAt(1);
        addCardThroughForm(paymentMethods(), "4111111111111111");
        // The arguments after server are product and quantity pairs: product 1 twice and product 2
        // once, which price to the $59.51 total asserted below.
        putInCart(server, 1, 2, 2, 1);
        // Taken after the cart is filled and before any checkout tap, so a later equal count shows
        // that no order was added.
        placed = orders(server).size();
        ActivityCartDetail checkout = CheckoutTest.checkout(1);
        RecyclerView cards = checkout.findViewById(R.id.payments_recylerview);
        // The card row loads asynchronously, so its CVV field can only be found once the row
        // exists.
        waitFor("the card", () -> row(cards, 0) != null);
        ((EditText) row(cards, 0).findViewById(R.id.edt_card_cvv)).setText("123");
        return checkout;
    }

    @Test
    public void theStoredCardIsDeclinedAndNoOrderIsPlaced() {
        ActivityCartDetail checkout = checkoutWithCard();
        click(checkout, R.id.btn_checkout);
        waitFor("the decline", () -> dialogText(checkout).contains("This transaction has been declined."));
        // Index 0 is the first card transaction the server recorded, the charge made by this tap.
        JsonObject charge = server.data().getAsJsonArray("AuthorizeNetTransactions").get(0).getAsJsonObject();
        // Response code "2" goes with this decline, and "1" with the approval in the next test.
        assertEquals("2", charge.get("responseCode").getAsString());
        assertEquals("59.51", charge.get("amount").getAsString());
        assertEquals(placed, orders(server).size());

        // The decline dialog is closed before the payment methods row is tapped. waitForStart
        // returns the intent checkout started, which is used both to build the methods screen and
        // as the request that receiveResult answers.
        tapInDialog(checkout, R.id.btn_ok);
        click(checkout, R.id.add_payments_layout);
        Intent asked = waitForStart(checkout);
        ActivityController<PaymentMethodActivity> methods = Robolectric.buildActivity(PaymentMethodActivity.class, asked).setup();
        waitFor("PayPal offered", () -> methods.get().findViewById(R.id.pay_with_paypal_layout).isShown());
        click(methods.get(), R.id.cb_pay_with_paypal);
        closed(methods, null);
        // The PayPal choice must reach the customer record, as payment type 6, before the result
        // is passed back to checkout.
        waitFor("PayPal saved", () -> customer().get("DefaultPaymentTypeId").getAsInt() == 6);
        // Robolectric does not deliver activity results by itself, so the methods screen's result
        // intent is handed to checkout here.
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, shadowOf(methods.get()).getResultIntent());
        waitFor("PayPal chosen", () -> text(checkout, R.id.tv_selected_payment_type).equals("Pay with PayPal"));
        click(checkout, R.id.btn_checkout);
        waitFor("PayPal's decline", () -> dialogText(checkout).contains("The payment was declined by PayPal."));
        // The first recorded PayPal payment failed, and the order count is still the one from
        // before either attempt.
        assertEquals("failed", server.data().getAsJsonArray("PayPalPayments").get(0).getAsJsonObject().get("state").getAsString());
        assertEquals(placed, orders(server).size());
    }

    @Test
    public void withPaymentsApprovedTheCardPaysAndTheOrderIsPlaced() {
        ActivityCartDetail checkout = checkoutWithCard();
        // Set after checkoutWithCard and before the tap, so it is this checkout's charge that the
        // server approves.
        server.approvePayments = true;
        click(checkout, R.id.btn_checkout);
        waitFor("the order", () -> dialog(checkout, OrderSuccessDialogue.class) != null);
        JsonObject charge = server.data().getAsJsonArray("AuthorizeNetTransactions").get(0).getAsJsonObject();
        assertEquals("1", charge.get("responseCode").getAsString());
        // Orders are read by position: the new order sits at index placed, the size taken before
        // checkout.
        JsonObject order = orders(server).get(placed).getAsJsonObject();
        assertEquals(1, order.get("PaymentTypeId").getAsInt());
        // The card transaction id is copied into the order's PaymentInfo, linking the charge to
        // the order.
        assertEquals(charge.get("transId").getAsString(), order.getAsJsonObject("PaymentInfo").get("TransactionId").getAsString());
        assertEquals(59.51, order.get("TotalValue").getAsDouble(), 0.001);
        // A placed order leaves user 1's server cart with no items.
        assertEquals(0, find(server, "Carts", "UserId", 1).getAsJsonArray("Items").size());
    }

    /**
     * With the cart screen below reclaimed by Android: placing the order when Jane's card on file is not her chosen one
     * asks for a card, and a cart emptied meanwhile is told; each time the screen stays free.
     */
    @Test
    public void aCheckoutThatStopsLeavesTheScreenFree() {
        signedInAt(1);
        addCardThroughForm(paymentMethods(), "4111111111111111");
        // Marks the only saved card as not default. Checkout still lists it but has no card
        // chosen, which produces the "Please select a card" toast.
        server.data().getAsJsonArray("AuthorizeNetProfiles").get(0).getAsJsonObject().getAsJsonArray("paymentProfiles")
                .get(0).getAsJsonObject().addProperty("defaultPaymentProfile", false);
        putInCart(server, 1, 2, 2, 1);
        ActivityController<ShoppingCartActivity> cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup();
        waitFor("the cart", () -> row((RecyclerView) cart.get().findViewById(R.id.rv_cartlist), 0) != null);
        click(cart.get(), R.id.btn_pickup);
        ActivityCartDetail checkout = next(cart.get(), ActivityCartDetail.class);
        // Destroying the cart screen after checkout has started leaves checkout with nothing
        // beneath it.
        cart.pause().stop().destroy();
        waitFor("the card", () -> row((RecyclerView) checkout.findViewById(R.id.payments_recylerview), 0) != null);
        click(checkout, R.id.btn_checkout);
        waitFor("the question", () -> "Please select a card".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the latest dialog is not showing, so nothing covers the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // putInCart with no product pairs empties the server cart while checkout stays open.
        putInCart(server);
        // Tapping the coupon link makes checkout ask the server again, which finds the emptied
        // cart.
        click(checkout, R.id.tv_find_apply_code_text);
        waitFor("the empty cart", () -> "There are no items in the cart".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aVantivAuthorizationIsDeclinedAndReversed() throws Exception {
        // Store 2 takes cards on a hosted page with street, zip and CVV, so no CVV is typed at
        // checkout.
        signedInAt(2);
        addCardOnHostedPage(paymentMethods(), "4111111111111111", "120 Main Street", "62701", "123");
        putInCart(server, 1, 2, 2, 1);
        placed = orders(server).size();
        ActivityCartDetail checkout = CheckoutTest.checkout(1);
        RecyclerView cards = checkout.findViewById(R.id.payments_recylerview);
        waitFor("the account", () -> row(cards, 0) != null);
        click(checkout, R.id.btn_checkout);
        waitFor("the decline", () -> dialogText(checkout).contains("The transaction was declined"));
        // Index 1 is the second transaction the server recorded. The test expects it to be this
        // checkout's card authorization.
        JsonObject authorization = server.data().getAsJsonArray("VantivTransactions").get(1).getAsJsonObject();
        assertEquals("CreditCardAuthorization", authorization.get("TransactionType").getAsString());
        // The reversal comes after the decline, so Status is polled on the same JSON object, which
        // the server is expected to update in place.
        waitFor("the reversal", () -> authorization.get("Status").getAsString().equals("Reversed"));
        assertEquals(placed, orders(server).size());
    }
}
