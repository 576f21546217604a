/*
 * Tests the payment methods screen: it lists the store's options and the cards stored for the
 * customer. Choosing pay-at-store is saved to the customer, and deleting a card through its
 * dialogs empties the profile and hides the list. Opened from checkout at store 2, tapping a card
 * saves it as the default and only then closes the screen.
 */
package com.galnevel.liquorworld.Payment;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galnevel.liquorworld.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J35: the payment methods screen lists the store's methods and Jane's cards; she chooses one and deletes a card. */
public class PaymentMethodsTest extends PaymentsTest {

    @Test
    public void theStoresMethodsAreListedJaneChoosesPayAtStoreAndDeletesHerCard() {
        signedInAt(1);
        ActivityController<PaymentMethodActivity> methods = paymentMethods();
        // Adds one card through the form first, so the list has a row to show and delete.
        addCardThroughForm(methods, "4111111111111111");
        PaymentMethodActivity screen = methods.get();
        RecyclerView list = screen.findViewById(R.id.recycler_payment);
        waitFor("the card", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("**** **** **** 1111 | XXXX"), rows(list));
        // Both store-level options, pay at store and PayPal, are shown beside the card list.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_at_store_layout).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.pay_with_paypal_layout).getVisibility());

        click(screen, R.id.cb_pay_at_store);
        // Ticking pay-at-store changes the customer's DefaultPaymentTypeId to 2.
        waitFor("pay at store saved", () -> customer().get("DefaultPaymentTypeId").getAsInt() == 2);

        // Row 0 is the only card, so its delete icon is the one tapped.
        list.getChildAt(0).findViewById(R.id.img_delete).performClick();
        waitFor("the question", () -> dialogText(screen).contains("Do you want to delete this card?"));
        tapInDialog(screen, R.id.btn_delete_yes);
        waitFor("the card deleted", () -> dialogText(screen).contains("Card deleted"));
        JsonObject profile = server.data().getAsJsonArray("AuthorizeNetProfiles").get(0).getAsJsonObject();
        // After the delete, the profile remains, but with no payment profiles.
        assertEquals(0, profile.getAsJsonArray("paymentProfiles").size());
        tapInDialog(screen, R.id.btn_ok);
        // Once the success dialog is dismissed and no cards remain, the list is hidden.
        waitFor("the list emptied", () -> list.getVisibility() == View.GONE);
    }

    @Test
    public void fromCheckoutTheTappedVantivCardIsSavedAsDefaultBeforeTheScreenCloses() throws Exception {
        signedInAt(2);
        ActivityController<PaymentMethodActivity> methods = paymentMethods();
        // Store 2 takes cards through the hosted page, so both cards are added there.
        addCardOnHostedPage(methods, "4111111111111111", "120 Main Street", "62701", "123");
        addCardOnHostedPage(methods, "5454545454545454", "48 Harbor Road", "62702", "456");
        JsonObject first = server.data().getAsJsonArray("VantivPaymentAccounts").get(0).getAsJsonObject();
        // The checkout extra makes a row tap choose the card instead of only listing it.
        PaymentMethodActivity checkout = Robolectric.buildActivity(PaymentMethodActivity.class, new Intent().putExtra("from_cart_checkout", true)).setup().get();
        RecyclerView list = checkout.findViewById(R.id.recycler_payment);
        waitFor("both cards", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Hosted-page accounts show their expiry, 12/30, where form-added cards show XXXX.
        assertEquals(Arrays.asList("**** **** **** 1111 | 12/30", "**** **** **** 5454 | 12/30"), rows(list));

        list.getChildAt(0).performClick();
        // The screen does not finish on the tap itself; it waits until the save has been answered.
        assertFalse(checkout.isFinishing());
        waitFor("the choice saved and the screen closed", () -> checkout.isFinishing());
        // The tapped first account's id is recorded on the customer under the key "7".
        assertEquals(first.get("PaymentAccountID"), customer().getAsJsonObject("PaymentProfileIds").get("7"));
    }
}
