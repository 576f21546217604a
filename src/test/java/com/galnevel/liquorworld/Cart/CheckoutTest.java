/*
 * Tests the cart screen, pickup and delivery checkout, profile editing, address management and
 * checkout's validation rules against the test `server`, whose JSON the tests edit before a screen
 * loads and read back after an action. The static helpers cartScreen, checkout and chooseSlot are
 * also used by CardCheckoutTest. checkout opens the cart, taps pickup or delivery and waits for a
 * matching summary. chooseSlot picks a delivery date and time and waits for the re-priced cart.
 * The validation tests tap place order through placeOrderSays, which returns the next toast.
 */
package com.galnevel.liquorworld.Cart;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import com.galnevel.liquorworld.Address.AddressActivity;
import com.galnevel.liquorworld.Address.DialogueDeleteAddress;
import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Payment.PaymentMethodActivity;
import com.galnevel.liquorworld.Pojo.Response.Cart.CartResponse;
import com.galnevel.liquorworld.Profile.ProfileEditActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Rewards.RewardsPopUpDialogue;
import com.galnevel.liquorworld.ShoppingCart.ShoppingCartActivity;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.MessageInfoDialogue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static com.galnevel.liquorworld.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The cart (J29), checkout for pickup (J30) and delivery (J31), the profile (J32), addresses (J40), the rules. */
public class CheckoutTest extends StandInTest {

    /** The cart screen, once its first row shows. */
    static ShoppingCartActivity cartScreen() {
        // setup() runs the activity up to resumed. The wait then covers the cart rows arriving
        // from the server afterwards.
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("the cart", () -> row((RecyclerView) cart.findViewById(R.id.rv_cartlist), 0) != null);
        return cart;
    }

    /** Checkout from the cart screen's pickup (1) or delivery (2) button, once its summary shows. */
    static ActivityCartDetail checkout(int orderType) {
        ShoppingCartActivity cart = cartScreen();
        // Any orderType other than 1 taps the delivery button.
        click(cart, orderType == 1 ? R.id.btn_pickup : R.id.btn_delivery);
        ActivityCartDetail checkout = next(cart, ActivityCartDetail.class);
        // All four conditions must hold: a response, for the requested order type, with the main
        // layout shown and a total filled in. Taps made before then could land on a summary that
        // is not ready.
        waitFor("the summary", () -> checkout.cartResponse != null && checkout.cartResponse.getOrderTypeId() == orderType
                && checkout.findViewById(R.id.layout_main).isShown() && !text(checkout, R.id.tv_total_amt).isEmpty());
        return checkout;
    }

    /** Chooses the first coming slot with the two spinners and waits for the cart's reply. */
    static String chooseSlot(ActivityCartDetail checkout) {
        Spinner dates = checkout.findViewById(R.id.spin_date_slots), times = checkout.findViewById(R.id.spin_time_slots);
        // Index 1 is the first entry after index 0 in each spinner.
        dates.setSelection(1);
        // The time spinner fills only after a date is picked, so its count must exceed 1 before
        // index 1 exists.
        waitFor("the times", () -> times.getAdapter() != null && times.getAdapter().getCount() > 1);
        // The slot change is detected by reference: cartResponse must become a different object
        // than this one, with a non-empty DoPTimeSlot.
        CartResponse before = checkout.cartResponse;
        times.setSelection(1);
        waitFor("the slot", () -> checkout.cartResponse != before && !checkout.cartResponse.getDoPTimeSlot().isEmpty());
        // Returned as "date time", the form that the delivery test compares with the order's
        // DoPDate and DoPTimeSlot joined by a space.
        return dates.getSelectedItem() + " " + times.getSelectedItem();
    }

