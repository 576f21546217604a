/*
 * Empty Serializable type with no fields, so Gson drops every key it reads into it.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders.DSP;

import java.io.Serializable;

public class DeliverySolutionResponse implements Serializable {
}
