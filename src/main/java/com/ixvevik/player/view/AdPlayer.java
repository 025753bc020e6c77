/*
 * Plays a queue of ads over a main video view, using two player slots in turn so one ad can play
 * while the next one prepares. After initAd has reset the slots and placed a render view inside
 * the ad container, setAd or setAdList append items and prepare up to two of them. The ad player
 * listener moves playback forward: onPrepared starts the current slot, onCompletion and onError
 * call playNext, which swaps slots and refills the freed one. The render callback tracks the
 * surface, and setSurface attaches it to the current slot's player before adViewDisplay hides the
 * main video. showMainVideo, skipAd or deInitAd end the run and hand playback back to the main
 * view.
 */
package com.ixvevik.player.view;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.view.Gravity;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.IMGPlayerListener;
import com.ixvevik.player.MGMediaFactory;
import com.ixvevik.player.MGMediaPlayer;
import com.ixvevik.player.playerConfig.MGPlayerConfig;

import java.util.ArrayList;
import java.util.List;

/*
 * Plays the ads in turn on two alternating players.
 * invoke initAd at first to init the video view or surface view.
 * invoke deInitAd at last to free video view or surface view.
 */
@Deprecated
public class AdPlayer {
	private static final String TAG = "AdPlayer";
	/**
	 * These local states share mAdPlayerState with IMGPlayer's STATE_PAUSED, STATE_PLAYING,
	 * STATE_ERROR and STATE_PLAYBACK_COMPLETED; isTerminalState treats idle, error and completed
	 * as a slot that is free to reuse.
	 */
	private static final int STATE_IDLE = 0;
	private static final int STATE_PREPARING = 1;
	private static final int STATE_PREPARED = 2;
	private static final int AD_PLAYER_COUNT = 2;

	private Context mContext = null;
	private IMGPlayer[] mAdPlayer = new IMGPlayer[AD_PLAYER_COUNT];// 片头
	/**
	 * Holds one state per slot, kept in step with mAdPlayer; every release sets the slot back to
	 * STATE_IDLE.
	 */
	private int[] mAdPlayerState = new int[AD_PLAYER_COUNT];
	/**
	 * Items stay in the queue as they play, so getCurAdNum can find the position of the current
	 * one; only skipAd and deInitAd clear it.
	 */
	private List<AdItem> mAdList = new ArrayList<AdItem>();
	/**
	 * Index in mAdList of the item most recently given to prepareAd. -1 means none yet, so
	 * prepareFirst begins at item 0, and loop mode sets it back to -1 to wrap around.
	 */
	private int mAdListIndex = -1;
	/**
	 * The slot that start, pause and the getters act on. After initAdPlayer, mAdPlayerNextIndex is
	 * always the other slot, and playNext swaps the two.
	 */
	private int mAdPlayerCurrentIndex = 0;
	private int mAdPlayerNextIndex = 0;
	private MGBaseVideoView mVideoView = null;
	private MGBaseVideoView mAdVideoView = null;
	private IMGPlayerListener mPlayerListener = null;
	private boolean mIsLoop = false;
	private boolean mIsAdInited = false;
	/**
	 * Set by showMainVideo, skipAd and deInitAd, and cleared by setAd and setAdList. onCompletion
	 * and onError use it to choose between playing on and reporting the end to mPlayerListener.
	 */
	private boolean mIsAdComplete = false;
	/**
	 * Set when the surface goes away or a prepared player is waiting for one; onSurfaceResized
	 * then clears it and calls start().
	 */
	private boolean mIsSurfaceDestroyed = false;
	private VideoViewApi mAdRenderView = null;
	private Surface mAdSurface = null;
	private VideoViewApi.SurfaceHost mAdSurfaceHolder = null;
	private MGVideoView.MGRenderMode mRenderMode = MGVideoView.MGRenderMode.MG_TEXTURE_VIEW;
	private int mAspectRatio = 0;
	private int mVideoRotation=0;
	/**
	 * Kept so adViewDisplay can reapply it each time a new player starts, because every ad gets a
	 * fresh player.
	 */
	private float volume=1.0f;
	
