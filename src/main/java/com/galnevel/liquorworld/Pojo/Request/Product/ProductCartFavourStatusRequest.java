/*
 * An empty Serializable type with no fields, so Gson writes it as {}.
 */
package com.galnevel.liquorworld.Pojo.Request.Product;

import java.io.Serializable;

public class ProductCartFavourStatusRequest implements Serializable {
}
