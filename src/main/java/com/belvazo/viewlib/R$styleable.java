/*
 * Groups attribute IDs into styleable arrays, where each index constant gives that attribute's
 * position in its array.
 */
package com.belvazo.viewlib;

public final class R$styleable {
    public static final int CountdownButton_onTickText = 0;
    public static final int CountdownButton_onTickTextColor = 1;
    public static final int CountdownButton_resetOnComplete = 2;
    /**
     * Order must match the index constants above: for example, index 1 is onTickTextColor and
     * index 2 is resetOnComplete.
     */
    public static final int[] CountdownButton = {R$attr.onTickText, R$attr.onTickTextColor, R$attr.resetOnComplete};
    public static final int LoaderLayout_initLayout = 0;
    public static final int LoaderLayout_initWithLoading = 1;
    public static final int LoaderLayout_onFailedLayout = 2;
    public static final int[] LoaderLayout = {R$attr.initLayout, R$attr.initWithLoading, R$attr.onFailedLayout};

    private R$styleable() {
    }
}