	/**
	 * Both callbacks first compare the holder's view with mAdRenderView, so events from a render
	 * view that initAdRenderView has replaced are dropped.
	 */
	private VideoViewApi.RenderCallback mRenderViewCallback = new VideoViewApi.RenderCallback() {

		@Override
		public void onSurfaceResized(VideoViewApi.SurfaceHost holder, int width, int height) {
			MGLog.i(TAG, "onSurfaceCreated: holder = " + holder + ", width = " + width + ", height = " + height);
			if (holder.getVideoView() != mAdRenderView) {
				MGLog.e(TAG, "onSurfaceCreated: unmatched render callback.");
				return;
			}
			// Stored so setSurface can build a Surface from it later.
			mAdSurfaceHolder = holder;

			// A start that found no surface set this flag, so playback resumes here as soon as a
			// holder exists.
			if (mIsSurfaceDestroyed) {
				mIsSurfaceDestroyed = false;
				MGLog.e(TAG, "onSurfaceCreated: start to play when surface is destroyed.");
				start();
			}
		}

		@Override
		public void onSurfaceReady(VideoViewApi.SurfaceHost holder) {
			MGLog.i(TAG, "onSurfaceDestroyed: holder = " + holder);
			if (holder.getVideoView() != mAdRenderView) {
				MGLog.e(TAG, "onSurfaceDestroyed: unmatched render callback\n");
				return;
			}

			// ad player no stop or hide when surfaceDestroyed
			mIsSurfaceDestroyed = true;

			// Clearing the cached Surface as well forces setSurface to build a new one from the
			// next holder instead of reusing a dead one.
			mAdSurfaceHolder = null;
			mAdSurface = null;
		}

		@Override
		public void onSurfaceFormatChanged(VideoViewApi.SurfaceHost holder, int format, int w, int h) {
			MGLog.i(TAG, "onSurfaceChanged: holder = " + holder + ", format = " + format + ", w = " + w + ", h = " + h);
		}
	};

	@Deprecated
	public AdPlayer(Context context, MGBaseVideoView videoView, MGBaseVideoView adContainer) {
		// Keeps only the application context, which the render views and the player factory use.
		mContext = context.getApplicationContext();
		mVideoView = videoView;
		mAdVideoView = adContainer;
	}

	@Deprecated
	public void initAd() {
		MGLog.d(TAG, "initAd");
		// Repeated calls do nothing until deInitAd clears the flag, so the slots and the render
		// view are built once per init.
		if (mIsAdInited == false) {
			initAdPlayer();
			initAdRenderView();
			mIsAdInited = true;
		}
	}

	@Deprecated
	public void setVolume(float volume){
		// Applies the value to the current player only; the stored copy reaches later players
		// through adViewDisplay.
		if (mAdPlayer[mAdPlayerCurrentIndex] != null) {
			mAdPlayer[mAdPlayerCurrentIndex].setVolume(volume, volume);
		}
		this.volume = volume;
	}
	
	@Deprecated
	public void setAspectRatio(int aspectRatio) {
		// Stored as well, so setAdRenderView applies it to a render view built later.
		this.mAspectRatio = aspectRatio;
		if (mAdRenderView != null) {
			mAdRenderView.setAspectRatio(aspectRatio);
		}
	}

	@Deprecated
	public void setPlayerListener(IMGPlayerListener listener) {
		mPlayerListener = listener;
	}

	@Deprecated
	public void setRenderMode(MGVideoView.MGRenderMode renderMode) {
		// Takes effect for the render view the next time initAdRenderView runs, while setSurface
		// and adViewDisplay read the mode on every call.
		this.mRenderMode = renderMode;
	}

	@Deprecated
	public synchronized void setAd(String path, MGPlayerConfig config) {
		MGLog.d(TAG, "setAd: mIsAdInited = " + mIsAdInited + ", path = " + path);

		// Ads added before initAd, or while the main view reports isLogoSwitching, are dropped
		// without notice.
		if (!mIsAdInited) {
			return;
		}

		if (mVideoView != null && mVideoView.isLogoSwitching()) {
			MGLog.e(TAG, "setAd: mVideoView is null or isPreEndOfStream");
			return;
		}

		if (mIsAdComplete == true) {
			mIsAdComplete = false;
		}

		if (mAdList != null) {
			AdItem aditem = new AdItem();
			// A null config falls back to a default MGPlayerConfig.
			if (config == null) {
				config = new MGPlayerConfig();
			}
			aditem.setConfig(config);
			aditem.setPath(path);
			mAdList.add(aditem);
		}

		// Example: on an empty queue, adding A makes prepareFirst load A into slot 0 while
		// prepareNext stops at the end of the list. Adding B then skips prepareFirst, and
		// prepareNext finds slot 1 idle and loads B into it.
		prepareFirst();
		prepareNext();
	}

	@Deprecated
	public void setAdList(List<String> pathList, List<MGPlayerConfig> configList) {
		MGLog.d(TAG, "setAdList: mIsAdInited = " + mIsAdInited + ", path = " + pathList + ", configList = " + configList);

		if (!mIsAdInited) {
			return;
		}

		if (mVideoView != null && mVideoView.isLogoSwitching()) {
			MGLog.e(TAG, "setAdList: mVideoView is null or isPreEndOfStream");
			return;
		}

		if (mIsAdComplete == true) {
			mIsAdComplete = false;
		}

		if (mAdList != null) {
			for (int i = 0; i < pathList.size(); i++) {
				String path = pathList.get(i);
				MGPlayerConfig config;
				if (configList != null && configList.get(i) != null) {
					config = configList.get(i);
				} else {
					config = new MGPlayerConfig();
				}
				AdItem aditem = new AdItem();
				aditem.setConfig(config);
				aditem.setPath(path);
				mAdList.add(aditem);
			}
		}

		prepareFirst();
		prepareNext();
	}

