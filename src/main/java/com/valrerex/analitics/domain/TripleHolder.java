/*
 * Mutable holder for three strings, first, second and third, with plain getters and setters and no
 * checks. Slots that were never set read as null.
 */
package com.valrerex.analitics.domain;

/**
 * desc: triple data holder
 */
public class TripleHolder {
    public String getThird() {
        return third;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setSecond(String second) {
        this.second = second;
    }

    public void setThird(String third) {
        this.third = third;
    }

    private String first;
    private String second;
    private String third;
}
