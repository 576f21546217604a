/*
 * Field-less Serializable type, so Gson discards every key of the JSON it parses into it.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders;

import java.io.Serializable;

public class OrderReorderResponse implements Serializable {
}