	@Deprecated
	public void setLoop(boolean isLoop) {
		MGLog.d(TAG, "setLoop: " + isLoop);
		mIsLoop = isLoop;
	}

	@Deprecated
	public synchronized void skipAd() {
		MGLog.d(TAG, "skipAd");
		// Becomes true only if some slot held a player, so the main video is shown again only when
		// an ad was actually loaded.
		boolean isPrepared = false;
		mIsAdComplete = true;
		if (mAdList != null) {
			mAdList.clear();
			mAdListIndex = -1;
		}
		// Stops and releases both slots, including the one still preparing, so no later callback
		// from them is matched to a slot.
		for (int i = 0; i < AD_PLAYER_COUNT; i++) {
			if (mAdPlayer[i] != null) {
				mAdPlayer[i].stop();
				mAdPlayer[i].reset();
				mAdPlayer[i].release();
				mAdPlayer[i] = null;
				isPrepared = true;
			}
			mAdPlayerState[i] = STATE_IDLE;
		}

		if (isPrepared) {
			showMainVideo();
		}
	}

	@Deprecated
	public void setVideoRotation(int videoRotation){
		// Stored so that a render view built later picks up the same rotation.
		this.mVideoRotation=videoRotation;
		if (mAdRenderView != null) {
			mAdRenderView.setVideoRotation(videoRotation);
		}
	}
	
	@Deprecated
	public synchronized void deInitAd() {
		MGLog.i(TAG, "deInitAd----------->start");
		// Does the same teardown as skipAd, then removes the ad container from the main view.
		// mAdRenderView is kept, and the next initAd clears it.
		if (mIsAdInited) {
			mIsAdComplete = true;
			mIsAdInited = false;
			if (mAdList != null) {
				mAdList.clear();
				mAdListIndex = -1;
			}
			for (int i = 0; i < AD_PLAYER_COUNT; i++) {
				if (mAdPlayer[i] != null) {
					mAdPlayer[i].stop();
					mAdPlayer[i].reset();
					mAdPlayer[i].release();
					mAdPlayer[i] = null;
				}
				mAdPlayerState[i] = STATE_IDLE;
			}
			if (mVideoView != null && mAdVideoView != null) {
				mVideoView.removeView(mAdVideoView);
			}
		}
		MGLog.i(TAG, "deInitAd----------->end");
	}
	
	@Deprecated
	public void start() {
		MGLog.i(TAG, "start: mAdPlayerCurrentIndex = " + mAdPlayerCurrentIndex);
		// setSurface fails when there is no surface yet or no current player; in that case nothing
		// is shown, and a flagged start runs later from onSurfaceResized.
		if (setSurface()) {
			adViewDisplay();
		} else {
			MGLog.i(TAG, "start: setSurface failure");
		}
	}

	@Deprecated
	public void pause() {
		MGLog.i(TAG, "pause: mAdPlayerCurrentIndex =  " + mAdPlayerCurrentIndex);
		// Only a player that is actually playing is paused. Recording STATE_PAUSED lets
		// isCurrentReady accept the slot, so a later start() resumes it.
		if (mAdPlayer[mAdPlayerCurrentIndex] != null) {
			if (mAdPlayer[mAdPlayerCurrentIndex].isPlaying()) {
				MGLog.i(TAG, "pause: ad index " + mAdPlayerCurrentIndex + " pause");
				mAdPlayer[mAdPlayerCurrentIndex].pause();
				mAdPlayerState[mAdPlayerCurrentIndex] = IMGPlayer.STATE_PAUSED; // paused
			}
		}
	}

	@Deprecated
	public int getDuration() {
		// Returns -1 when the current slot is empty, for example between ads or after the run has
		// ended.
		int duration = -1;
		if (mAdPlayer[mAdPlayerCurrentIndex] != null) {
			duration = (int) mAdPlayer[mAdPlayerCurrentIndex].getDuration();
		}
		return duration;
	}

	@Deprecated
	public int getCurrentPosition() {
		int position = -1;
		if (mAdPlayer[mAdPlayerCurrentIndex] != null) {
			position = (int) mAdPlayer[mAdPlayerCurrentIndex].getCurrentPosition();
		}
		return position;
	}

	@Deprecated
	public int getBufferingPercentage() {
		// An empty slot reports 100 percent, so callers see nothing left to buffer.
		int percent = 100;
		if (mAdPlayer[mAdPlayerCurrentIndex] != null) {
			percent = mAdPlayer[mAdPlayerCurrentIndex].getBufferingPercentage();
		}
		return percent;
	}

	@Deprecated
	public boolean isAdPlaying() {
		// Reads the recorded state, not the player, so it changes only when adViewDisplay, pause
		// or a callback updates the state.
		return mAdPlayerState[mAdPlayerCurrentIndex] == IMGPlayer.STATE_PLAYING; // started
	}

	@Deprecated
	public boolean hasActiveAd() {
		// True while either slot is preparing, prepared, playing or paused.
		return getActiveAdCount() == 0 ? false : true;
	}

