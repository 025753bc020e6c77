package com.belvazo.hyhhome;

/**
 * Binding variable ids of home's data-binding layouts (normally written by the data-binding
 * compiler): the same numbers the binding classes take through HomeConstants.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int productSet = 2;
}
