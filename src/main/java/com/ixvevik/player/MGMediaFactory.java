/*
 * Static entry point that makes player setup depend on a license check. initLibrary verifies the
 * license and stores its key. Until that succeeds, initSDK returns without doing anything and the
 * deprecated getPlayer returns null. After that, they set up device ids and load the native
 * libraries once; getPlayer also inits DRM and builds an MGMediaPlayer. The Dolby probe runs once,
 * inside the first library load, and caches its answer in supportsDolby.
 */
package com.ixvevik.player;

import android.content.Context;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.audiofx.AudioEffect;
import android.os.Build;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.license.LicenseVerifier;
import com.ixvevik.player.qualitystats.DeviceIdHelper;

public class MGMediaFactory {
	private static final String TAG = "MGMediaFactory";
	/**
	 * Set by checkDolbySupport during the first library load; false until then.
	 */
	protected static boolean supportsDolby = false;
	/**
	 * The license path given to initLibrary; MGDRM later passes it to its native init.
	 */
	protected static String verifyKey;


	private static boolean verifySuccess = false;
	private static boolean dolbyChecked = false;

	private MGMediaFactory() {

	}

	/**
	 * 检测当前设备是否支持杜比
	 *
	 * @return
	 */
	public static boolean DeviceSupportOrNotDolby() {
		// API 15 and below are reported as not supporting Dolby without probing.
		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
			return false;
		}

		AudioEffect.Descriptor[] desc = AudioEffect.queryEffects();
		boolean dlbDevice = false;
		// Any audio effect whose implementor contains "Dolby Laboratories" marks the device; the
		// loop does not stop at the first match.
		for (AudioEffect.Descriptor d : desc) {
			if (d.implementor.contains("Dolby Laboratories")) {
				dlbDevice = true;
				MGLog.d(TAG, "dlbDevice for the first==" + dlbDevice);
			}
		}

		// Fallback check: any decoder, but not an encoder, that lists audio/ac3 also counts as
		// Dolby support. This needs API 16 for MediaCodecList.
		if (!dlbDevice) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				for (int i = 0; i < MediaCodecList.getCodecCount(); ++i) {
					MediaCodecInfo info = MediaCodecList.getCodecInfoAt(i);
					if (!info.isEncoder()) {
						String[] types = info.getSupportedTypes();
						for (String s : types) {
							if (s.equals("audio/ac3")) {
								dlbDevice = true;
							}
						}
					}
				}
			}
			MGLog.d(TAG, "dlbDevice for the second==" + dlbDevice);
		}
		return dlbDevice;
	}

	private static void checkDolbySupport() {
		if (!dolbyChecked) {

			MGLog.d(TAG, "Check the device support dolby or not");
			supportsDolby = DeviceSupportOrNotDolby();
			dolbyChecked = true;
		}
	}

	private static final NativeLibLoader defaultLoader = new NativeLibLoader() {
		@Override
		public void load(String libName) {
			 System.loadLibrary(libName);
		}
	};

	private static volatile boolean librariesLoaded = false;

	private static void loadLibrariesOnce(NativeLibLoader libLoader) {
		// The finally block sets librariesLoaded even when a load throws. A failure is then logged
		// once and not retried, the libraries after the failing one stay unloaded and the Dolby
		// check is skipped.
		synchronized (MGMediaFactory.class) {
			try {
				if (!librariesLoaded) {
					// A null loader falls back to System.loadLibrary.
					if (libLoader == null)
						libLoader = defaultLoader;
					MGLog.i(TAG, "begin load player sdk libs");

					libLoader.load("mgdrm");
					libLoader.load("mgffmpeg");
					libLoader.load("mgsdl");
					libLoader.load("mgmediaplayer");
					checkDolbySupport();
					MGLog.i(TAG, "load player sdk libs suc");
				}
			} catch (Throwable e) {
				MGLog.e(TAG, "loadLibrariesOnce err: " + e.toString());
			} finally {
				librariesLoaded = true;
			}
		}
	}

	public static IMGDlManager getDownloader(Context context) {
		return DownloadCacheManager.get(context);
	}

	@Deprecated
	public static IMGPlayer getPlayer(Context appContext) {

		MGLog.i(TAG, "getPlayer: appContext = "
				+ appContext + ", mVerifySuccess = " + verifySuccess);
		if (!verifySuccess) {
			return null;
		}

		//初始化sdk相关
		initSDK(appContext);

		//初始化DRM
		MGDRM.initMGDrm(appContext);
		return new MGMediaPlayer(appContext);
	}

	/**
	 * 使用该播放器前，需要先调用函数initLibrary()进行校验，
	 * 若初始化成功则返回true
	 * 
	 * @param licensePath license
	 * @param context 上下文
	 * @return 
	 */
	public static boolean initLibrary(String licensePath, Context context) {
		LicenseVerifier licenseVerifier = LicenseVerifier.getInstance();
		verifyKey = licensePath;
		// verifySuccess gates initSDK and getPlayer, so a later failing call turns both off again.
		verifySuccess = licenseVerifier.verify(licensePath, context);
		MGLog.i(TAG, "initLibrary: mVerifySucess = " + verifySuccess);
		return verifySuccess;
	}

	/**
	 * 用于提前初始化播放器，在真正进入播放前调用，传入context，使sdk进行库加载等操作
	 *
	 * @param appContext
	 */
	public static void initSDK(Context appContext) {
		MGLog.i(TAG, "initSDK: appContext = "
				+ appContext + ", mVerifySuccess = " + verifySuccess);
		if (!verifySuccess) {
			return;
		}
        // DeviceIdHelper.initSdk is called on every initSDK; only the library load is guarded by a
        // flag.
        DeviceIdHelper.initSdk(appContext);
		loadLibrariesOnce(defaultLoader);
	}

}