	@Deprecated
	public int getCurAdNum() {
		int index = 0;
		String path;
		if (mAdPlayer[mAdPlayerCurrentIndex] != null && mAdList != null) {
			path = mAdPlayer[mAdPlayerCurrentIndex].getDataSource();
		} else {
			return index;
		}

		if (path == null) {
			return index;
		}

		MGLog.d(TAG, "getCurAdNum: url = " + path);

		// Returns the 1-based position of the first item whose path equals the player's data
		// source, or 0 if none matches. Example: with the queue A, B, A playing its third item,
		// the result is 1.
		for (int i = 0; i < mAdList.size(); i++) {
			if (path.equals(mAdList.get(i).getPath())) {
				index = i + 1;
				MGLog.d(TAG, "getCurAdNum: index = " + index);
				break;
			}
		}

		return index;
	}

	/**
	 * Frees the slot that finished or failed. If it was the current slot, playback moves to the
	 * other slot when that slot is still live. Either way prepareNext then loads the following
	 * item into a free slot.
	 */
	private void playNext(int index) {

		MGLog.d(TAG, "playNext: index = " + index);

		releaseAd(index);

		if (index == mAdPlayerCurrentIndex) {
			// A live next slot that is still preparing becomes current without starting here;
			// onPrepared starts it once it is ready, because it is current by then.
			if (isTerminalState(mAdPlayerState[mAdPlayerNextIndex]) == false) {
				MGLog.d(TAG, "playNext: mAdPlayerNextIndex = " + mAdPlayerNextIndex);
				mAdPlayerCurrentIndex = mAdPlayerNextIndex;
				mAdPlayerNextIndex = (mAdPlayerNextIndex + 1) % AD_PLAYER_COUNT;

				if (isCurrentReady()) {
					start();
				}
			} else {
				// In loop mode the main video stays hidden, and prepareNext loads the wrapped item
				// into the freed current slot, where onPrepared starts it. Example: queue A, B
				// with A playing and slot 1 errored leads to slot 0 reloading item 0.
				if (mIsLoop == false) {
					showMainVideo();
				}
			}
		}

		// Also runs when the other slot ended, so its failed item is replaced by the next one in
		// the queue.
		prepareNext();
	}

	private void releaseAd(int index) {
		MGLog.d(TAG, "releaseAd: index = " + index + ", mAdPlayer[index] = " + mAdPlayer[index]);
		// stop, reset and release run in that order, and the slot is nulled so that later
		// callbacks from the old player match no slot.
		if (mAdPlayer[index] != null) {
			mAdPlayer[index].stop();
			mAdPlayer[index].reset();
			mAdPlayer[index].release();
			mAdPlayer[index] = null;
			mAdPlayerState[index] = STATE_IDLE;
		}
	}

