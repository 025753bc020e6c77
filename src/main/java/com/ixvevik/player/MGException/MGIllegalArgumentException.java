package com.ixvevik.player.MGException;

/** A player setting given a value outside its range (Dolby indexes, gains, switches). */
public class MGIllegalArgumentException extends Exception {
    public MGIllegalArgumentException(String message) {
        super(message);
    }
}
