/*
 * Holds integer resource IDs for the custom view attributes that the styleable arrays group.
 */
package com.belvazo.viewlib;

public final class R$attr {
    public static final int initLayout = 2130968956;
    public static final int initWithLoading = 2130968957;
    public static final int onFailedLayout = 2130969139;
    public static final int onTickText = 2130969140;
    public static final int onTickTextColor = 2130969141;
    public static final int resetOnComplete = 2130969199;

    /**
     * The private constructor stops instantiation; only the constants are used.
     */
    private R$attr() {
    }
}
