/*
 * Holds the integer resource ID of the application name string.
 */
package com.belvazo.viewlib;

public final class R$string {
    public static final int app_name = 2131820598;

    private R$string() {
    }
}
