package com.galnevel.liquorworld.ShoppingCart;

import android.support.v7.widget.RecyclerView;

import com.galnevel.liquorworld.Cart.CartItemsQuantityDifferDialogue;
import com.galnevel.liquorworld.R;
import com.galnevel.liquorworld.StandInTest;
import com.galnevel.liquorworld.Utility.SignInAskActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;

import static com.galnevel.liquorworld.Shop.*;
import static org.junit.Assert.*;

public class CartTest extends StandInTest {

    private JsonArray saved() {
        return find(server, "Carts", "UserId", 1).getAsJsonArray("Items");
    }

    /** J29: the cart lists its products; "+" changes the quantity on the server and the row's total. */
    @Test
    public void changingAQuantityChangesTheCart() {
        signedIn();
        putInCart(server, 1, 2, 2, 1);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        RecyclerView list = cart.findViewById(R.id.rv_cartlist);
        waitFor("the cart", () -> row(list, 1) != null);
        assertEquals("Hillcrest Merlot", textOf(row(list, 1), R.id.tv_cart_product_name));
        assertEquals("Silver Ridge Cabernet Sauvignon $49.98", textOf(row(list, 0), R.id.tv_cart_product_name) + " " + textOf(row(list, 0), R.id.tv_cart_product_total));
        row(list, 0).findViewById(R.id.tv_cart_plus).performClick();
        waitFor("the new quantity", () -> "3".equals(textOf(row(list, 0), R.id.tv_cart_quantity)));
        assertEquals("$74.97", textOf(row(list, 0), R.id.tv_cart_product_total));
        assertEquals(3, saved().get(0).getAsJsonObject().get("Quantity").getAsInt());
    }

    /** J29: products whose stock fell below the quantity are told in the dialog, and the cart keeps what is left. */
    @Test
    public void stockBelowTheQuantityIsShown() {
        signedIn();
        putInCart(server, 1, 5, 2, 1);
        find(server, "Products", "ProductId", 1).addProperty("Inventory", 3);
        find(server, "Products", "ProductId", 2).addProperty("Inventory", 0);
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("the stock dialog", () -> dialog(cart, CartItemsQuantityDifferDialogue.class) != null);
        String told = texts(dialog(cart, CartItemsQuantityDifferDialogue.class).getView());
        assertTrue(told, told.contains("Silver Ridge Cabernet Sauvignon") && told.contains("Hillcrest Merlot\nOut of stock"));
        RecyclerView list = cart.findViewById(R.id.rv_cartlist);
        waitFor("the row", () -> row(list, 0) != null);
        assertEquals("3 1", textOf(row(list, 0), R.id.tv_cart_quantity) + " " + list.getAdapter().getItemCount());
        assertEquals("[{\"ProductId\":1,\"Quantity\":3}]", saved().toString());
    }

    /** A guest's cart asks to sign in before checkout. */
    @Test
    public void guestsAreAskedToSignInAtCheckout() {
        signedIn("", "");
        find(server, "Carts", "UserId", 0).add("Items", putInCart(server, 3, 1).getAsJsonArray("Items"));
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        waitFor("the cart", () -> row((RecyclerView) cart.findViewById(R.id.rv_cartlist), 0) != null);
        click(cart, R.id.btn_delivery);
        next(cart, SignInAskActivity.class);
    }
}
