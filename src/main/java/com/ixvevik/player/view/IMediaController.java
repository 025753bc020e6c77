package com.ixvevik.player.view;

import android.view.View;
import android.widget.MediaController;

/** A playback controller bar attached to a video view. */
public interface IMediaController {
    void hide();

    boolean isShowing();

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void show();

    void show(int timeout);
}
