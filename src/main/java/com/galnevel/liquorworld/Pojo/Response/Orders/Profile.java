/*
 * Empty Serializable type; any JSON object parses into it with every key ignored.
 */
package com.galnevel.liquorworld.Pojo.Response.Orders;

import java.io.Serializable;

public class Profile implements Serializable {
}