	private IMGPlayerListener mAdPlayerListener = new IMGPlayerListener() {

		@Override
		public void onPrepared(IMGPlayer mp) {
			MGLog.d(TAG, "onPrepared: mp = " + mp);
			int index = 0;
			// Callbacks are matched to a slot by identity; a player that has already been released
			// matches none and is ignored.
			for (index = 0; index < AD_PLAYER_COUNT; index++) {
				if (mp == mAdPlayer[index]) {
					break;
				}
			}
			if (index >= AD_PLAYER_COUNT) {
				return;
			}
			MGLog.d(TAG, "onPrepared: index = " + index);
			mAdPlayerState[index] = STATE_PREPARED;
			// A prepared next slot only records PREPARED and waits until playNext makes it
			// current. mPlayerListener hears onPrepared only for the current slot.
			if (index == mAdPlayerCurrentIndex) {
				start();
				if (mPlayerListener != null) {
					MGLog.d(TAG, "callback----->onPrepared: mp = " + mp);
					mPlayerListener.onPrepared(mp);
				} 
			}
		}

		@Override
		public void onCompletion(IMGPlayer mp, int extra) {
			MGLog.d(TAG, "onCompletion: mp = " + mp + ", extra = " + extra);
			int index = 0;
			for (index = 0; index < AD_PLAYER_COUNT; index++) {
				if (mp == mAdPlayer[index]) {
					break;
				}
			}
			if (index >= AD_PLAYER_COUNT) {
				return;
			}
			MGLog.d(TAG, "ad index:" + index + " onCompletion: mIsAdComplete = " + mIsAdComplete);
			// Example: A plays in slot 0 and B is prepared in slot 1. A's completion makes slot 1
			// current and starts it. B's completion then finds slot 0 idle, so showMainVideo runs
			// and sets mIsAdComplete.
			mAdPlayerState[index] = IMGPlayer.STATE_PLAYBACK_COMPLETED; // completed
			if (mIsAdComplete == false) {
				playNext(index);
			} else {
				showMainVideo();
			}

			// Checked after playNext on purpose, because showMainVideo inside it may just have set
			// the flag; mPlayerListener hears onCompletion once, when the run ends.
			if (mIsAdComplete == true && mPlayerListener != null) {
				MGLog.d(TAG, "callback----->onCompletion: all ad is completed");
				mPlayerListener.onCompletion(mp, extra);
			}
		}

		@Override
		public boolean onInfo(IMGPlayer mp, int what, int extra) {
			MGLog.d(TAG, "onInfo: mp = " + mp + ", what = " + what + ", extra = " + extra);
			if (mPlayerListener != null) {
				mPlayerListener.onInfo(mp, what, extra);
			}
			return false;
		}

		@Override
		public boolean onError(IMGPlayer mp, int what, int extra) {
			MGLog.d(TAG, "onError: mp = " + mp + ", what = " + what + ", extra = " + extra);
			boolean is_call_back = false;
			int index = 0;
			for (index = 0; index < AD_PLAYER_COUNT; index++) {
				if (mp == mAdPlayer[index]) {
					break;
				} else {
					continue;
				}
			}
			if (index >= AD_PLAYER_COUNT) {
				return true;
			}
			MGLog.d(TAG, "onError: mp = " + mp + ", index = " + index);
			mAdPlayerState[index] = IMGPlayer.STATE_ERROR; // error
			// network disconnected
			if (IMGPlayer.MG_MEDIA_ERROR_ENETUNREACH == what) {
				MGLog.d(TAG, "onError: release ad player when network is disconnected");
				releaseAd(index);
				// Steps the list index back so that the next prepareNext, which increments before
				// loading, loads this same item again. This branch schedules no prepareNext
				// itself.
				mAdListIndex--;
				// mPlayerListener hears the error only when the current slot is now empty, that
				// is, when the failing player was the one on screen.
				if (mAdPlayer[mAdPlayerCurrentIndex] == null) {
					is_call_back = true;
				}
			} else {
				MGLog.d(TAG, "onError: play next one");
				// Any other error skips the ad like a completion. mPlayerListener hears it only if
				// that skip ended the run.
				playNext(index);
				is_call_back = mIsAdComplete;
			}

			if (is_call_back && mPlayerListener != null) {
				MGLog.d(TAG, "callback: onError: mp = " + mp + ", what = " + what + ", extra = " + extra);
				mPlayerListener.onError(mp, what, extra);
			}

			return true;
		}

		@Override
		public void onPreCompletion(IMGPlayer mp) {
			MGLog.d(TAG, "onPreCompletion: mp = " + mp);
			// Treated as a completion with extra 0, so the next ad can start before the current
			// one reports its real end.
			onCompletion(mp, 0);
		}

		@Override
		public boolean dataCallback(IMGPlayer mp, int stream, int dataType, byte[] data) {
			MGLog.d(TAG, "dataCallback: mp = " + mp + ", what = " + stream + ", extra = " + dataType);
			if (mPlayerListener != null) {
				mPlayerListener.dataCallback(mp, stream, dataType, data);
			}
			return false;
		}

		@Override
		public void onBufferingUpdate(IMGPlayer mp, int percent) {
			MGLog.d(TAG, "onBufferingUpdate: mp = " + mp + ", percent = " + percent);
			if (mPlayerListener != null) {
				mPlayerListener.onBufferingUpdate(mp, percent);
			}
		}

		@Override
		public void onSeekComplete(IMGPlayer mp) {
			MGLog.d(TAG, "onSeekComplete: mp = " + mp);
			if (mPlayerListener != null) {
				mPlayerListener.onSeekComplete(mp);
			}
		}

		@Override
		public void onVideoSizeChanged(IMGPlayer mp, int width, int height, int sar_num, int sar_den) {
			MGLog.d(TAG, "onVideoSizeChanged: mp = " + mp + ", width = " + width + ", height = " + height + ", sar_num = " + sar_num + ", sar_den = " + sar_den);
			if (mPlayerListener != null) {
				mPlayerListener.onVideoSizeChanged(mp, width, height, sar_num, sar_den);
			}
		}

		@Override
		public void onTimedText(IMGPlayer mp, MGTimedText text) {
		}

		@Override
		public void onPlayPercent(IMGPlayer mp, int percent) {
			MGLog.d(TAG, "onPlayPercent: mp = " + mp + ", percent = " + percent);
			if (mPlayerListener != null) {
				mPlayerListener.onPlayPercent(mp, percent);
			}
		}

		@Override
		public void onAudioRenderDataCallback(IMGPlayer mp, byte[] data) {
		}

		@Override
		public boolean onBitrateChangeReq(IMGPlayer mp, int what, int extra) {
			return false;
		}

		@Override
		public void onAIInfo(IMGPlayer mp, int code,
				String response) {
			
		}
		
		
	};

	/**
	 * Acts only while no item has been prepared (index -1), so later additions leave the first
	 * item alone.
	 */
	private synchronized void prepareFirst() {
		MGLog.d(TAG, "prepareFirst");
		if (mAdList == null || mAdList.size() == 0) {
			return;
		}

		if (-1 == mAdListIndex) {
			int nextIndex = nextPlayerIndex();
			if (nextIndex >= 0) {
				MGLog.d(TAG, "prepareFirst: start to preapre first one");
				mAdListIndex = 0;
				prepareAd(nextIndex, mAdList.get(0).getConfig(), mAdList.get(0).getPath());
			}
		}
	}

