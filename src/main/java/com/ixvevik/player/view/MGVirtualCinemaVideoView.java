/*
 * Plays video through the base view's player while an MDVRLibrary renders a two-image background
 * in VR on a GL render view, and forwards that library's display, interaction, touch,
 * picture-level and lifecycle calls. setVideoPath creates the render view first.
 * setBackgroundAssetsFileName or setBackgroundURI then tears down and rebuilds the library around
 * a fresh BackgroundLoader. When the library registers its bitmap callback, the loader hands over
 * a cached bitmap or starts a load. The first loaded bitmap's size resizes the texture and fires
 * the ready callback. startOnSurfaceReady binds a surface to the player, start and onPause also
 * resume and pause the library, and detaching from the window destroys everything.
 */
package com.ixvevik.player.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.asha.vrlib.MD360Director;
import com.asha.vrlib.MD360DirectorFactory;
import com.asha.vrlib.MDVRLibrary;
import com.asha.vrlib.model.BarrelDistortionConfig;
import com.asha.vrlib.model.MDPinchConfig;
import com.asha.vrlib.plugins.hotspot.MDAbsView;
import com.asha.vrlib.texture.MD360BitmapTexture;
import com.ixvevik.player.IMGPlayer;
import com.ixvevik.player.vr.MGAssetImageLoader;
import com.ixvevik.player.vr.MGProjectionFactory;
import com.ixvevik.player.vr.MGUriImageLoader;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;

import java.util.List;

/**
 *@Description
 *封装View，提供配置背景功能
 */

public class MGVirtualCinemaVideoView extends MGBaseVideoView {
/**
 * Notified through sizeListener, at most once while backgroundReady stays true.
 */
public interface IBackgroundReadyCallback {
public void onBackgroundReady();
	};
	private final static String TAG3="MGVirtualCinemaVideoView";
	/**
	 * Set by startOnSurfaceReady and cleared by onDestroy; while null, onVideoSizeChanged ignores
	 * size changes and setVideoVisual can only bind null.
	 */
	private Surface surface = null;
	/**
	 * Null until setupVisualizer builds it and after releaseVisualizer or onDestroy, so every
	 * forwarding method checks it first.
	 */
	private MDVRLibrary vrLibrary;
	private boolean wasDetached = false;
    /**
     * Kept so setupVisualizer can reapply it to each rebuilt library, since setAntiModeEnable only
     * reaches a library that already exists.
     */
    boolean antiModeEnabled=false;
	/**
	 * Once true, startOnSurfaceReady ignores any further surfaces.
	 */
	private boolean destroyed = false;

	private BackgroundLoader backgroundLoader = null;
	private IBackgroundReadyCallback backgroundReadyCallback;
	/**
	 * Cleared only by onDestroy when a loader exists, not by releaseVisualizer, so a replacement
	 * loader does not resize the texture or call the ready callback again.
	 */
	private boolean backgroundReady=false;

	/**
	 * Extends the base adapter's handling with state, surface and logo updates for this view.
	 */
	private class PlayerListener extends PlayerListenerAdapter {

		public void onVideoSizeChanged(IMGPlayer player, int width, int height,
				int sar_num, int sar_den) {
			MGLog.i(TAG3, "onVideoSizeChanged");
			super.onVideoSizeChanged(player, width, height, sar_num, sar_den);
			// Acts only when size or aspect ratio actually changed and a surface is bound, so a
			// repeated 1920x1080 report with the same ratio does nothing.
			if ((videoWidth != width || videoHeight != height
					|| videoNum != sar_num || videoDen != sar_den)
					&& surface != null) {
				videoWidth = width;
				videoHeight = height;
				videoNum = sar_num;
				videoDen = sar_den;
				MGLog.i(TAG3, "setVideoSize " + width + "x" + height);
				showLastFrame();
				if (mediaController != null)
					mediaController.setAnchorView(MGVirtualCinemaVideoView.this);
				requestLayout();
			}
		}

