/*
 * Maps six XML resource names to fixed int identifiers, rising from 2132017154; the final class
 * and its private constructor leave only static reads.
 */
package com.belvazo.hyhcommon;

public final class R$xml {
    public static final int hyh_keyboard = 2132017154;
    public static final int secure_keypad = 2132017158;
    public static final int standalone_badge = 2132017159;
    public static final int standalone_badge_gravity_bottom_end = 2132017160;
    public static final int standalone_badge_gravity_bottom_start = 2132017161;
    public static final int standalone_badge_gravity_top_start = 2132017162;
    private R$xml() {}
}
