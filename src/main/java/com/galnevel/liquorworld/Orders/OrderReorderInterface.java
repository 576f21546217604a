package com.galnevel.liquorworld.Orders;

/**
 * Implemented by the screen that holds the orders list; OrdersAdapter calls it when a row's
 * reorder button is tapped.
 */
public interface OrderReorderInterface {
    void orrderReoreder(String orderId);
}
