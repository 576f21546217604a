/*
 * Tests the add-card form at store 1, where a saved card creates a customer profile in the
 * server's data. A valid card is stored masked, with the billing address chosen through the Places
 * field, and it is listed on the payment methods screen. Each missing or wrong field gives its own
 * toast on save, and nothing reaches the server. A second card with the same number is refused,
 * while a different number joins the existing profile. The form is driven through the PaymentsTest
 * helpers, which open and close screens in lifecycle order.
 */
package com.galnevel.liquorworld.Payment;

import android.support.v7.widget.RecyclerView;

import com.galnevel.liquorworld.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J36: a card added through the form goes to Authorize.net (a profile, then more cards on it). */
public class AddNewPaymentMethodTest extends PaymentsTest {

    @Test
    public void aVisaTypedIntoTheFormIsStoredOnANewProfileAndListedAsDefault() {
        signedInAt(1);
        ActivityController<PaymentMethodActivity> methods = paymentMethods();
        addCardThroughForm(methods, "4111 1111 1111 1111");

        // The server creates the profile only when the first card is saved, so index 0 is the one
        // this test made.
        JsonObject profile = server.data().getAsJsonArray("AuthorizeNetProfiles").get(0).getAsJsonObject();
        // The profile's id is recorded on the customer under the key "1".
        assertEquals(profile.get("customerProfileId"), customer().getAsJsonObject("PaymentProfileIds").get("1"));
        // Adding a card makes type 1 the customer's default; choosing pay-at-store on the methods
        // screen sets it to 2 instead.
        assertEquals(1, customer().get("DefaultPaymentTypeId").getAsInt());
        JsonObject card = profile.getAsJsonArray("paymentProfiles").get(0).getAsJsonObject();
        assertTrue(card.get("defaultPaymentProfile").getAsBoolean());
        // The stored card keeps only its last four digits: 4111 1111 1111 1111 is kept as
        // XXXX1111.
        assertEquals("XXXX1111", card.getAsJsonObject("payment").getAsJsonObject("creditCard").get("cardNumber").getAsString());
        JsonObject billTo = card.getAsJsonObject("billTo");
        // The street, city, state and zip come from the Places choice, replacing the default
        // address whose zip was 62703.
        assertEquals(Arrays.asList("Jane", "Carter", "120 Main Street", "Springfield", "IL", "62701"), Arrays.asList(billTo.get("firstName").getAsString(),
                billTo.get("lastName").getAsString(), billTo.get("address").getAsString(), billTo.get("city").getAsString(),
                billTo.get("state").getAsString(), billTo.get("zip").getAsString()));
        RecyclerView list = methods.get().findViewById(R.id.recycler_payment);
        waitFor("the card listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // rows() joins each row's texts with " | ", so a form-added card reads as its masked
        // number followed by XXXX.
        assertEquals(Arrays.asList("**** **** **** 1111 | XXXX"), rows(list));
    }

    @Test
    public void eachMissingOrWrongFieldSaysSoAndNothingIsSent() {
        signedInAt(1);
        ActivityController<PaymentMethodActivity> methods = paymentMethods();
        click(methods.get(), R.id.add_payment_layout);
        AddNewPaymentMethod add = open(methods.get(), AddNewPaymentMethod.class).get();
        // Waits for the default address to fill in, so the fill cannot overwrite fields typed
        // later.
        waitFor("Jane's default address", () -> text(add, R.id.edt_address_zip).equals("62703"));
        // The checks run in a fixed order, and each step fixes one field so the next message can
        // appear.
        saysOnSave(add, "Please enter the card number");
        type(add, R.id.edt_card_digit, "4111");
        saysOnSave(add, "Please enter a valid card number");
        type(add, R.id.edt_card_digit, "4111111111111111");
        saysOnSave(add, "Please enter the expiry month");
        type(add, R.id.edt_month, "13");
        // A month of 13 is refused with a toast as soon as it is typed, before any save.
        assertEquals("Enter Valid Month", ShadowToast.getTextOfLatestToast());
        type(add, R.id.edt_month, "12");
        saysOnSave(add, "Please enter the expiry year");
        type(add, R.id.edt_year, "30");
        // Each field's id is kept as a string beside the word its message uses, and parsed back in
        // the loop.
        String[][] fields = {{"" + R.id.edt_first_name, "first name"}, {"" + R.id.edt_last_name, "last name"},
                {"" + R.id.places_autocomplete_search_input, "address"}, {"" + R.id.edt_address_city, "city"},
                {"" + R.id.edt_address_state, "state"}, {"" + R.id.edt_address_zip, "zip code"}, {"" + R.id.edt_phone_no, "phone number"}};
        // Each field is blanked, checked on save and then restored, so only one field is missing
        // at a time.
        for (String[] field : fields) {
            String value = text(add, Integer.parseInt(field[0]));
            type(add, Integer.parseInt(field[0]), "");
            saysOnSave(add, "Please enter the " + field[1]);
            type(add, Integer.parseInt(field[0]), value);
        }
        // With month 12 and year 20, the save is refused as an invalid expiry date.
        type(add, R.id.edt_year, "20");
        saysOnSave(add, "Please enter a valid expiry date");
        // Neither a profile nor a profile id exists, so none of the refused saves reached the
        // server.
        assertFalse(server.data().has("AuthorizeNetProfiles"));
        assertFalse(customer().has("PaymentProfileIds"));
    }

    @Test
    public void theSameCardAgainIsRefusedWhileAnotherJoinsTheProfile() {
        signedInAt(1);
        ActivityController<PaymentMethodActivity> methods = paymentMethods();
        addCardThroughForm(methods, "4111111111111111");
        RecyclerView list = methods.get().findViewById(R.id.recycler_payment);
        waitFor("the card listed", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        click(methods.get(), R.id.add_payment_layout);
        ActivityController<AddNewPaymentMethod> add = open(methods.get(), AddNewPaymentMethod.class);
        // The form is filled directly rather than through addCardThroughForm(), so the save can be
        // checked for its message.
        fillCard(add.get(), "4111111111111111", "12", "30", "120 Main Street");
        // Waits for the Places city, so the address is complete and only the duplicate number
        // stands in the way.
        waitFor("the city from Places", () -> text(add.get(), R.id.edt_address_city).equals("Springfield"));
        saysOnSave(add.get(), "This card is already added");
        add.get().finish();
        // The form is finished by hand, then destroyed, and the methods screen is brought back to
        // the front.
        closed(add, methods);
        addCardThroughForm(methods, "5454545454545454");
        JsonObject profile = server.data().getAsJsonArray("AuthorizeNetProfiles").get(0).getAsJsonObject();
        // The second card is added to the same profile rather than creating a new one.
        assertEquals(2, profile.getAsJsonArray("paymentProfiles").size());
        waitFor("both cards listed", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("**** **** **** 1111 | XXXX", "**** **** **** 5454 | XXXX"), rows(list));
    }

    /**
     * Reads the latest toast; consecutive expected messages differ, so a save that showed no new
     * toast fails the assertion.
     */
    private static void saysOnSave(AddNewPaymentMethod add, String message) {
        click(add, R.id.btn_card_save);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }
}
