/*
 * Holds six int constants for XML names, in ascending order with a step of four after
 * hyh_keyboard. The class is final with a private constructor, so its fields are used only
 * statically.
 */
package com.belvazo.hyhsecurity;

public final class R$xml {
  public static final int hyh_keyboard = 2132017154;

  public static final int secure_keypad = 2132017158;

  public static final int standalone_badge = 2132017159;

  public static final int standalone_badge_gravity_bottom_end = 2132017160;

  public static final int standalone_badge_gravity_bottom_start = 2132017161;

  public static final int standalone_badge_gravity_top_start = 2132017162;

  private R$xml() {}
}
