package com.galnevel.liquorworld.ShoppingCart;

/**
 * Told by CartAdapter when a row's quantity is changed: the row position and the new quantity.
 * ShoppingCartActivity sends the changed cart to Cart/CartUpdate.
 */
public interface CartUpdateListner {
    void onCartCOuntUpdate(int pos, int quanty);
}
