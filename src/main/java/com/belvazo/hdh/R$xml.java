/*
 * Maps XML resource names to Android resource IDs, all under prefix 0x7f14; each field is a
 * compile-time constant, and the private constructor blocks instances.
 */
package com.belvazo.hdh;

public final class R$xml {
  public static final int hyh_keyboard = 0x7f140002;

  public static final int secure_keypad = 0x7f140006;

  public static final int standalone_badge = 0x7f140007;

  public static final int standalone_badge_gravity_bottom_end = 0x7f140008;

  public static final int standalone_badge_gravity_bottom_start = 0x7f140009;

  public static final int standalone_badge_gravity_top_start = 0x7f14000a;

  private R$xml() {
  }
}
