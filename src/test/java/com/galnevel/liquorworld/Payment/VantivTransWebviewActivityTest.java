/*
 * Tests adding a card through the hosted page at store 2. A successful add shows a "Card added"
 * dialog and stores an account, and the server logs its requests in a fixed order. Results whose
 * billing address or security code does not match the card are refused, and no account is stored.
 */
package com.galnevel.liquorworld.Payment;

import android.support.v7.widget.RecyclerView;

import com.galnevel.liquorworld.R;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** J37: a card added on Vantiv's hosted page: setup, page, query, account creation, AVS and CVV checks. */
public class VantivTransWebviewActivityTest extends PaymentsTest {

    @Test
    public void aCardTypedOnTheHostedPageBecomesAStoredAccount() throws Exception {
        signedInAt(2);
        ActivityController<PaymentMethodActivity> methods = paymentMethods();
        // The dialog's texts are joined by newlines: the message, then the OK button label.
        assertEquals("Card added\nOK", addCardOnHostedPage(methods, "4111111111111111", "120 Main Street", "62701", "123").trim());
        JsonObject account = server.data().getAsJsonArray("VantivPaymentAccounts").get(0).getAsJsonObject();
        // This first account gets reference number "1".
        assertEquals("1", account.get("PaymentAccountReferenceNumber").getAsString());
        assertEquals(account.get("PaymentAccountID"), customer().getAsJsonObject("PaymentProfileIds").get("7"));
        List<String> logged = new ArrayList<>();
        for (JsonElement e : server.data().getAsJsonArray("VantivRequestLog")) {
            logged.add(e.getAsJsonObject().get("VantivAction").getAsString());
        }
        // Only the first four logged requests are checked, in the order query, setup, transaction
        // query, account creation.
        assertEquals(Arrays.asList("PaymentAccountQuery", "TransactionSetup", "TransactionQuery", "PaymentAccountCreateWithTransID"), logged.subList(0, 4));
        RecyclerView list = methods.get().findViewById(R.id.recycler_payment);
        waitFor("the account listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("**** **** **** 1111 | 12/30"), rows(list));
    }

    @Test
    public void aPageResultWhoseAddressOrCodeDoesNotMatchTheCardIsRefused() throws Exception {
        signedInAt(2);
        ActivityController<PaymentMethodActivity> methods = paymentMethods();
        // A different street with the card's zip is refused as an address mismatch.
        assertEquals("The billing address does not match the card.\nOK",
                addCardOnHostedPage(methods, "4111111111111111", "48 Harbor Road", "62701", "123").trim());
        // Security code 999 fails the code check even when the address matches.
        assertEquals("The security code does not match the card.\nOK",
                addCardOnHostedPage(methods, "4111111111111111", "120 Main Street", "62701", "999").trim());
        // Neither refused attempt stored an account.
        assertEquals(0, server.data().getAsJsonArray("VantivPaymentAccounts").size());
    }
}
