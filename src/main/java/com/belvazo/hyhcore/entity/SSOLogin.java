/*
 * Holds a login result of four values: an ssosingle string and the ints lastupdate, sidvalid and
 * ERRORCODE, each read and written through plain accessors.
 */
package com.belvazo.hyhcore.entity;

public class SSOLogin {
    private String ssosingle ;
    private int lastupdate ;
    private int sidvalid ;
    /**
     * Reads 0 until set, so an unset ERRORCODE cannot be told apart from an explicit 0.
     */
    private int ERRORCODE ;

    public int getERRORCODE() {
        return ERRORCODE;
    }

    public int getLastupdate() {
        return lastupdate;
    }

    public int getSidvalid() {
        return sidvalid;
    }

    public String getSsosingle() {
        return ssosingle;
    }

    public void setERRORCODE(int ERRORCODE) {
        this.ERRORCODE = ERRORCODE;
    }

    public void setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
    }

    public void setSidvalid(int sidvalid) {
        this.sidvalid = sidvalid;
    }

    public void setSsosingle(String ssosingle) {
        this.ssosingle = ssosingle;
    }
}
