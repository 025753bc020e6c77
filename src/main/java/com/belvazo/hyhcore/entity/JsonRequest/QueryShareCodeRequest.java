/*
 * Holds a share sign and a lastupdate value set by the constructor; there are no setters or
 * getters.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class QueryShareCodeRequest {
    public QueryShareCodeRequest(String sharesign, int lastupdate) {
        this.sharesign = sharesign;
        this.lastupdate = lastupdate;
    }

    private String sharesign;
    private int lastupdate;
}
