package com.belvazo.hyh.entity;

/**
 * The outcome of adding a friend as GameActivity hands it to the game page's script (JSON).
 */
public class ModifyFriendResponse {
    private int errorcode;
    private String errormsg;

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }
}