		public void onPrepared(IMGPlayer player) {
			MGLog.i(TAG3, "onPrepared() " + player.getVideoWidth() + "x" + player.getVideoHeight()+"cached:"+player.getVideoCachedDuration());
			// A prepared stream with zero width or height is treated as audio-only, so any ad is
			// skipped and the logo controller is told the player restarted.
			super.onPrepared(player);
			if (player.getVideoWidth() == 0
					|| player.getVideoHeight() == 0) {
				audioOnly = true;
				if (adPresenter!=null) {
					adPresenter.skipAd();
				}
				if(logoController != null){
					logoController.onPlayerRestart();
				}
			}

			// prepared
			currentState = 2;
			// Read again from the player, so an audio-only stream stores 0x0 here.
			videoWidth = player.getVideoWidth();
			videoHeight = player.getVideoHeight();

			if (!audioOnly) {
				MGLog.i(TAG3, "video size: "+videoWidth+"/"+videoHeight);
				if (surface != null) {
					// target state: playing
					if (targetState == 3) {
						// Target state 3 was requested before preparation finished, so playback
						// starts now and the controller is shown.
						start();
						if (mediaController != null) {
							mediaController.show();
						}
					} else if (!isPlaying()) {
						// Paused at a position past 0, the controller is shown with a 0 argument
						// instead of starting playback.
						if (getCurrentPosition() > 0
								&& mediaController != null) {
							mediaController.show(0);
						}
					}
				}
			} else {
				// Audio-only playback starts on target state 3 without waiting for a surface.
				if (targetState == 3) {
					start();
				}
			}

		}

		@Override
		public boolean dataCallback(IMGPlayer player, int what, int arg1,
				byte[] data) {
			super.dataCallback(player, what, arg1, data);
			return false;
		}

		@Override
		public void onAudioRenderDataCallback(IMGPlayer player,
				byte[] audioData) {
			super.onAudioRenderDataCallback(player, audioData);

		}

		@Override
		public void onSeekComplete(IMGPlayer player) {
			super.onSeekComplete(player);

		}

		@Override
		public void onBufferingUpdate(IMGPlayer player, int percent) {
			super.onBufferingUpdate(player, percent);
			// The buffering percentage is stored as seekOffset.
			seekOffset = percent;

		}

		@Override
		public void onPlayPercent(IMGPlayer player, int percent) {
			super.onPlayPercent(player, percent);
		}

		@Override
		public boolean onInfo(IMGPlayer player, int what, int extra) {
			super.onInfo(player, what, extra);
			switch (what) {
			case 10001:
				// The extra value is stored as the rotation, as the log text states.
				MGVirtualCinemaVideoView.this.videoRotation = extra;
				MGLog.i(TAG3,"MEDIA_INFO_VIDEO_ROTATION_CHANGED: " + extra);
				break;

			case 3:
				// On the rendering-start info, switching ends, banner logos are attached, a
				// pending logo config is rebuilt once, and banners are rendered.
				endSwitching();
				MGLog.i(TAG3,"MEDIA_INFO_VIDEO_RENDERING_START:");
				if(logoController != null){
					logoController.attachBannerLogos();
				}
				if (logoUpdatePending) {
					if(logoController != null){
						logoController.rebuildLogos(playerConfig.getLogoConfig());
					}
					// Cleared even when no logo controller exists, so a pending update is dropped
					// in that case.
					logoUpdatePending = false;
				}
				if(logoController != null){
					logoController.renderBannerLogos();
				}
				break;
			}

			return false;
		}

		@Override
		public boolean onError(IMGPlayer player, int what, int extra) {
			MGLog.i(TAG3, "Error: " + what + "," + extra + ", datasource:"
					+ player.getDataSource());
			super.onError(player, what, extra);
			// Code 10000023 switches to software decoding, and codes 10001600 and 10000109 leave
			// both states as they are. Any other code moves current and target state to -1. Every
			// branch returns true.
			if (10000023 == what){
				fallbackToSoftwareDecode();
				return true;
		    } else if (10001600 == what) {
				return true;
			} else if(10000109 == what) {
				return true;
			} else {
				// error
				currentState = -1;
				targetState = -1;
				return true;
			}
		}

