/*
 * Callback through which a sequence overlay reports that it has finished.
 */
package com.ixvevik.player.view;

public interface LogoCompleteListener {
    void onLogoComplete(SequenceOverlay logo);
}