	private synchronized void prepareNext() {
		MGLog.d(TAG, "prepareNext");
		if (mAdList == null || mAdList.size() == 0) {
			return;
		}

		// At the last item a non-loop queue stops, while loop mode wraps to -1 so the increment
		// below lands on item 0.
		if (mAdList.size() - 1 == mAdListIndex) {
			if (false == mIsLoop) {
				MGLog.d(TAG, "prepareNext: return directly at end in non-loop mode");
				return;
			} else {
				MGLog.d(TAG, "prepareNext: restart at index 0 in loop mode");
				mAdListIndex = -1;
			}
		}

		// When both slots are busy, nothing is prepared and mAdListIndex stays put; the item is
		// picked up by a later prepareNext after a slot frees.
		int prepareIndex = nextPlayerIndex();
		if (prepareIndex >= 0) {
			mAdListIndex++;
			MGLog.d(TAG, "prepareNext: start to preapre next index is " + mAdListIndex + " and list size is " + mAdList.size());
			if (mAdListIndex < mAdList.size()) {
				prepareAd(prepareIndex, mAdList.get(mAdListIndex).getConfig(), mAdList.get(mAdListIndex).getPath());
			}
		}
	}

	/**
	 * Only nulls the slots. initAd calls this only while not initialised, which means initially or
	 * after deInitAd has already released the players.
	 */
	private void initAdPlayer() {
		MGLog.d(TAG, "initAdPlayer");
		for (int i = 0; i < AD_PLAYER_COUNT; i++) {
			mAdPlayer[i] = null;
			mAdPlayerState[i] = STATE_IDLE;
		}
		mAdPlayerCurrentIndex = 0;
		mAdPlayerNextIndex = (mAdPlayerCurrentIndex + 1) % AD_PLAYER_COUNT;
		mAdListIndex = -1;
	}

	private void prepareAd(int index, MGPlayerConfig config, String path) {
		MGLog.d(TAG, "prepareAd: index = " + index + ", url = " + path);
		// A player left over in the target slot is released first, so one slot never holds two
		// players.
		if (mAdPlayer[index] != null) {
			mAdPlayer[index].stop();
			mAdPlayer[index].reset();
			mAdPlayer[index].release();
			mAdPlayer[index] = null;
			mAdPlayerState[index] = STATE_IDLE;
		}
		mAdPlayer[index] = createPlayer();
		// If the factory fails, the slot stays empty although the caller has already advanced
		// mAdListIndex. The cast to MGMediaPlayer below sits outside the try, so the factory must
		// return that type.
		if (mAdPlayer[index] == null) {
			MGLog.d(TAG, "prepareAd: createPlayer failure");
			return;
		}
		((MGMediaPlayer) mAdPlayer[index]).applyConfig(config);
		mAdPlayer[index].setPlayerEventLisenter(mAdPlayerListener);
		try {
			mAdPlayer[index].setDataSource(path);
			mAdPlayer[index].setAudioStreamType(AudioManager.STREAM_MUSIC);
			// Set before prepareAsync, so nextPlayerIndex treats the slot as busy from now on.
			mAdPlayerState[index] = STATE_PREPARING;
			mAdPlayer[index].prepareAsync();
		} catch (Exception ex) {
			ex.printStackTrace();
			MGLog.d(TAG, "prepardAd: exception");
			mAdPlayerState[index] = IMGPlayer.STATE_ERROR; // error
			// Reported as the player reports its own errors, after this call: the failed ad is
			// released and skipped, and the caller hears of it once the run ends.
			final IMGPlayer failedPlayer = mAdPlayer[index];
			// Calling onError directly would run playNext and prepareNext from inside the
			// prepareFirst or prepareNext that called this method.
			mVideoView.post(new Runnable() {
				@Override
				public void run() {
					mAdPlayerListener.onError(failedPlayer, IMGPlayer.MG_MEDIA_ERROR_UNKNOWN, 0);
				}
			});
		}
	}

	private void initAdRenderView() {
		MGLog.d(TAG, "initAdRenderView");
		// The old view is cleared first so that its callback is removed and the container is
		// detached before a new one is added.
		clearAdRenderView();
		createAdRenderView();
		setAdRenderView();
	}

	private void clearAdRenderView() {
		MGLog.d(TAG, "clearAdRenderView");
		if (mAdRenderView != null) {
			View renderUIView = mAdRenderView.getView();
			if (mAdVideoView != null) {
				MGLog.d(TAG, "clearAdRenderView: remove renderUIView");
				mAdVideoView.removeView(renderUIView);
			}

			mAdRenderView.removeRenderCallback(mRenderViewCallback);
			mAdRenderView = null;

			// Detaches the container too, because setAdRenderView adds it to the main view again.
			mVideoView.removeView(mAdVideoView);
		}
	}

