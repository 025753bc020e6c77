/*
 * Player listener that turns a player's prepare or error outcome into at most one key response for
 * an MGDRM cache-key listener, then releases the player. A prepare with positive video width and
 * height reports (0, 0). An error reports -1 with the extra code as the reason. Every other
 * callback does nothing, and the boolean ones return false.
 */
package com.ixvevik.player;

import com.ixvevik.player.view.MGTimedText;

final class MGDRM$1 implements IMGPlayerListener {
  final MGDRM.IMGDRMCacheKeyListener listener;

  MGDRM$1(MGDRM.IMGDRMCacheKeyListener listener) {
    this.listener = listener;
  }

  @Override
  public void onPrepared(IMGPlayer iMgPlayer) {
      // A prepare with zero width or height gives the listener no response at all, though the
      // player is still released below.
      if (iMgPlayer.getVideoWidth() > 0 && iMgPlayer.getVideoHeight() > 0) {
          if (this.listener != null) {
              this.listener.onKeyResponse(0, 0);
          }
      }
      // The player is released after each prepare, so this listener serves a single prepare
      // attempt.
      MGDRM.releasePlayer(iMgPlayer);
  }

  @Override
  public void onVideoSizeChanged(IMGPlayer iMgPlayer, int i, int i1, int i2, int i3) {

  }

  @Override
  public void onCompletion(IMGPlayer iMgPlayer, int i) {

  }

  @Override
  public void onAIInfo(IMGPlayer iMgPlayer, int i, String s) {

  }

  @Override
  public void onSeekComplete(IMGPlayer iMgPlayer) {

  }

  @Override
  public void onPreCompletion(IMGPlayer iMgPlayer) {

  }

  @Override
  public void onPlayPercent(IMGPlayer iMgPlayer, int i) {

  }

  @Override
  public boolean onInfo(IMGPlayer iMgPlayer, int i, int i1) {
    return false;
  }

  @Override
  public boolean onBitrateChangeReq(IMGPlayer iMgPlayer, int width, int bitrate) {
    return false;
  }

  @Override
  public void onBufferingUpdate(IMGPlayer iMgPlayer, int i) {

  }

  @Override
  public void onAudioRenderDataCallback(IMGPlayer iMgPlayer, byte[] params) {

  }

  @Override
  public boolean dataCallback(IMGPlayer iMgPlayer, int type, int frameLen, byte[] frameData) {
    return false;
  }

  @Override
  public void onTimedText(IMGPlayer iMgPlayer, MGTimedText timedText) {
  }

  @Override
  public boolean onError(IMGPlayer iMgPlayer, int i, int i1) {
      if (this.listener != null) {
          // Only the extra value is passed on; the what code of the error is dropped.
          this.listener.onKeyResponse(-1, i1);
      }
      MGDRM.releasePlayer(iMgPlayer);
      return false;
  }
}
