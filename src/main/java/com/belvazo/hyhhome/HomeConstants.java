package com.belvazo.hyhhome;

/**
 * Set in a static block, so these are not compile-time constants and cannot be switch case labels.
 */
public class HomeConstants {
    public static final int TYPE_FIRST;
    public static final int TYPE_SECOND;

    static {
        TYPE_FIRST = 1;
        TYPE_SECOND = 2;
    }
}
