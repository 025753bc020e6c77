/*
 * Holds a menu's English name and an enabled flag that defaults to true.
 */
package com.belvazo.hyhcore.menu

class MenuLabel(val enName: String, val enabled: Boolean = true)
