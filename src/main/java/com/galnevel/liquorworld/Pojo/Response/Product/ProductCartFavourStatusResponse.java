/*
 * Empty Serializable type, so any JSON object parses into it with every key ignored.
 */
package com.galnevel.liquorworld.Pojo.Response.Product;

import java.io.Serializable;

public class ProductCartFavourStatusResponse implements Serializable {
}
