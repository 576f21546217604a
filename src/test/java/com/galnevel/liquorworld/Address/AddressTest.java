package com.galnevel.liquorworld.Address;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.galnevel.liquorworld.Shop.*;
import static org.junit.Assert.*;

public class AddressTest extends StandInTest {

    private static void type(AddressActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** J40: the addresses listed (with the delivery-area remark), one added, one edited, the default moved, one deleted. */
    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        signedIn();
        JsonArray saved = find(server, "Customers", "UserId", 1).getAsJsonArray("Addresses");
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address_list);
        waitFor("the addresses", () -> row(list, 1) != null);
        assertEquals("14 Elm Street, Apt 3", textOf(row(list, 0), R.id.tv_row_address));
        assertEquals("We don't deliver to 62675 yet.", textOf(row(list, 1), R.id.tv_row_remark));

        click(screen, R.id.btn_add_address);
        type(screen, R.id.edt_address_name, "Office");
        type(screen, R.id.edt_address_first_name, "Jane");
        type(screen, R.id.edt_address_last_name, "Carter");
        type(screen, R.id.edt_address1, "500 Capitol Ave");
        type(screen, R.id.edt_address_city, "Springfield");
        type(screen, R.id.edt_address_state, "IL");
        type(screen, R.id.edt_address_zip, "62701");
        type(screen, R.id.edt_address_contact_no, "2175550111");
        click(screen, R.id.btn_save_address);
        waitFor("the new address", () -> row(list, 2) != null);
        assertEquals("500 Capitol Ave", textOf(row(list, 2), R.id.tv_row_address));
        assertEquals(3, saved.get(2).getAsJsonObject().get("AddressId").getAsInt());

        row(list, 2).findViewById(R.id.tv_row_edit).performClick();
        assertEquals("500 Capitol Ave", text(screen, R.id.edt_address1));
        type(screen, R.id.edt_address1, "501 Capitol Ave");
        click(screen, R.id.btn_save_address);
        waitFor("the edited address", () -> "501 Capitol Ave".equals(textOf(row(list, 2), R.id.tv_row_address)));

        row(list, 2).findViewById(R.id.tv_row_set_default).performClick();
        waitFor("the new default", () -> row(list, 2) != null && row(list, 2).findViewById(R.id.tv_row_default).isShown());
        assertTrue(saved.get(2).getAsJsonObject().get("IsDefault").getAsBoolean());
        assertTrue(!saved.get(0).getAsJsonObject().get("IsDefault").getAsBoolean());

        row(list, 1).findViewById(R.id.tv_row_delete).performClick();
        waitFor("the question", () -> dialog(screen, DialogueDeleteAddress.class) != null);
        dialog(screen, DialogueDeleteAddress.class).getView().findViewById(R.id.btn_delete_yes).performClick();
        waitFor("the list without it", () -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, saved.size());
        for (int i = 0; i < saved.size(); i++) {
            JsonObject address = saved.get(i).getAsJsonObject();
            assertTrue(address.get("AddressId").getAsInt() != 2);
        }
    }
}
