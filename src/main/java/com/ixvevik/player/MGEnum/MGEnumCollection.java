package com.ixvevik.player.MGEnum;

/** Enumerations shared by the player's views. */
public class MGEnumCollection {
    /** The picture style: as decoded, more vivid, or softer. */
    public enum EMGViewDisplayStyle {
        MGViewDisplayStyleDefault, MGViewDisplayStyleGorgeous, MGViewDisplayStyleSoft
    }
}
