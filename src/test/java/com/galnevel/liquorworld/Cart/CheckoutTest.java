package com.galnevel.liquorworld.Cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galnevel.liquorworld.Address.AddressActivity;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Profile.ProfileEditActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.StandInTest;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.galnevel.liquorworld.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends StandInTest {

    /** Opens checkout from the cart screen's pickup (1) or delivery (2) button and waits for its summary. */
    static ActivityCartDetail checkout(int orderType) {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("the cart", () -> row((RecyclerView) cart.findViewById(R.id.rv_cartlist), 0) != null);
        click(cart, orderType == 1 ? R.id.btn_pickup : R.id.btn_delivery);
        ActivityCartDetail checkout = next(cart, ActivityCartDetail.class);
        waitFor("the summary", () -> checkout.cartResponse != null && checkout.cartResponse.getOrderTypeId() == orderType
                && checkout.findViewById(R.id.layout_main).isShown() && !text(checkout, R.id.tv_total_amt).isEmpty());
        return checkout;
    }

    /** Chooses the first coming delivery slot with the two spinners and waits for the cart's reply. */
    static String chooseSlot(ActivityCartDetail checkout) {
        Spinner dates = checkout.findViewById(R.id.spin_date_slots), times = checkout.findViewById(R.id.spin_time_slots);
        dates.setSelection(1);
        waitFor("the times", () -> times.getAdapter() != null && times.getAdapter().getCount() > 1);
        CartResponse before = checkout.cartResponse;
        times.setSelection(1);
        waitFor("the slot", () -> checkout.cartResponse != before && !checkout.cartResponse.getDoPTimeSlot().isEmpty());
        return dates.getSelectedItem() + " " + times.getSelectedItem();
    }

    /** J30: pickup paid at the store: the summary, a note, the order placed, its number shown, the cart emptied. */
    @Test
    public void pickupPaidAtTheStoreIsPlaced() {
        signedIn();
        putInCart(server, 1, 2, 2, 1);
        ActivityCartDetail checkout = checkout(1);
        assertEquals("Jane Carter", text(checkout, R.id.tv_profile_name));
        assertEquals("Liquor World Downtown", text(checkout, R.id.tv_store_name));
        assertEquals("$64.97 $10.00 $4.54 $59.51 Pay At Store", text(checkout, R.id.tv_sub_total_amt) + " " + text(checkout, R.id.tv_total_savings_amt)
                + " " + text(checkout, R.id.tv_total_charges_amt) + " " + text(checkout, R.id.tv_total_amt) + " " + text(checkout, R.id.tv_selected_payment_type));

        ((EditText) checkout.findViewById(R.id.edt_notes)).setText("I'll come at six");
        click(checkout, R.id.btn_checkout);
        waitFor("the order", () -> dialog(checkout, OrderSuccessDialogue.class) != null);
        assertTrue(texts(dialog(checkout, OrderSuccessDialogue.class).getView()).contains("Order number: LW1001"));
        JsonObject order = orders(server).get(0).getAsJsonObject();
        assertEquals("I'll come at six", str(order, "UserNote"));
        assertEquals("59.51 2", str(order, "TotalValue") + " " + order.getAsJsonArray("ListOrderItem").size());
        assertEquals(0, find(server, "Carts", "UserId", 1).getAsJsonArray("Items").size());

        dialog(checkout, OrderSuccessDialogue.class).getView().findViewById(R.id.btn_order_success_ok).performClick();
        next(checkout, HomeActivity.class);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("the empty cart", () -> cart.findViewById(R.id.layout_cart_empty).isShown());
        click(cart, R.id.btn_continue);
        next(cart, HomeActivity.class);
    }

    /** J31: delivery with an address, a slot, a 15 % tip and the best coupon: the totals follow and the order is placed. */
    @Test
    public void deliveryWithAddressSlotTipAndCouponIsPlaced() {
        signedIn();
        putInCart(server, 1, 2, 2, 1);
        ActivityCartDetail checkout = checkout(2);
        assertTrue(checkout.findViewById(R.id.tv_select_address).isShown());
        click(checkout, R.id.address_row_layout);
        Intent asked = waitForStart(checkout);
        AddressActivity addresses = launch(asked);
        RecyclerView list = addresses.findViewById(R.id.rv_address_list);
        waitFor("the addresses", () -> row(list, 1) != null);
        row(list, 0).performClick();
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        waitFor("the address", () -> text(checkout, R.id.tv_address).equals("14 Elm Street, Apt 3"));
        String slot = chooseSlot(checkout);

        RecyclerView charges = checkout.findViewById(R.id.charges_recyler_view);
        waitFor("the tip row", () -> "$5.50".equals(textOf(row(charges, 2), R.id.tv_charge_amount)));
        row(charges, 2).findViewById(R.id.tv_charge_change).performClick();
        waitFor("the tips", () -> dialog(checkout, DialogueTips.class) != null);
        ((RadioButton) ((RadioGroup) dialog(checkout, DialogueTips.class).getView().findViewById(R.id.rg_tips)).getChildAt(1)).setChecked(true);
        dialog(checkout, DialogueTips.class).getView().findViewById(R.id.btn_tip_apply).performClick();
        waitFor("the 15 % tip", () -> "$8.25".equals(textOf(row(charges, 2), R.id.tv_charge_amount)));

        click(checkout, R.id.tv_find_apply_code_text);
        waitFor("the coupon", () -> text(checkout, R.id.tv_find_apply_code_text).equals("Applied Coupon WINE10"));
        assertEquals("$15.50 $7.42 $17.49 $66.96", text(checkout, R.id.tv_total_savings_amt) + " " + textOf(row(charges, 2), R.id.tv_charge_amount)
                + " " + text(checkout, R.id.tv_total_charges_amt) + " " + text(checkout, R.id.tv_total_amt));

        click(checkout, R.id.btn_checkout);
        waitFor("the order", () -> dialog(checkout, OrderSuccessDialogue.class) != null);
        JsonObject order = orders(server).get(0).getAsJsonObject();
        assertEquals(slot, str(order, "DoPDate") + " " + str(order, "DoPTimeSlot"));
        assertEquals("2 WINE10 66.96 QC-1001", str(order, "OrderTypeId") + " " + str(order, "CouponCode") + " "
                + str(order, "TotalValue") + " " + str(order, "DeliverySolutionOrderId"));
    }

    /** J32: the profile row opens the profile editor; the saved profile comes back to checkout and to the server. */
    @Test
    public void profileEditedFromCheckoutComesBack() {
        signedIn();
        putInCart(server, 2, 1);
        ActivityCartDetail checkout = checkout(1);
        click(checkout, R.id.profile_layout);
        Intent asked = waitForStart(checkout);
        ProfileEditActivity edit = launch(asked);
        waitFor("the profile", () -> text(edit, R.id.edt_profile_first_name).equals("Jane"));
        ((EditText) edit.findViewById(R.id.edt_profile_last_name)).setText("Carter-Lee");
        ((EditText) edit.findViewById(R.id.edt_profile_phone)).setText("217-555-0199");
        click(edit, R.id.btn_profile_save);
        waitFor("the saved profile", edit::isFinishing);
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor("the new profile row", () -> text(checkout, R.id.tv_profile_name).equals("Jane Carter-Lee"));
        JsonObject customer = find(server, "Customers", "UserId", 1);
        assertEquals("Carter-Lee 2175550199", str(customer, "LastName") + " " + str(customer, "ContactNo"));
    }
}
