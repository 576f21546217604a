package com.galnevel.liquorworld.Cart;

import com.galnevel.liquorworld.Pojo.Response.Cart.Item;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The cart items whose stock changed: out of stock (quantity 0) or fewer available than ordered.
 * Passed whole to CartItemsQuantityDifferDialogue under "cart_difference".
 */
public class CartItemsDifferentsModel implements Serializable {

    private List<Item> cartItems = new ArrayList<>();

    public List<Item> getCartItems() {
        return cartItems;
    }

    public void setCartItems(List<Item> cartItems) {
        this.cartItems = cartItems;
    }
}