	private void createAdRenderView() {
		MGLog.d(TAG, "createAdRenderView");
		VideoViewApi adRenderView;
		// A TextureRenderView needs render mode TEXTUREVIEW and API level 14 or higher; every
		// other case gets a SurfaceRenderView.
		if (mRenderMode.getValue().equals("TEXTUREVIEW") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			MGLog.i(TAG, "createAdRenderView: TextureRenderView");
			TextureRenderView textRenderView = new TextureRenderView(mContext);
			adRenderView = textRenderView;
		} else {
			MGLog.i(TAG, "createAdRenderView: SurfaceRenderView");
			SurfaceRenderView surfaceRenderView = new SurfaceRenderView(mContext);
			adRenderView = surfaceRenderView;
		}
		mAdRenderView = adRenderView;
	}

	private void setAdRenderView() {
		MGLog.d(TAG, "setAdRenderView");
		if (mAdRenderView == null || mAdVideoView == null) {
			return;
		}

		// Stored aspect ratio and rotation are applied here, so setters called before initAd still
		// take effect.
		mAdRenderView.addRenderCallback(mRenderViewCallback);
		mAdRenderView.setAspectRatio(mAspectRatio);
		mAdRenderView.setVideoRotation(mVideoRotation);
		View renderUIView = mAdRenderView.getView();
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
				android.view.ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
		renderUIView.setLayoutParams(lp);
		mAdVideoView.addView(renderUIView);
		// The container copies the main view's layout params, so the ad covers the same area, and
		// the render view is centred inside it.
		mAdVideoView.setLayoutParams(mVideoView.getLayoutParams());
		mVideoView.addView(mAdVideoView);
		mVideoView.onOpened();
	}

	private boolean setSurface() {
		MGLog.i(TAG, "setSurface: mAdSurfaceHolder = " + mAdSurfaceHolder + ", mAdPlayerState[mAdPlayerCurrentIndex] = " + mAdPlayerState[mAdPlayerCurrentIndex]);
		if (mAdSurfaceHolder == null) {
			// With no surface yet, a prepared current player is flagged so onSurfaceResized calls
			// start() once the surface appears. A SurfaceRenderView is rebuilt when returning from
			// the background.
			if (mAdPlayer[mAdPlayerCurrentIndex] != null && STATE_PREPARED == mAdPlayerState[mAdPlayerCurrentIndex]) {
				MGLog.i(TAG, "setSurface: current player is prepared but surface has not been created.");
				mIsSurfaceDestroyed = true;
			}
			if (mAdPlayer[mAdPlayerCurrentIndex] != null && (IMGPlayer.STATE_PAUSED == mAdPlayerState[mAdPlayerCurrentIndex] || STATE_PREPARED == mAdPlayerState[mAdPlayerCurrentIndex])) {
				if (mAdRenderView != null && mAdRenderView instanceof SurfaceRenderView && mIsSurfaceDestroyed) {
					MGLog.i(TAG, "setSurface: initAdRenderView for SurfaceRenderView when back from background.");
					initAdRenderView();
				}
			}
			return false;
		} else {
			// The Surface is built lazily and cached until onSurfaceReady clears it, so one
			// Surface serves each ad's player in turn.
			if (mAdSurface == null) {
				if (mRenderMode.getValue().equals("TEXTUREVIEW") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
					mAdSurface = new Surface(mAdSurfaceHolder.getSurfaceTexture());
				} else {
					if (mAdSurfaceHolder.getSurfaceHolder() != null) {
						mAdSurface = mAdSurfaceHolder.getSurfaceHolder().getSurface();
					}

				}
			}
			if (mAdSurface != null) {
				// Even with a surface, this fails when the current slot is empty.
				return attachSurface(mAdSurface);
			} else {
				MGLog.i(TAG, "setSurface: getSurfaceHolder() is null");
				return false;
			}
		}
	}

	private boolean attachSurface(Surface surface) {
		MGLog.d(TAG, "setSurface: " + surface);

		// Only the current slot gets the surface; the preparing slot receives it when playNext
		// makes it current and start() runs.
		if (mAdPlayer[mAdPlayerCurrentIndex] != null) {
			mAdPlayer[mAdPlayerCurrentIndex].setSurface(surface);
			return true;
		} else {
			MGLog.d(TAG, "setSurface: player is null");
			return false;
		}
	}

