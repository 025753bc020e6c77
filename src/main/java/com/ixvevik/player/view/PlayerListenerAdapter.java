/*
 * Forwards every player callback to an optional delegate listener and supplies fixed return values
 * of its own. A subclass inherits these forwarding bodies for any callback it does not override.
 * When no delegate is set, the callbacks do nothing beyond returning their defaults, and onInfo
 * also logs the info codes it recognises.
 */
package com.ixvevik.player.view;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.IMGPlayerListener;

public abstract class PlayerListenerAdapter implements IMGPlayerListener {
	private String TAG = "PlayerListener";
	/**
	 * Optional and replaceable at any time; null means the callbacks only return their defaults.
	 * Its return values are never used.
	 */
	private IMGPlayerListener delegate = null;

	public void setDelegate(IMGPlayerListener delegate) {
		this.delegate = delegate;
	}

	/**
	 * Returns false whatever the delegate answers.
	 */
	@Override
	public boolean dataCallback(IMGPlayer player, int type, int size, byte[] data) {
		if (delegate != null)
			delegate.dataCallback(player, type, size, data);
		return false;
	}

	@Override
	public void onAIInfo(IMGPlayer player, int type, String msg) {
		if (delegate != null)
			delegate.onAIInfo(player, type, msg);
	}

	@Override
	public void onAudioRenderDataCallback(IMGPlayer player, byte[] data) {
		if (delegate != null)
			delegate.onAudioRenderDataCallback(player, data);
	}

	/**
	 * Returns false whatever the delegate answers.
	 */
	@Override
	public boolean onBitrateChangeReq(IMGPlayer player, int arg1, int arg2) {
		if (delegate != null)
			delegate.onBitrateChangeReq(player, arg1, arg2);
		return false;
	}

	@Override
	public void onBufferingUpdate(IMGPlayer player, int percent) {
		if (delegate != null)
			delegate.onBufferingUpdate(player, percent);
	}

	@Override
	public void onCompletion(IMGPlayer player, int type) {
		if (delegate != null)
			delegate.onCompletion(player, type);
	}

	/**
	 * Reports the error as handled by returning true, whether a delegate exists or not and
	 * whatever it returns.
	 */
	@Override
	public boolean onError(IMGPlayer player, int what, int extra) {
		if (delegate != null)
			delegate.onError(player, what, extra);
		return true;
	}

	/**
	 * The delegate sees every code, including unknown ones; logging runs afterwards and only for
	 * the listed codes, and both paths return false.
	 */
	@Override
	public boolean onInfo(IMGPlayer player, int what, int extra) {
		if (delegate != null)
			delegate.onInfo(player, what, extra);

		switch (what) {
		case IMGPlayer.MEDIA_INFO_AUDIO_RENDERING_START:
			MGLog.i(TAG, "MEDIA_INFO_AUDIO_RENDERING_START:");
			break;
		case IMGPlayer.MEDIA_INFO_BAD_INTERLEAVING:
			MGLog.i(TAG, "MEDIA_INFO_BAD_INTERLEAVING:");
			break;
		case IMGPlayer.MEDIA_INFO_BUFFERING_END:
			MGLog.i(TAG, "MEDIA_INFO_BUFFERING_END:");
			break;
		case IMGPlayer.MEDIA_INFO_BUFFERING_START:
			MGLog.i(TAG, "MEDIA_INFO_BUFFERING_START:");
			break;
		case IMGPlayer.MEDIA_INFO_METADATA_UPDATE:
			MGLog.i(TAG, "MEDIA_INFO_METADATA_UPDATE:");
			break;
		// The bandwidth, DNS, redirect and hit codes carry their detail in extra, so it is logged
		// with them.
		case IMGPlayer.MEDIA_INFO_NETWORK_BANDWIDTH:
			MGLog.i(TAG, "MEDIA_INFO_NETWORK_BANDWIDTH: " + extra);
			break;
		case IMGPlayer.MEDIA_INFO_NOT_SEEKABLE:
			MGLog.i(TAG, "MEDIA_INFO_NOT_SEEKABLE:");
			break;
		case IMGPlayer.MEDIA_INFO_SUBTITLE_TIMED_OUT:
			MGLog.i(TAG, "MEDIA_INFO_SUBTITLE_TIMED_OUT:");
			break;
		case IMGPlayer.MEDIA_INFO_UNSUPPORTED_SUBTITLE:
			MGLog.i(TAG, "MEDIA_INFO_UNSUPPORTED_SUBTITLE:");
			break;
		case IMGPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
			MGLog.i(TAG, "MEDIA_INFO_VIDEO_TRACK_LAGGING:");
			break;
		case IMGPlayer.MEDIA_INFO_CONNEC_DNS:
			MGLog.i(TAG, "MEDIA_INFO_CONNEC_DNS: " + extra);
			break;
		case IMGPlayer.MEDIA_INFO_CONNEC_REDIRECT:
			MGLog.i(TAG, "MEDIA_INFO_CONNEC_REDIRECT " + extra);
			break;
		case IMGPlayer.MEDIA_INFO_CONNEC_HIT:
			MGLog.i(TAG, "MEDIA_INFO_CONNEC_HIT " + extra);
			break;
		default:
			return false;
		}
		return false;
	}

	@Override
	public void onPlayPercent(IMGPlayer player, int percent) {
		if (delegate != null)
			delegate.onPlayPercent(player, percent);

	}

	@Override
	public void onPrepared(IMGPlayer player) {
		if (delegate != null)
			delegate.onPrepared(player);
	}

	@Override
	public void onSeekComplete(IMGPlayer player) {
		if (delegate != null)
			delegate.onSeekComplete(player);
	}

	@Override
	public void onTimedText(IMGPlayer player, MGTimedText text) {
		if (delegate != null)
			delegate.onTimedText(player, text);

	}

	@Override
	public void onVideoSizeChanged(IMGPlayer player, int width, int height, int sarNumerator, int sarDenominator) {
		if (delegate != null)
			delegate.onVideoSizeChanged(player, width, height, sarNumerator, sarDenominator);

	}

}