    /** J30: pickup paid at the store: the summary, a note, the order placed, its number shown, the cart emptied. */
    @Test
    public void pickupPaidAtTheStoreIsPlaced() {
        signedIn();
        putInCart(server, 1, 2, 2, 1);
        ActivityCartDetail checkout = checkout(1);
        // The figures add up: $64.97 subtotal − $10.00 savings + $4.54 charges = $59.51 total.
        assertEquals("Jane Carter Liquor World Downtown $64.97 $10.00 $4.54 $59.51 Pay At Store", join(checkout, R.id.tv_profile_name, R.id.tv_store_name,
                R.id.tv_sub_total_amt, R.id.tv_total_savings_amt, R.id.tv_total_charges_amt, R.id.tv_total_amt, R.id.tv_selected_payment_type));

        type(checkout, R.id.edt_notes, "I'll come at six");
        click(checkout, R.id.btn_checkout);
        // The server starts with six orders, so the new order is at index 6. Its number shown to
        // the user is LW1007.
        assertTrue(said(checkout, OrderSuccessDialogue.class).contains("Order number: LW1007"));
        JsonObject order = orders(server).get(6).getAsJsonObject();
        // The note is stored as typed, the total matches the summary, and the two order lines are
        // products 1 and 2.
        assertEquals("I'll come at six 59.51 2", str(order, "UserNote") + " " + str(order, "TotalValue") + " " + order.getAsJsonArray("ListOrderItem").size());
        assertEquals("[]", find(server, "Carts", "UserId", 1).get("Items").toString());

        // Closing the success dialog leads home. A newly built cart screen then shows the empty
        // layout, whose continue button also leads home.
        tap(dialog(checkout, OrderSuccessDialogue.class).getView(), R.id.btn_order_success_ok);
        next(checkout, HomeActivity.class);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("the empty cart", () -> cart.findViewById(R.id.layout_cart_empty).isShown());
        click(cart, R.id.btn_continue);
        next(cart, HomeActivity.class);
    }

    /** J31: delivery with an address, a slot, a 15 % tip and the best coupon: the totals follow, the order is placed. */
    @Test
    public void deliveryWithAddressSlotTipAndCouponIsPlaced() {
        signedIn();
        putInCart(server, 1, 2, 2, 1);
        ActivityCartDetail checkout = checkout(2);
        assertTrue(checkout.findViewById(R.id.tv_select_address).isShown());
        click(checkout, R.id.address_row_layout);
        // The address list is launched from checkout's own intent, so its result can be fed back
        // as the answer to that request.
        Intent asked = waitForStart(checkout);
        AddressActivity addresses = launch(asked);
        RecyclerView list = addresses.findViewById(R.id.rv_address_list);
        waitFor("the addresses", () -> row(list, 1) != null);
        row(list, 0).performClick();
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        waitFor("the address", () -> text(checkout, R.id.tv_address).equals("14 Elm Street, Apt 3"));
        String slot = chooseSlot(checkout);

        RecyclerView charges = checkout.findViewById(R.id.charges_recyler_view);
        // The third charge row is the tip. Its $5.50 fits 10 % of 64.97 − 10.00 = 54.97, rounded.
        waitFor("the tip row", () -> "$5.50".equals(textOf(row(charges, 2), R.id.tv_charge_amount)));
        tap(row(charges, 2), R.id.tv_charge_change);
        said(checkout, DialogueTips.class);
        ((RadioButton) ((RadioGroup) dialog(checkout, DialogueTips.class).getView().findViewById(R.id.rg_tips)).getChildAt(1)).setChecked(true);
        tap(dialog(checkout, DialogueTips.class).getView(), R.id.btn_tip_apply);
        waitFor("the 15 % tip", () -> "$8.25".equals(textOf(row(charges, 2), R.id.tv_charge_amount)));

        click(checkout, R.id.tv_find_apply_code_text);
        waitFor("the coupon", () -> text(checkout, R.id.tv_find_apply_code_text).equals("Applied Coupon WINE10"));
        // The coupon raises savings to $15.50, and the tip follows: 15 % of 64.97 − 15.50 = 49.47
        // gives $7.42.
        assertEquals("$7.42", textOf(row(charges, 2), R.id.tv_charge_amount));
        // Total = 64.97 − 15.50 + 17.49 = 66.96.
        assertEquals("$15.50 $17.49 $66.96", join(checkout, R.id.tv_total_savings_amt, R.id.tv_total_charges_amt, R.id.tv_total_amt));

        click(checkout, R.id.btn_checkout);
        said(checkout, OrderSuccessDialogue.class);
        JsonObject order = orders(server).get(6).getAsJsonObject();
        assertEquals(slot, str(order, "DoPDate") + " " + str(order, "DoPTimeSlot"));
        // Order type 2 is delivery. The order also carries the coupon, the total shown and the
        // courier's order id.
        assertEquals("2 WINE10 66.96 QC-1007", str(order, "OrderTypeId") + " " + str(order, "CouponCode") + " "
                + str(order, "TotalValue") + " " + str(order, "DeliverySolutionOrderId"));
    }

