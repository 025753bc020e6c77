package com.ixvevik.player.view;

import android.graphics.Rect;

/** One subtitle (timed text): its text and where it is shown. */
public class MGTimedText {
    private final Rect bounds;
    private final String text;

    public MGTimedText(Rect bounds, String text) {
        this.bounds = bounds;
        this.text = text;
    }

    public Rect getBounds() {
        return bounds;
    }

    public String getText() {
        return text;
    }
}
