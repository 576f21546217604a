/*
 * Empty Serializable type, so Gson parses any JSON object into it and keeps none of its keys.
 */
package com.galnevel.liquorworld.Pojo.Response.Payments;

import java.io.Serializable;

public class PaymentInsertResponse implements Serializable {
}
