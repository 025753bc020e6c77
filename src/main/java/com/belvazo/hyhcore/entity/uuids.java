/*
 * Holds one String and one int with plain getters and void setters; they start as null and 0.
 */
package com.belvazo.hyhcore.entity;

public class uuids {
    String d1;
    int d2;

    public String getD1() {
        return d1;
    }

    public int getD2() {
        return d2;
    }

    public void setD1(String d1) {
        this.d1 = d1;
    }

    public void setD2(int d2) {
        this.d2 = d2;
    }
}
