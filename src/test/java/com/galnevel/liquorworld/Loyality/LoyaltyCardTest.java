/*
 * Opens the loyalty card screen from the side menu for the signed-in customer and waits for the
 * current card number. A save types a number, taps update and waits for the dialog's message.
 * `holder` reads which user each seeded card belongs to, so the tests can check the server-side
 * effect of a save. One accepted save moves the customer from card 0 to card 1. Four refused
 * numbers leave both the shown card and the card owners unchanged, while the typed number stays in
 * the field.
 */
package com.galnevel.liquorworld.Loyality;

import android.widget.EditText;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.SideMenu;
import com.galnevel.liquorworld.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class LoyaltyCardTest extends StandInTest {

    private LoyalityCardActivity openCard() {
        signedIn();
        LoyalityCardActivity card = SideMenu.open("Loyalty Card", LoyalityCardActivity.class);
        waitFor("the card", () -> text(card, R.id.tv_loyalty_card_no).contains("LW1000231"));
        return card;
    }

    /**
     * Returns the `UserId` of the seeded card at `index` in the "LoyaltyCards" array, as it stands
     * after any saves.
     */
    private int holder(int index) {
        return ((JsonObject) server.data().getAsJsonArray("LoyaltyCards").get(index)).get("UserId").getAsInt();
    }

    private void save(LoyalityCardActivity card, String number, String expected) {
        ((EditText) card.findViewById(R.id.edt_loyalty_card_no)).setText(number);
        click(card, R.id.btn_update_loyalty);
        // The expected message is also the wait's description, so a timeout names the message that
        // never appeared.
        waitFor(expected, () -> SideMenu.dialogMessage().contains(expected));
    }

    @Test
    public void theLoyaltyCardShowsAndAnotherOfTheStoresCardsIsSaved() {
        LoyalityCardActivity card = openCard();
        assertTrue(text(card, R.id.tv_loyalty_points).contains("320"));
        assertTrue(text(card, R.id.tv_loyalty_store_address).contains("Liquor World Downtown"));
        save(card, "LW1000555", "Your loyalty card LW1000555 is saved.");
        assertTrue(text(card, R.id.tv_loyalty_card_no).contains("LW1000555"));
        // After the save, card 0 belongs to user 0 and card 1 to user 1, so the customer's card
        // has moved from the first card to the second.
        assertEquals(0, holder(0));
        assertEquals(1, holder(1));
    }

    @Test
    public void cardNumbersTheServerRefusesLeaveTheCardAsItWas() {
        LoyalityCardActivity card = openCard();
        save(card, "LW9999999", "LW9999999 is not a loyalty card of this store.");
        save(card, "LW1000777", "The card LW1000777 belongs to another customer.");
        save(card, "LW1000999", "The card LW1000999 is blocked.");
        // Each refusal is a different case: a number the store does not know, another customer's
        // card, a blocked card, and a number with a different prefix.
        save(card, "LL2000100", "LL2000100 is not a loyalty card of this store.");
        assertTrue(text(card, R.id.tv_loyalty_card_no).contains("LW1000231"));
        assertEquals("LL2000100", ((EditText) card.findViewById(R.id.edt_loyalty_card_no)).getText().toString());
        // The owners are as before the refused saves: card 0 still belongs to user 1 and card 2 to
        // user 101.
        assertEquals(1, holder(0));
        assertEquals(101, holder(2));
    }
}
