package com.galnevel.liquorworld.Product;

/**
 * Called with the quantity chosen in ProductDetailActivity's quantity popup.
 */
public interface ProdutCountInterface {
    void onSpinnerClicked(String countValue);
}
