/*
 * Declares no fields, so Gson reading any JSON into it keeps nothing.
 */
package com.galnevel.liquorworld.Pojo.Request.Vantiv;

import java.io.Serializable;

public class TrackVantivResponse implements Serializable {
}