    /** J32: the profile row opens the editor; the saved profile comes back to checkout and the server. */
    @Test
    public void profileEditedFromCheckoutComesBack() {
        signedIn();
        putInCart(server, 2, 1);
        ActivityCartDetail checkout = checkout(1);
        click(checkout, R.id.profile_layout);
        Intent asked = waitForStart(checkout);
        ProfileEditActivity edit = launch(asked);
        waitFor("the profile", () -> text(edit, R.id.edt_profile_first_name).equals("Jane"));
        type(edit, R.id.edt_profile_last_name, "Carter-Lee");
        type(edit, R.id.edt_profile_phone, "217-555-0199");
        click(edit, R.id.btn_profile_save);
        // The editor finishes only once the save has returned, so its result intent is ready to
        // hand back.
        waitFor("the saved profile", edit::isFinishing);
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor("the new profile row", () -> text(checkout, R.id.tv_profile_name).equals("Jane Carter-Lee"));
        // The phone number typed with dashes is stored as digits only.
        assertEquals("Carter-Lee 2175550199", str(customer(), "LastName") + " " + str(customer(), "ContactNo"));
    }

    /** J29: the cart lists its products; "+" changes the quantity on the server and the row's total; remove asks first. */
    @Test
    public void changingAQuantityChangesTheCart() {
        signedIn();
        putInCart(server, 1, 2, 2, 1);
        RecyclerView list = cartScreen().findViewById(R.id.rv_cartlist);
        waitFor("the rows", () -> row(list, 1) != null);
        assertEquals("Hillcrest Merlot", textOf(row(list, 1), R.id.tv_cart_product_name));
        assertEquals("Silver Ridge Cabernet Sauvignon $49.98", textOf(row(list, 0), R.id.tv_cart_product_name) + " " + textOf(row(list, 0), R.id.tv_cart_product_total));
        tap(row(list, 0), R.id.tv_cart_plus);
        // "+" goes through the server, and the row updates when quantity 3 comes back. The row
        // total becomes 3 × $24.99 = $74.97.
        waitFor("the new quantity", () -> "3".equals(textOf(row(list, 0), R.id.tv_cart_quantity)));
        assertEquals("$74.97", textOf(row(list, 0), R.id.tv_cart_product_total));
        assertEquals("[{\"ProductId\":1,\"Quantity\":3},{\"ProductId\":2,\"Quantity\":1}]", find(server, "Carts", "UserId", 1).get("Items").toString());

        tap(row(list, 1), R.id.tv_cart_remove);
        // The row's context is the cart activity built by cartScreen, which hosts the confirmation
        // dialog.
        ShoppingCartActivity cart = (ShoppingCartActivity) list.getContext();
        // The removal question uses the DialogueDeleteAddress dialog class.
        waitFor("the question", () -> dialog(cart, DialogueDeleteAddress.class) != null);
        yes(cart);
        waitFor("the row removed", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("[{\"ProductId\":1,\"Quantity\":3}]", find(server, "Carts", "UserId", 1).get("Items").toString());
    }

    /** J29: products whose stock fell below the quantity are told; the cart keeps what is left. */
    @Test
    public void stockBelowTheQuantityIsShown() {
        signedIn();
        // Product 1 is asked 5 times but has stock for 3. Product 2 has no stock, so it is
        // dropped.
        putInCart(server, 1, 5, 2, 1);
        find(server, "Products", "ProductId", 1).addProperty("Inventory", 3);
        find(server, "Products", "ProductId", 2).addProperty("Inventory", 0);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        String told = said(cart, CartItemsQuantityDifferDialogue.class);
        assertTrue(told, told.contains("Silver Ridge Cabernet Sauvignon") && told.contains("Hillcrest Merlot\nOut of stock"));
        RecyclerView list = cart.findViewById(R.id.rv_cartlist);
        waitFor("the row", () -> row(list, 0) != null);
        // "3 1": the quantity lowered to the stock, and a single row left.
        assertEquals("3 1", textOf(row(list, 0), R.id.tv_cart_quantity) + " " + list.getAdapter().getItemCount());
        assertEquals("[{\"ProductId\":1,\"Quantity\":3}]", find(server, "Carts", "UserId", 1).get("Items").toString());
    }

    /** J40: the addresses (with the delivery-area remark); one added, edited, made default; another deleted. */
    @Test
    public void addressesAreListedAddedEditedMadeDefaultAndDeleted() {
        signedIn();
        // This is the customer's live Addresses array. Later assertions read it again, relying on
        // the server changing this same array.
        JsonArray saved = customer().getAsJsonArray("Addresses");
        AddressActivity screen = Robolectric.buildActivity(AddressActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_address_list);
        waitFor("the addresses", () -> row(list, 1) != null);
        assertEquals("14 Elm Street, Apt 3", textOf(row(list, 0), R.id.tv_row_address));
        // The second address's zip lies outside the delivery area, so its row carries the remark.
        assertEquals("We don't deliver to 62675 yet.", textOf(row(list, 1), R.id.tv_row_remark));

        click(screen, R.id.btn_add_address);
        // fields and typed are parallel arrays: typed[i] goes into fields[i].
        int[] fields = {R.id.edt_address_first_name, R.id.edt_address_last_name, R.id.edt_address1, R.id.edt_address_city,
                R.id.edt_address_state, R.id.edt_address_zip, R.id.edt_address_contact_no};
        String[] typed = {"Jane", "Carter", "500 Capitol Ave", "Springfield", "IL", "62701", "2175550111"};
        for (int i = 0; i < fields.length; i++) {
            type(screen, fields[i], typed[i]);
        }
        click(screen, R.id.btn_save_address);
        waitFor("the new address", () -> "500 Capitol Ave".equals(textOf(row(list, 2), R.id.tv_row_address)));
        // The added address is stored third, with id 3.
        assertEquals("3 62701", str((JsonObject) saved.get(2), "AddressId") + " " + str((JsonObject) saved.get(2), "Zip"));

        tap(row(list, 2), R.id.tv_row_edit);
        type(screen, R.id.edt_address1, "501 Capitol Ave");
        click(screen, R.id.btn_save_address);
        waitFor("the edited address", () -> "501 Capitol Ave".equals(textOf(row(list, 2), R.id.tv_row_address)));
        tap(row(list, 2), R.id.tv_row_set_default);
        waitFor("the new default", () -> row(list, 2) != null && row(list, 2).findViewById(R.id.tv_row_default).isShown());
        // Making the third address default clears the flag on the first.
        assertEquals("false true", str((JsonObject) saved.get(0), "IsDefault") + " " + str((JsonObject) saved.get(2), "IsDefault"));

        tap(row(list, 1), R.id.tv_row_delete);
        said(screen, DialogueDeleteAddress.class);
        yes(screen);
        waitFor("the list without it", () -> list.getAdapter().getItemCount() == 2);
        // After the second address is deleted, ids 1 and 3 remain, in that order.
        assertEquals("1 3", str((JsonObject) saved.get(0), "AddressId") + " " + str((JsonObject) saved.get(1), "AddressId"));
    }

    // ---- checkout's rules: validateCheckOut's messages, the time-out, the re-price check, the best coupon

    private String placeOrderSays(ActivityCartDetail checkout) {
        // Clearing the toasts first keeps an earlier toast from being taken as this tap's message.
        ShadowToast.reset();
        click(checkout, R.id.btn_checkout);
        waitFor("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject customer() {
        // User 1 is the signed-in customer in these tests.
        return find(server, "Customers", "UserId", 1);
    }

    /** Delivery to the first address, no slot chosen. */
    private void deliveryCart(int... productsAndQuantities) {
        // putInCart returns the server's cart object, so these edits are in place before checkout
        // loads it.
        JsonObject cart = putInCart(server, productsAndQuantities);
        cart.addProperty("OrderTypeId", 2);
        cart.addProperty("AddressId", 1);
        // Without DoPDate no slot is chosen, so a delivery checkout stops at the slot check.
        cart.remove("DoPDate");
    }

    @Test
    public void pickupNeedsAPhoneNumberAndAPaymentMethodAndTimesOut() {
        signedIn();
        putInCart(server, 2, 1);
        // An empty phone number stops checkout with the profile message.
        customer().addProperty("ContactNo", "");
        assertEquals("Update Profile to place order", placeOrderSays(checkout(1)));

        customer().addProperty("ContactNo", "2175550142");
        // With 0 as the default payment type, no payment method is chosen.
        customer().addProperty("DefaultPaymentTypeId", 0);
        ActivityCartDetail checkout = checkout(1);
        assertEquals("Select a payment type to place order", placeOrderSays(checkout));
        click(checkout, R.id.add_payments_layout);
        Intent asked = waitForStart(checkout);
        PaymentMethodActivity payments = launch(asked);
        waitFor("pay at store", () -> payments.findViewById(R.id.pay_at_store_layout).isShown());
        ((CheckBox) payments.findViewById(R.id.cb_pay_at_store)).setChecked(true);
        // Ticking pay at store saves payment type 2 and closes the methods screen without further
        // taps.
        waitFor("the default payment", () -> customer().get("DefaultPaymentTypeId").getAsInt() == 2);
        waitFor("the screen closed", payments::isFinishing);
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, shadowOf(payments).getResultIntent());
        waitFor("pay at store chosen", () -> text(checkout, R.id.tv_selected_payment_type).equals("Pay At Store"));

        // Moves the start time back 5 minutes and 1 ms, which the test expects to produce "Time
        // out".
        checkout.startingTime -= 5 * 60 * 1000 + 1;
        assertEquals("Time out", placeOrderSays(checkout));
        // The time-out sends the user home, and the order count stays at six.
        next(checkout, HomeActivity.class);
        assertEquals(6, orders(server).size());
    }

    @Test
    public void deliveryNeedsASlotACourierThatCarriesItAndOpenHours() {
        signedIn();
        deliveryCart(1, 2);
        // deliveryCart leaves no slot chosen, so the slot message comes first.
        assertEquals("Select delivery slots", placeOrderSays(checkout(2)));

        // 25 bottles of product 1 is one over the courier's limit of 24.
        deliveryCart(1, 25);
        ActivityCartDetail checkout = checkout(2);
        chooseSlot(checkout);
        assertEquals("QuickCourier carries at most 24 bottles per order.", placeOrderSays(checkout));

        deliveryCart(1, 2);
        // An empty Slots list for store 1 makes delivery closed.
        find(server, "Delivery", "StoreId", 1).add("Slots", new JsonArray());
        assertEquals("Currently closed for delivery.", placeOrderSays(checkout(2)));
    }

    /** The address is checked again at the order: outside the delivery area, or gone. */
    @Test
    public void theAddressIsCheckedAgainBeforeTheOrder() {
        signedIn();
        deliveryCart(1, 2);
        ActivityCartDetail checkout = checkout(2);
        chooseSlot(checkout);
        JsonArray zips = find(server, "Delivery", "StoreId", 1).getAsJsonArray("Zips");
        // Taking the zip at index 2 out of the delivery area makes the chosen address
        // undeliverable. It is added back so the next checkout is unaffected.
        zips.remove(2);
        assertEquals("We don't deliver to 62703 yet.", placeOrderSays(checkout));
        zips.add("62703");

        deliveryCart(1, 2);
        ActivityCartDetail again = checkout(2);
        chooseSlot(again);
        // Removes the first address, the one deliveryCart set as AddressId 1.
        customer().getAsJsonArray("Addresses").remove(0);
        assertEquals("Select address to place order", placeOrderSays(again));
        // Neither refusal added an order.
        assertEquals(6, orders(server).size());
    }

    /** A delivery charge up 10 % or more, or another subtotal, stops the order and shows the new summary. */
    @Test
    public void aChangedDeliveryChargeOrSubtotalStopsTheOrder() {
        signedIn();
        deliveryCart(1, 2);
        ActivityCartDetail checkout = checkout(2);
        chooseSlot(checkout);
        // Raises charge 3 to $6.99, which checkout lists as its second charge after re-pricing.
        find(server, "Charges", "ChargeId", 3).addProperty("Amount", 6.99);
        click(checkout, R.id.btn_checkout);
        assertTrue(said(checkout, MessageInfoDialogue.class).contains("The delivery charge has changed."));
        assertEquals("$6.99", checkout.cartResponse.getListCharge().get(1).getChargeAmountDisplay());
        // The message is dismissed so the next tap reaches checkout.
        dialog(checkout, MessageInfoDialogue.class).dismissAllowingStateLoss();

        // 2 × $26.99 = $53.98, the new subtotal checked below.
        find(server, "Products", "ProductId", 1).addProperty("Price", 26.99);
        click(checkout, R.id.btn_checkout);
        assertTrue(said(checkout, MessageInfoDialogue.class).contains("The subtotal has changed."));
        assertEquals("$53.98", text(checkout, R.id.tv_sub_total_amt));
        assertEquals(6, orders(server).size());

        // With nothing changed since the last re-price, this third tap places the order: seven
        // orders.
        click(checkout, R.id.btn_checkout);
        said(checkout, OrderSuccessDialogue.class);
        assertEquals(7, orders(server).size());
    }

    /** A delivery cart with a 15 % tip taken for pickup keeps the tip, also where the server lists it before another charge. */
    @Test
    public void theTipStaysWhenDeliveryTurnsToPickup() {
        signedIn();
        deliveryCart(1, 2);
        find(server, "Carts", "UserId", 1).addProperty("TipPercent", 15);
        JsonArray charges = server.data().getAsJsonArray("Charges");
        // Moves the charge at index 1 to the end, changing the order in which the server lists
        // charges.
        charges.add(charges.remove(1));
        checkout(1);
        // Opening the delivery cart for pickup leaves TipPercent at 15 on the server.
        assertEquals("15", str(find(server, "Carts", "UserId", 1), "TipPercent"));
    }

    @Test
    public void theBestCouponIsAppliedAndRemoved() {
        signedIn();
        putInCart(server, 2, 1);
        ActivityCartDetail checkout = checkout(1);
        click(checkout, R.id.tv_find_apply_code_text);
        // A single product 2 qualifies for no coupon, so the link turns to "No coupons available".
        assertTrue(said(checkout, RewardsPopUpDialogue.class).contains("No coupon applies to this order yet."));
        assertEquals("No coupons available", text(checkout, R.id.tv_find_apply_code_text));

        putInCart(server, 1, 2, 2, 1);
        ActivityCartDetail again = checkout(1);
        click(again, R.id.tv_find_apply_code_text);
        waitFor("the coupon", () -> text(again, R.id.tv_find_apply_code_text).equals("Applied Coupon WINE10"));
        // WINE10 adds $5.50 to the $10.00 savings and is stored on the server cart.
        assertEquals("$15.50 WINE10", text(again, R.id.tv_total_savings_amt) + " " + str(find(server, "Carts", "UserId", 1), "CouponCode"));
        click(again, R.id.img_cancle_coupon);
        // Cancelling the coupon returns savings to $10.00 and clears CouponCode on the server.
        waitFor("no coupon", () -> text(again, R.id.tv_total_savings_amt).equals("$10.00"));
        assertEquals("", str(find(server, "Carts", "UserId", 1), "CouponCode"));
    }
}
