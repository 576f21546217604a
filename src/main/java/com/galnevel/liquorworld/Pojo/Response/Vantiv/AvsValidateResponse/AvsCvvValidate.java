/*
 * Holds one static string shared across the process; Java serialization skips static fields.
 */
package com.galnevel.liquorworld.Pojo.Response.Vantiv.AvsValidateResponse;

import java.io.Serializable;

public class AvsCvvValidate implements Serializable {

    public static String avsCvvValidateResponse;
}
