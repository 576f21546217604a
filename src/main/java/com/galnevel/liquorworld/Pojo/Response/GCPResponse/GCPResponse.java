/*
 * Without annotations, Gson binds the one field from the JSON key "GCPKey".
 */
package com.galnevel.liquorworld.Pojo.Response.GCPResponse;

public class GCPResponse {

    private String GCPKey;

    public String getGCPKey() {
        return GCPKey;
    }

    public void setGCPKey(String GCPKey) {
        this.GCPKey = GCPKey;
    }
}