	private void adViewDisplay() {

		MGLog.i(TAG, "adViewDisplay");
		if (mAdVideoView == null || mAdRenderView == null) {
			return;
		}

		// Texture mode leaves setVideoVisual true, while any other mode passes false.
		if (mRenderMode.getValue().equals("TEXTUREVIEW")) {
			((MGVideoView) mVideoView).setVideoVisual(true);
		} else {
			((MGVideoView) mVideoView).setVideoVisual(false);
		}
		
		// Sizes are applied before the container is made visible; before preparation the player
		// may report zero, and then setAdRenderSize skips them.
		setAdRenderSize();

		mAdVideoView.bringToFront();
		mAdRenderView.getView().setVisibility(View.VISIBLE);
		mAdVideoView.setVisibility(View.VISIBLE);

		// The main player is paused and the logo controller told about the ad each time an ad is
		// displayed, not only for the first one.
		if (mVideoView != null && mVideoView.player != null) {
			MGLog.i(TAG, "adViewDisplay: pause video");
			mVideoView.pause();
			if (mVideoView.logoController != null) {
				MGLog.i(TAG, "adViewDisplay: onPlayerAd");
				mVideoView.logoController.onPlayerAd();
			}
		}

		// A slot that is still preparing is not started here; onPrepared calls start() again once
		// it is ready.
		if (isCurrentReady()) {
			MGLog.i(TAG, "adViewDisplay: ad index " + mAdPlayerCurrentIndex + " start");
			mAdPlayer[mAdPlayerCurrentIndex].start();
			mAdPlayer[mAdPlayerCurrentIndex].setVolume(volume, volume);
			mAdPlayerState[mAdPlayerCurrentIndex] = IMGPlayer.STATE_PLAYING; // started
		} else {
			MGLog.i(TAG, "adViewDisplay: adplayer is not valid to start");
		}
	}
	
	private void setAdRenderSize(){
		if (mAdPlayer[mAdPlayerCurrentIndex] != null && mAdRenderView != null) {
			int width = mAdPlayer[mAdPlayerCurrentIndex].getVideoWidth();
			int height = mAdPlayer[mAdPlayerCurrentIndex].getVideoHeight();
			MGLog.i(TAG, "setAdRenderSize: width = " + width + ", height = " + height);
			// Zero or negative sizes are ignored, which keeps the render view's previous size.
			if (width > 0 && height > 0) {
				mAdRenderView.setVideoSize(width, height);
			}
			
			int sarNum = mAdPlayer[mAdPlayerCurrentIndex].getVideoSarNum();
			int sarDen = mAdPlayer[mAdPlayerCurrentIndex].getVideoSarDen();
			
			MGLog.i(TAG, "setAdRenderSize: sarNum = " + sarNum + ", sarDen = " + sarDen);
			// The sample aspect ratio goes to setDisplaySize only when both parts are positive.
			if (sarNum > 0 && sarDen > 0) {
				mAdRenderView.setDisplaySize(sarNum, sarDen);
			}
		}
	}

	// current player exists and is paused or prepared
	private boolean isCurrentReady() {
		return (mAdPlayer[mAdPlayerCurrentIndex] != null && (mAdPlayerState[mAdPlayerCurrentIndex] == IMGPlayer.STATE_PAUSED || mAdPlayerState[mAdPlayerCurrentIndex] == STATE_PREPARED));
	}

	// idle, error or completed
	private boolean isTerminalState(int state) {
		return (state == STATE_IDLE || state == IMGPlayer.STATE_ERROR || state == IMGPlayer.STATE_PLAYBACK_COMPLETED);
	}

	private int getActiveAdCount() {
		if (mAdPlayerState == null) {
			return 0;
		}

		int activeAdCount = 0;
		for (int i = 0; i < AD_PLAYER_COUNT; i++) {
			if (isTerminalState(mAdPlayerState[i]) == false) {
				activeAdCount++;
			}
		}

		// Clamps to 0, 1 or AD_PLAYER_COUNT; with two slots this is just the live count.
		return activeAdCount == 0 ? 0 : (activeAdCount >= AD_PLAYER_COUNT ? AD_PLAYER_COUNT : 1);
	}

	private int nextPlayerIndex() {
		int resultIndex = -1;
		// Prefers the current slot, then the other slot. With two slots, the third test yields the
		// current slot again, so the result is -1 when both are busy.
		if (isTerminalState(mAdPlayerState[mAdPlayerCurrentIndex])) {
			resultIndex = mAdPlayerCurrentIndex;
		} else if (isTerminalState(mAdPlayerState[mAdPlayerNextIndex])) {
			resultIndex = mAdPlayerNextIndex;
		} else if ((resultIndex = (mAdPlayerNextIndex + 1) % AD_PLAYER_COUNT) != mAdPlayerCurrentIndex) {

		} else {
			resultIndex = -1;
		}

		return resultIndex;
	}

	private IMGPlayer createPlayer() {
		IMGPlayer tmpMP = null;
		// Factory exceptions are swallowed and give null, which prepareAd handles by leaving the
		// slot empty.
		try {
			tmpMP = MGMediaFactory.getPlayer(mContext);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return tmpMP;
	}

	private void showMainVideo() {
		MGLog.i(TAG, "videoViewDisplay");
		((MGVideoView) mVideoView).setVideoVisual(true);
		// Only the current slot is released here; the other slot keeps whatever it holds.
		mAdRenderView.getView().setVisibility(View.INVISIBLE);
		mAdVideoView.setVisibility(View.INVISIBLE);
		releaseAd(mAdPlayerCurrentIndex);
		mIsAdComplete = true;
		if (mVideoView != null && mVideoView.player != null) {
			mVideoView.start();
		}
	}
}
