package com.galnevel.liquorworld.Cart;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;

import com.galnevel.liquorworld.Home.HomeActivity;
import com.galnevel.liquorworld.Payment.PaymentMethodActivity;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.Rewards.RewardsPopUpDialogue;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.MessageInfoDialogue;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static com.galnevel.liquorworld.Cart.CheckoutTest.checkout;
import static com.galnevel.liquorworld.Cart.CheckoutTest.chooseSlot;
import static com.galnevel.liquorworld.Shop.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The rules checkout rests on: validateCheckOut's messages, the time-out, the re-price check and the best coupon. */
public class CheckoutRulesTest extends StandInTest {

    private String placeOrderSays(ActivityCartDetail checkout) {
        ShadowToast.reset();
        click(checkout, R.id.btn_checkout);
        waitFor("a message", () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    private JsonObject customer() {
        return find(server, "Customers", "UserId", 1);
    }

    /** A delivery cart to the customer's first address, no slot chosen yet. */
    private void deliveryCart(int... productsAndQuantities) {
        JsonObject cart = putInCart(server, productsAndQuantities);
        cart.addProperty("OrderTypeId", 2);
        cart.addProperty("AddressId", 1);
        cart.remove("DoPDate");
    }

    @Test
    public void pickupNeedsAPhoneNumberAndAPaymentMethod() {
        signedIn();
        putInCart(server, 2, 1);
        customer().addProperty("ContactNo", "");
        assertEquals("Update Profile to place order", placeOrderSays(checkout(1)));

        customer().addProperty("ContactNo", "2175550142");
        customer().addProperty("DefaultPaymentTypeId", 0);
        ActivityCartDetail checkout = checkout(1);
        assertEquals("Select a payment type to place order", placeOrderSays(checkout));
        click(checkout, R.id.add_payments_layout);
        Intent asked = waitForStart(checkout);
        PaymentMethodActivity payments = launch(asked);
        waitFor("pay at store", () -> payments.findViewById(R.id.pay_at_store_layout).isShown());
        ((CheckBox) payments.findViewById(R.id.cb_pay_at_store)).setChecked(true);
        waitFor("the default payment", () -> customer().get("DefaultPaymentTypeId").getAsInt() == 2);
        shadowOf(checkout).receiveResult(asked, Activity.RESULT_OK, shadowOf(payments).getResultIntent());
        waitFor("pay at store chosen", () -> text(checkout, R.id.tv_selected_payment_type).equals("Pay At Store"));
    }

    @Test
    public void deliveryNeedsASlotACourierThatCarriesItAndOpenHours() {
        signedIn();
        deliveryCart(1, 2);
        assertEquals("Select delivery slots", placeOrderSays(checkout(2)));

        deliveryCart(1, 25);
        ActivityCartDetail checkout = checkout(2);
        chooseSlot(checkout);
        assertEquals("QuickCourier carries at most 24 bottles per order.", placeOrderSays(checkout));

        deliveryCart(1, 2);
        find(server, "Delivery", "StoreId", 1).add("Slots", new JsonArray());
        assertEquals("Currently closed for delivery.", placeOrderSays(checkout(2)));
    }

    /** The address is checked again when the order is placed: outside the delivery area, or gone. */
    @Test
    public void theAddressIsCheckedAgainBeforeTheOrder() {
        signedIn();
        deliveryCart(1, 2);
        ActivityCartDetail checkout = checkout(2);
        chooseSlot(checkout);
        JsonArray zips = find(server, "Delivery", "StoreId", 1).getAsJsonArray("Zips");
        zips.remove(2);
        assertEquals("We don't deliver to 62703 yet.", placeOrderSays(checkout));
        zips.add("62703");

        deliveryCart(1, 2);
        ActivityCartDetail again = checkout(2);
        chooseSlot(again);
        customer().getAsJsonArray("Addresses").remove(0);
        assertEquals("Select address to place order", placeOrderSays(again));
        assertEquals(0, orders(server).size());
    }

    @Test
    public void afterFiveMinutesCheckoutTimesOut() {
        signedIn();
        putInCart(server, 2, 1);
        ActivityCartDetail checkout = checkout(1);
        checkout.startingTime -= 5 * 60 * 1000 + 1;
        assertEquals("Time out", placeOrderSays(checkout));
        next(checkout, HomeActivity.class);
        assertEquals(0, orders(server).size());
    }

    /** A delivery charge up by 10 % or more, or another subtotal, stops the order and shows the new summary. */
    @Test
    public void aChangedDeliveryChargeOrSubtotalStopsTheOrder() {
        signedIn();
        deliveryCart(1, 2);
        ActivityCartDetail checkout = checkout(2);
        chooseSlot(checkout);
        find(server, "Charges", "ChargeId", 3).addProperty("Amount", 6.99);
        click(checkout, R.id.btn_checkout);
        waitFor("the notice", () -> dialog(checkout, MessageInfoDialogue.class) != null);
        assertTrue(texts(dialog(checkout, MessageInfoDialogue.class).getView()).contains("The delivery charge has changed."));
        assertEquals("$6.99", checkout.cartResponse.getListCharge().get(1).getChargeAmountDisplay());
        dialog(checkout, MessageInfoDialogue.class).dismissAllowingStateLoss();

        find(server, "Products", "ProductId", 1).addProperty("Price", 26.99);
        click(checkout, R.id.btn_checkout);
        waitFor("the notice", () -> dialog(checkout, MessageInfoDialogue.class) != null);
        assertTrue(texts(dialog(checkout, MessageInfoDialogue.class).getView()).contains("The subtotal has changed."));
        assertEquals("$53.98", text(checkout, R.id.tv_sub_total_amt));
        assertEquals(0, orders(server).size());

        click(checkout, R.id.btn_checkout);
        waitFor("the order", () -> dialog(checkout, OrderSuccessDialogue.class) != null);
        assertEquals(1, orders(server).size());
    }

    @Test
    public void theBestCouponIsAppliedAndRemoved() {
        signedIn();
        putInCart(server, 2, 1);
        ActivityCartDetail checkout = checkout(1);
        click(checkout, R.id.tv_find_apply_code_text);
        waitFor("the remark", () -> dialog(checkout, RewardsPopUpDialogue.class) != null);
        assertTrue(texts(dialog(checkout, RewardsPopUpDialogue.class).getView()).contains("No coupon applies to this order yet."));
        assertEquals("No coupons available", text(checkout, R.id.tv_find_apply_code_text));

        putInCart(server, 1, 2, 2, 1);
        ActivityCartDetail again = checkout(1);
        click(again, R.id.tv_find_apply_code_text);
        waitFor("the coupon", () -> text(again, R.id.tv_find_apply_code_text).equals("Applied Coupon WINE10"));
        assertEquals("$15.50 WINE10", text(again, R.id.tv_total_savings_amt) + " " + str(find(server, "Carts", "UserId", 1), "CouponCode"));
        click(again, R.id.img_cancle_coupon);
        waitFor("no coupon", () -> text(again, R.id.tv_total_savings_amt).equals("$10.00"));
        assertEquals("", str(find(server, "Carts", "UserId", 1), "CouponCode"));
    }
}
