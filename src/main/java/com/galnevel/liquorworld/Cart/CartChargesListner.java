package com.galnevel.liquorworld.Cart;

/**
 * Told by CartChargesAdapter when the "change" link of a charge row (the driver tip) is tapped.
 */
public interface CartChargesListner {
    void onChageSelected(int position);
}