		public void onCompletion(IMGPlayer player, int what) {
			MGLog.i(TAG3, "onCompletion");
			super.onCompletion(player, what);
			// completed
			currentState = 6;
			targetState = 6;
		}

		@Override
		public void onPreCompletion(IMGPlayer player) {
			// Calls no super method. A logo controller takes over the pre-completion step; without
			// one, completion is reported at once.
			if(logoController != null){
				logoController.onPlayerPreComplete();
			}else {
				notifyCompletion();
			}
		}

		@Override
		public boolean onBitrateChangeReq(IMGPlayer player, int opt,
				int bitrate) {
			super.onBitrateChangeReq(player, opt, bitrate);
			return false;
		}

		@Override
		public void onTimedText(IMGPlayer player, MGTimedText text) {
			super.onTimedText(player, text);
		}
	};

	public MGVirtualCinemaVideoView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initVideoView(context);
	}

	public MGVirtualCinemaVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initVideoView(context);
	}

	public MGVirtualCinemaVideoView(Context context) {
		super(context);
		initVideoView(context);
	}

	/**
	 * Sets the VR content type and installs PlayerListener before the base init runs, keeping any
	 * dispatcher that is already set.
	 */
	@Override
	public void initVideoView(Context context) {
		contentType = "VR";
		if(null == listenerDispatcher) {
			listenerDispatcher = new PlayerListener();
		}
		super.initVideoView(context);
	}
    /**
     * The flag is stored even without a library, so setupVisualizer applies it later.
     */
    public void setAntiModeEnable(boolean enable) {
        if(vrLibrary!=null)
        vrLibrary.setAntiDistortionEnabled(enable);
        antiModeEnabled=enable;
    }
	@Override
	public void initADPlayerPresenter() {
		//VR不支持广告
	}
	@Override
	public void startLivePlay(String url) {
		//VR不支持直播
	}

	@Override
	public void startCyclePlay(List<String> urlList, List<MGPlayerConfig> configList) {
		//VR不支持轮播
	}

	@Override
	public boolean isCyclePlaying()
	{
		return false;
	}

	/**
	 * Binding null detaches video output from the player without clearing the stored surface, so
	 * passing true again rebinds it.
	 */
	public void setVideoVisual(boolean show) {
		bindSurface(player, show ? surface : null);
	}

	@Override
	public void setVideoPath(String path) {
		MGLog.d(TAG3, "setVideoPath GLLayout null, initView");
		initRenderView();
		super.setVideoPath(path);
	}
	@Override
	public boolean setSaturationLevel(int level) {
		// Accepts 0 to 100 inclusive; 101, -1 or a missing library return false without storing.
		// The level is stored before the library's result is known.
		if(level < 0 || level > 100 || null == vrLibrary){
			return false;
		}
		this.saturationLevel = level;
		return vrLibrary.setSaturationLevel(level);
	}

	@Override
	public boolean setContrastLevel(int level) {
		if(level < 0 || level > 100 || null == vrLibrary){
			return false;
		}
		this.contrastLevel = level;
		return vrLibrary.setContrastLevel(level);
	}

	@Override
	public boolean setViewBrightnessLevel(int level) {
		if(level < 0 || level > 100 || null == vrLibrary){
			return false;
		}
		this.viewBrightnessLevel = level;
		return vrLibrary.setViewBrightnessLevel(level);
	}

	@Override
	public boolean setSharpnessLevel(int level) {
		if(level < 0 || level > 100 || null == vrLibrary){
			return false;
		}
		// Same range and library checks as the other levels, but the level is not kept in a field.
		return vrLibrary.setSharpnessLevel(level);
	}

	@Override
	public void setSubtitleFontSize(float subtitleFontSize) {

	}

	@Override
	public void onDestroy() {
		// After the base teardown, the loader is released, which recycles its bitmaps, and then
		// the library is paused and destroyed.
		super.onDestroy();
		destroyed = true;
		if(backgroundLoader != null){
			backgroundLoader.release();
			backgroundLoader = null;
			backgroundReady=false;
		}
		surface = null;
		backgroundReadyCallback = null;

		if (null != vrLibrary) {
			MGLog.i(TAG3, "onDestroy");
			vrLibrary.onPause(getContext());
			vrLibrary.onDestroy();
			vrLibrary = null;
		}
	}


	/**
	 * MGBaseVideoView当作view进行detach，触发生命周期
	 */
	@Override
	protected void onDetachedFromWindow() {
		// Runs only on the first detach; it removes the GL view and runs the full onDestroy.
		// Afterwards wasDetached stays true.
		super.onDetachedFromWindow();
		if (!wasDetached) {
			if (null != renderView) {
				removeView((View) renderView);
				onDestroy();
				renderView = null;
				vrLibrary = null;
			}
			wasDetached = true;
		}
	}


	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Only recreates the render view; the library is not rebuilt until a background setter
		// runs again.
		if (wasDetached) {
			initRenderView();
		}
	}

	/**
	 * Holds a primary and a secondary background bitmap, with usePrimary choosing which one
	 * reaches the texture callback. With caching off, loaded bitmaps are not kept, so every
	 * delivery starts a new load. The loading flags stop duplicate requests for a slot, and
	 * released drops late results.
	 */
	abstract static class BackgroundLoader {
	    public interface OnSizeChangedListener {
			void onSizeChanged(int width,int height,boolean isFront);
		};

		protected Context context;
		protected MD360BitmapTexture.Callback textureCallback;
		protected Bitmap primaryBitmap;
		protected Bitmap secondaryBitmap;
		protected boolean primaryLoading;
		protected boolean secondaryLoading;
		protected boolean cacheEnabled = true;
		protected boolean usePrimary = true;
		protected boolean released;

		OnSizeChangedListener sizeListener = null;

		abstract protected void loadBackground(boolean isPrimary);

		public BackgroundLoader(Context ctx, OnSizeChangedListener listener,boolean enableCache) {
			this.context = ctx;
			sizeListener = listener;
			cacheEnabled=enableCache;
		}

		public void refresh() {
			// With caching on, the other slot is prefetched after the current one is delivered.
			// With usePrimary true and no secondary bitmap, loadBackground(false) runs.
			deliverOrLoad();
            if(cacheEnabled) {
                Bitmap cachedBmp = usePrimary ? secondaryBitmap : primaryBitmap;
                if (cachedBmp == null) {
                    loadBackground(!usePrimary);
                }
            }

		}

		/**
		 * @See {@link com.asha.vrlib.MDVRLibrary.IBitmapProvider#registerBitmapListener(MD360BitmapTexture.Callback)}
		 * */
		public void setTextureCallback(MD360BitmapTexture.Callback callback) {
			this.textureCallback = callback;
			// A cached bitmap for the current slot is pushed at once, so a newly registered
			// callback does not wait for a load.
			Bitmap curBmp = usePrimary ? primaryBitmap : secondaryBitmap;
			if (curBmp != null && textureCallback != null) {
				textureCallback.texture(curBmp);
			}
		}

		protected void onBitmapLoaded(Bitmap bitmap, boolean isPrimary) {
			// Results that arrive after release are dropped, so recycled state is not filled
			// again.
			if (released)
				return;
			if (isPrimary) {
				primaryLoading = false;
				if(cacheEnabled) {
					primaryBitmap = bitmap;
				}
			} else {
				secondaryLoading = false;
				if(cacheEnabled) {
					secondaryBitmap = bitmap;
				}
			}
			// A bitmap for the slot not being shown is only cached; for example, a secondary
			// result while primary is selected is stored but not textured. The size listener is
			// still called either way.
			if (textureCallback != null && usePrimary == isPrimary) {
				textureCallback.texture(bitmap);
			}

			if (sizeListener != null) {
				sizeListener.onSizeChanged(bitmap.getWidth(),bitmap.getHeight(), isPrimary);
			}
		}

		public void release() {
			// Setting released first makes any load still in progress a no-op; both image loaders'
			// static release is also called.
			released = true;
			this.textureCallback = null;
			context = null;
			primaryLoading = false;
			secondaryLoading = false;
			sizeListener = null;
			if (primaryBitmap != null) {
				primaryBitmap.recycle();
				primaryBitmap = null;
			}
			if (secondaryBitmap != null) {
				secondaryBitmap.recycle();
				secondaryBitmap = null;
			}
			MGAssetImageLoader.release();
			MGUriImageLoader.release();
		}

		/**
		 * Delivers the selected slot's cached bitmap, or requests it when it is missing.
		 */
		private void deliverOrLoad() {
			Bitmap curBmp = usePrimary ? primaryBitmap : secondaryBitmap;
			if (curBmp != null) {
				if (textureCallback != null) {
					textureCallback.texture(curBmp);
				}
			} else {
				loadBackground(usePrimary);
			}
		}

		public void setUsePrimary(boolean usePrimary) {
			this.usePrimary = usePrimary;
			deliverOrLoad();
		}

		/**
		 * Called on load failure so that a later refresh or slot switch can retry that slot.
		 */
		protected  void resetLoading(boolean bPrimary){
			if(bPrimary){
				primaryLoading = false;
			}else{
				secondaryLoading = false;
			}
		}
	}

	/**
	 * Loads the front and back backgrounds by asset name through MGAssetImageLoader.
	 */
	static class AssetBackgroundLoader extends BackgroundLoader {
		private String primaryAsset;
		private String secondaryAsset;

		public AssetBackgroundLoader(Context ctx, String front, String back, OnSizeChangedListener listener,boolean enableCache) {
			super(ctx,listener,enableCache);
			this.primaryAsset = front;
			this.secondaryAsset = back;
		}

		@Override
		protected void loadBackground(boolean isPrimary) {
				// The flag is set right after the request, so a second call for the same slot
				// while it loads sends no new request.
				if (!primaryLoading && isPrimary) {
					MGAssetImageLoader.load(context,primaryAsset, new MGAssetImageLoader.ImageLoadCallback() {
						@Override
						public void onLoadFailed() {
							resetLoading(true);
						}

						@Override
						public void onLoaded(Bitmap bitmap) {
							onBitmapLoaded(bitmap, true);
						}
					});
					primaryLoading = true;

				}
				if (!secondaryLoading && !isPrimary) {
					MGAssetImageLoader.load(context,secondaryAsset, new MGAssetImageLoader.ImageLoadCallback() {
						@Override
						public void onLoadFailed() {
							resetLoading(false);
						}

						@Override
						public void onLoaded(Bitmap bitmap) {
							onBitmapLoaded(bitmap, false);
						}
					});
					secondaryLoading = true;
				}

		}
	}

	/**
	 * Same slot logic as the asset variant, loading from Uris through MGUriImageLoader with the
	 * asset loader's callback type.
	 */
	static class UriBackgroundLoader extends BackgroundLoader {
		private Uri primaryUri;
		private Uri secondaryUri;
        /**
         * @param front 默认显示图
         * @param back 背面图
         */
		public UriBackgroundLoader(Context ctx, Uri front, Uri back, OnSizeChangedListener listener, boolean enableCache) {
			super(ctx,listener,enableCache);
			this.primaryUri = front;
			this.secondaryUri = back;
		}

		@Override
		protected void loadBackground(boolean isPrimary) {
				if (!primaryLoading && isPrimary) {
					MGUriImageLoader.load(context, primaryUri, new MGAssetImageLoader.ImageLoadCallback() {
						@Override
						public void onLoadFailed() {
							resetLoading(true);
						}

						@Override
						public void onLoaded(Bitmap bitmap) {
							onBitmapLoaded(bitmap, true);
						}
					});
					primaryLoading = true;
				}
				if (!secondaryLoading && !isPrimary) {
					MGUriImageLoader.load(context, secondaryUri, new MGAssetImageLoader.ImageLoadCallback() {
						@Override
						public void onLoadFailed() {
							resetLoading(false);
						}

						@Override
						public void onLoaded(Bitmap bitmap) {
							onBitmapLoaded(bitmap, false);
						}
					});
					secondaryLoading = true;
				}

		}
	}


	/**
	 * Releases the old library and loader, then builds a new library bound to the current
	 * renderView. Call this after the render view exists, for example after setVideoPath.
	 */
	public void setBackgroundAssetsFileName(String front, String back,boolean enableCache) {
		releaseVisualizer();
		backgroundLoader = new AssetBackgroundLoader(this.getContext(), front, back, sizeListener,enableCache);
		setupVisualizer();
	}



	public void setBackgroundURI(Uri front, Uri back,boolean enableCache) {
		releaseVisualizer();
		backgroundLoader = new MGVirtualCinemaVideoView.UriBackgroundLoader(getContext(),front,back,sizeListener,enableCache);
		setupVisualizer();
	}

	/**
	 * The library is paused and destroyed before the loader releases its bitmaps.
	 */
	private void releaseVisualizer() {
		if (null != vrLibrary) {
			vrLibrary.onPause(getContext());
			vrLibrary.onDestroy();
			vrLibrary = null;
		}
		if (backgroundLoader != null) {
			backgroundLoader.release();
			backgroundLoader = null;
		}
	}

    /**
     * Shared by every loader this view creates. It reports only the first bitmap size, which
     * resizes the library texture and fires the ready callback.
     */
    BackgroundLoader.OnSizeChangedListener sizeListener=new BackgroundLoader.OnSizeChangedListener(){
            @Override
            public void onSizeChanged(int width, int height, boolean isFront) {
                // only the first loaded background is reported
                if (backgroundReady) {
                    return;
                }
                if (vrLibrary != null) {
                    vrLibrary.onTextureResize(width, height);
                }
                if (null != backgroundReadyCallback) {
                	backgroundReadyCallback.onBackgroundReady();
                }
                backgroundReady=true;
            }
    };

	/**
	 * Builds the library, reapplies the stored anti-distortion flag and resumes it right away.
	 */
	private void setupVisualizer() {
		MGLog.d(TAG3, "initVR");
		vrLibrary = restartWithSeek();
		if (null != vrLibrary) {
			vrLibrary.setAntiDistortionEnabled(antiModeEnabled);
			vrLibrary.onResume(getContext());
		}
	}

	/**
	 * True selects the front (primary) image and false the back; it is delivered from cache or
	 * loaded.
	 */
	public void switchBackgroundBmp(boolean front) {
		if (backgroundLoader != null) {
			backgroundLoader.setUsePrimary(front);
		}
	}

	public void setBackgroundReadyListener(IBackgroundReadyCallback listener) {
		backgroundReadyCallback = listener;
	}

	/**
	* 添加插件
	* @param absView
	*/
	public void addPluginView(MDAbsView absView) {
		if (null != vrLibrary) {
			vrLibrary.addPlugin(absView);
		}
	}

	public MDVRLibrary getVRLibrary() {
		return vrLibrary;
	}

	/**
	 * Returns null without a library; otherwise 102 maps to glass, 101 to normal, and any other
	 * value to invalid.
	 */
	public MGVRVideoView.MGVRDisplayMode getDisplayMode() {
		MGVRVideoView.MGVRDisplayMode mode = null;
		if (vrLibrary != null) {
		    switch (vrLibrary.getDisplayMode()) {
		        case 102:
					mode = MGVRVideoView.MGVRDisplayMode.MGVR_GLASS;
                    break;
                case 101:
					mode = MGVRVideoView.MGVRDisplayMode.MGVR_NORMAL;
                    break;
                default:
					mode = MGVRVideoView.MGVRDisplayMode.MGVR_INVALID;
            }
		}
		return  mode;
    }


	/**
	 * @param importDisplayMode
	 * <p>
	 *     MGVR_NORMAL,//普通显示（单屏）
	 *     MGVR_GLASS, //VR眼镜显示（双屏）
	 * </p>
	 * */
	public void switchDisplayMode(MGVRVideoView.MGVRDisplayMode importDisplayMode) {
		// Assumes the context is an Activity. Logos are hidden in glass mode even when no library
		// exists.
		if (null != vrLibrary) {
			vrLibrary.switchDisplayMode((Activity)getContext(), importDisplayMode.getValue());
		}
        //VR模式logo控制
        if(logoController != null)
		{
			logoController.setLogosHidden(importDisplayMode == MGVRVideoView.MGVRDisplayMode.MGVR_GLASS);
        }
	}

    /**
     * Returns null without a library; values 1 to 5 map to the listed modes and any other value to
     * invalid.
     */
    public MGVRVideoView.MGVRInteractiveMode getInteractiveMode() {
        MGVRVideoView.MGVRInteractiveMode mode = null;
        if (vrLibrary != null) {
            switch (vrLibrary.getInteractiveMode()) {
                case 1:
                    mode = MGVRVideoView.MGVRInteractiveMode.MGVR_MOTION;
                    break;
                case 4:
                    mode = MGVRVideoView.MGVRInteractiveMode.MGVR_CARDBORAD_MOTION;
                    break;
                case 2:
                    mode = MGVRVideoView.MGVRInteractiveMode.MGVR_TOUCH;
                    break;
                case 3:
                    mode = MGVRVideoView.MGVRInteractiveMode.MGVR_MOTION_WITH_TOUCH;
                    break;
                case 5:
                    mode = MGVRVideoView.MGVRInteractiveMode.MGVR_CARDBORAD_MOTION_WITH_TOUCH;
                    break;
                default:
                    mode = MGVRVideoView.MGVRInteractiveMode.MGVR_INTERACTIVE_INVALID;
            }
        }
        return  mode;
	}


	/**
	 * @param importInteractiveMode
	 * <p>
	 *     MGVR_MOTION,//陀螺仪控制
	 *     MGVR_TOUCH, //触摸屏控制
	 *     MGVR_MOTION_WITH_TOUCH, //陀螺仪加触摸屏控制
	 *     MGVR_CARDBORAD_MOTION,//VR眼镜陀螺仪控制
	 *     MGVR_CARDBORAD_MOTION_WITH_TOUCH,//VR眼镜陀螺仪加触摸屏控制
	 * </p>
	 * @param isRestoreDirectorPosition 切换交互模式时，图像是否回归中心位置
	 * */
	public void switchInteractiveMode(MGVRVideoView.MGVRInteractiveMode importInteractiveMode, boolean isRestoreDirectorPosition) {
        // Without a rotation vector sensor, every mode change except touch-only is ignored.
        if (!isMotionModeSupportted()
                && importInteractiveMode != MGVRVideoView.MGVRInteractiveMode.MGVR_TOUCH) {
            return;
        }

		// Assumes the context is an Activity, like switchDisplayMode.
		if (null != vrLibrary) {
			vrLibrary.switchInteractiveMode((Activity)getContext(), importInteractiveMode.getValue(), isRestoreDirectorPosition);
		}
	}

	public boolean handleTouchEvent(MotionEvent motionEvent) {
		if (null != vrLibrary) {
			return vrLibrary.handleTouchEvent(motionEvent);
		}
		else return false;
	}

    public boolean isMotionModeSupportted() {
        // The sensor is looked up again on every call; nothing is cached.
        SensorManager sensorManager = ((SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE));
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (sensor == null)
        {
            MGLog.d(TAG3, "Rotation Vector Sensor not found");
            return false;
        }
        return true;
    }

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// The library is told about the orientation change only when the context is an Activity.
		if (null != vrLibrary && (getContext() instanceof Activity)) {
			vrLibrary.onOrientationChanged((Activity)getContext());
		}
	}

	public void onResume() {
		// start also resumes the VR library.
		start();
	}

	public void onPause() {
        pause();
		if (null != vrLibrary) {
			vrLibrary.onPause(getContext());
		}
    }

	@Override
	public void start() {
		super.start();
		if (null != vrLibrary) {
			vrLibrary.onResume(getContext());
		}
    }

	/**
	 * The surface is kept even when no render view exists yet; in that case only setVideoVisual
	 * binds it later.
	 */
	public void startOnSurfaceReady(Surface surface) {
		MGLog.i(TAG3, "startOnSurfaceReady()");
		if (destroyed) {
			return;
		}
		this.surface = surface;
		if (renderView != null && surface != null) {
			bindSurface(player, surface);
		}
	}

	/**
	 * Builds the library in glass display mode with cardboard-motion interaction, to match the
	 * mappings in getDisplayMode and getInteractiveMode. It enables pinch zoom (min 1, max 8,
	 * default 0.1), barrel distortion at scale 0.95 and MSAA, and shifts every director's
	 * projection by 0.090 on Y. The bitmap provider reads backgroundLoader when it is called, so
	 * it always uses the current loader.
	 */
	private MDVRLibrary restartWithSeek() {
		MGLog.d(TAG3, "createVRLibrary");
		return MDVRLibrary.with(getContext())
				// glass display mode
				.displayMode(102)
				// cardboard motion interactive mode
				.interactiveMode(4)
				.asBitmap(new MDVRLibrary.IBitmapProvider() {
					@Override
					public void registerBitmapListener(MD360BitmapTexture.Callback callback) {
						MGLog.i(TAG3, "registerBitmapListener");
					if (backgroundLoader!=null) {
									backgroundLoader.setTextureCallback(callback);
									backgroundLoader.refresh();

					}

					}

					@Override
					public void unRegisterBitmapListener(MD360BitmapTexture.Callback callback) {
    					if (backgroundLoader!=null) {
	    					backgroundLoader.setTextureCallback(null);
	    				}
					}
				})
				.pinchConfig(new MDPinchConfig().setMin(1).setMax(8).setDefaultValue(0.1f))
               	.pinchEnabled(true)
                .barrelDistortionConfig(new BarrelDistortionConfig().setDefaultEnabled(true).setScale(0.95f))
				.projectionFactory(new MGProjectionFactory())
				.enableMSAA(true)
				.directorFactory(new MD360DirectorFactory() {
					@Override
					public MD360Director createDirector(int index) {
						return MD360Director.builder().setProjectYShift(0.090f).build();
					}
				}).build((GLSurfaceView) renderView);
	}

	@Override
	protected void initRenderView() {
		// Creates a full-size centered GL view once; later calls keep the existing view.
		if (renderView == null) {
			renderView = new GLRenderView(getContext());
			((View) renderView).setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

			addView((View) renderView);
		}
	}

	@Override
	public void configLogo(MGSequenceConfig sequenceConfig) {
		// After the base config, a logo that is not yet showing is rendered, and hidden while the
		// display mode is glass.
		super.configLogo(sequenceConfig);
		if(sequenceConfig != null && logoController != null && !logoController.isLogoShowing()){
			logoController.renderBannerLogos();
            //VR模式logo控制
            logoController.setLogosHidden(MGVirtualCinemaVideoView.this.getDisplayMode() == MGVRVideoView.MGVRDisplayMode.MGVR_GLASS);
        }
    }
    @Override
    protected void onOpened() {
	    // Anchors the controller to the GL view when one exists and enables it only when
	    // canPlaybackState allows it.
	    if(player!=null&&mediaController!=null){
		    mediaController.setMediaPlayer(this);
		    if(renderView!=null){
		        mediaController.setAnchorView((View) renderView);
            }
            mediaController.setEnabled(canPlaybackState());
        }
    }
}
