/*
 * Empty Serializable type, so Gson ignores every key of a reply parsed into it.
 */
package com.galnevel.liquorworld.Pojo.Response.Login;

import java.io.Serializable;

public class LogoutResponse implements Serializable {
}
