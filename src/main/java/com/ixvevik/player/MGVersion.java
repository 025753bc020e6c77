/*
 * Holds fixed version strings and builds a static JSON description of player features.
 * queryPlayerFeatures builds a new document on each call: a FeatureList holding one entry with the
 * player version, the platform and a Features array. In that array each feature group sits inside
 * its own one-element array. Each group has a code that is a multiple of 10000, and its
 * sub-features take codes just above it. A Dolby group is built but never added to the list.
 */
package com.ixvevik.player;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MGVersion {

	private static final String sCodecVer = "2.0.0";
	private static final String sVRVer = "2.0.5-release";
	/**
	 * playerVersion appends ".lite" to this, giving "v8.8.2.lite".
	 */
	private static final String sPlayerVer = "v8.8.2";

	private static final String TAG = MGVersion.class.getName();

	protected static long getMGModuleConfig(){
		// Always returns 16.
		long sConfig = 16;

		return sConfig;
	}

	/**
	 * Always MGSDK_PHONE; the other enum values are never returned here.
	 */
	public static SdkFlavor getSdkFlavor() {
		return SdkFlavor.MGSDK_PHONE;
	}

	private static String libCodecVersion() {

		return sCodecVer;
	}

	private static String libVRVersion() {

		return sVRVer;
	}

	public static String playerVersion() {
		StringBuffer versionString = new StringBuffer();
		versionString.append(sPlayerVer);
		versionString.append(".lite");
		return versionString.toString();
	}

	public static String queryPlayerFeatures() {
		getMGModuleConfig();
		return queryPlayerFeaturesJson();
	}
	private static String queryPlayerFeaturesJson(){
		// Stays "" if any put throws JSONException, so callers then get an empty string instead of
		// JSON.
		String jsonStr = "";
		try {
			JSONObject result = new JSONObject();
			// Holds exactly one object, the player entry built below.
			JSONArray featureListArray = new JSONArray();

			//player
			JSONObject featureObject = new JSONObject();
			JSONArray featuresArrary = new JSONArray();
			featureObject.put("version", playerVersion());
			featureObject.put("platform", "Android");
			//---------------------dolby----------------------------
			JSONObject dolbyFeature = new JSONObject();
			// Dolby has group code 10000 and three sub-features, 10001 to 10003. It is wrapped
			// like the others but left out of the Features list.
			JSONArray dolbyFeatureArray = new JSONArray();
			dolbyFeature.put("name","Dolby");
			dolbyFeature.put("code",10000);
			{
				//sub feature
				JSONArray subFeatures = new JSONArray();

				JSONObject dialogEnhancer = new JSONObject();
				dialogEnhancer.put("name", "DialogEnhancer");
				dialogEnhancer.put("support", true);
				dialogEnhancer.put("code", 10001);

				JSONObject surround = new JSONObject();
				surround.put("name", "Surround");
				surround.put("support", true);
				surround.put("code", 10002);

				JSONObject multiplexedStreams = new JSONObject();
				multiplexedStreams.put("name", "MultiplexedStreams");
				multiplexedStreams.put("support", true);
				multiplexedStreams.put("code", 10003);

				subFeatures.put(dialogEnhancer);
				subFeatures.put(surround);
				subFeatures.put(multiplexedStreams);
				dolbyFeature.put("Subfeatures", subFeatures);
			}
			dolbyFeatureArray.put(dolbyFeature);
			//-------------------fft enable------------------------
			JSONObject fftFeature = new JSONObject();
			// FFT and TimeShift have no sub-features and carry "support" directly. The groups with
			// a "Subfeatures" array have no group-level "support" key.
			JSONArray fftFeatureArray = new JSONArray();
			fftFeature.put("name","FFT");
			fftFeature.put("support",true);
			fftFeature.put("code",20000);
			fftFeatureArray.put(fftFeature);
			//--------------------encrypt------------------
			JSONObject encryptFeature = new JSONObject();
			JSONArray encryptFeatureArray = new JSONArray();
			encryptFeature.put("name","EncryptHls");
			encryptFeature.put("code",30000);
			{
				//sub feature
				JSONArray subFeatures = new JSONArray();
				JSONObject mgdrm = new JSONObject();
				mgdrm.put("name","EncryptHLS_MGDRM");
				mgdrm.put("support",true);
				mgdrm.put("code",30002);
				subFeatures.put(mgdrm);
				encryptFeature.put("Subfeatures", subFeatures);
			}
			encryptFeatureArray.put(encryptFeature);

			//-------------------format--------------------
			JSONObject format = new JSONObject();
			JSONArray formatArray = new JSONArray();
			format.put("name","Formats");
			format.put("code",40000);
			{
				//sub feature
				JSONArray subFeatures = new JSONArray();
				// aac and ac3 appear both here under Formats (40001, 40002) and under Codec
				// (50003, 50004), each time with a different code.
				JSONObject aac = new JSONObject();
				aac.put("name","aac");
				aac.put("support",true);
				aac.put("code",40001);
				JSONObject ac3 = new JSONObject();
				ac3.put("name","ac3");
				ac3.put("support",true);
				ac3.put("code",40002);
				JSONObject flv = new JSONObject();
				flv.put("name","flv");
				flv.put("support",true);
				flv.put("code",40003);
				JSONObject hls = new JSONObject();
				hls.put("name","hls");
				hls.put("support",true);
				hls.put("code",40004);
				JSONObject mp4 = new JSONObject();
				mp4.put("name","mp4");
				mp4.put("support",true);
				mp4.put("code",40005);

				subFeatures.put(aac);
				subFeatures.put(ac3);
				subFeatures.put(flv);
				subFeatures.put(hls);
				subFeatures.put(mp4);
				format.put("Subfeatures",subFeatures);
			}
			formatArray.put(format);
			//--------------------Codec-------------------------
			JSONObject codec = new JSONObject();
			JSONArray codecArray = new JSONArray();
			codec.put("name","Codec");
			codec.put("code",50000);
			{
				//sub feature
				JSONArray subFeatures = new JSONArray();
				JSONObject h264 = new JSONObject();
				h264.put("name","h264");
				h264.put("support",true);
				h264.put("code",50001);
				JSONObject h265 = new JSONObject();
				h265.put("name","h265");
				h265.put("support",true);
				h265.put("code",50002);
				JSONObject aac = new JSONObject();
				aac.put("name","aac");
				aac.put("support",true);
				aac.put("code",50003);
				JSONObject ac3 = new JSONObject();
				ac3.put("name","ac3");
				ac3.put("support",true);
				ac3.put("code",50004);

				subFeatures.put(h264);
				subFeatures.put(h265);
				subFeatures.put(aac);
				subFeatures.put(ac3);
				codec.put("Subfeatures",subFeatures);
			}
			codecArray.put(codec);

			//------------------------TimeShift--------------------------
			JSONObject timeshift = new JSONObject();
			JSONArray timeshiftArray = new JSONArray();
			timeshift.put("name","TimeShift");
			timeshift.put("support",true);
			timeshift.put("code",60000);
			timeshiftArray.put(timeshift);

			//-----------------------TransProtocol---------------------------
			JSONObject transProtocol = new JSONObject();
			JSONArray transProtocolArray = new JSONArray();
			transProtocol.put("name","TransProtocol");
			transProtocol.put("code",70000);
			{
				//sub feature
				JSONArray subFeatures = new JSONArray();
				JSONObject http = new JSONObject();
				http.put("name","HTTP");
				http.put("support",true);
				http.put("code",70001);
				JSONObject rtmp = new JSONObject();
				rtmp.put("name","RTMP");
				rtmp.put("support",true);
				rtmp.put("code",70002);

				subFeatures.put(http);
				subFeatures.put(rtmp);
				transProtocol.put("Subfeatures",subFeatures);
			}
			transProtocolArray.put(transProtocol);
			//-------------------------hwdecoder---------------------------
			JSONObject hwdecoder = new JSONObject();
			JSONArray hwdecoderArray = new JSONArray();
			hwdecoder.put("name","HWDecoder");
			hwdecoder.put("code",80000);
			{
				//sub feature
				JSONArray subFeatures = new JSONArray();
				// Names here are upper case ("H264"), while the Codec group uses lower case
				// ("h264"), so lookups by name must treat them as different strings.
				JSONObject h264 = new JSONObject();
				h264.put("name","H264");
				h264.put("support",true);
				h264.put("code",80001);
				JSONObject h265 = new JSONObject();
				h265.put("name","H265");
				h265.put("support",true);
				h265.put("code",80002);

				subFeatures.put(h264);
				subFeatures.put(h265);
				hwdecoder.put("Subfeatures",subFeatures);
			}
			hwdecoderArray.put(hwdecoder);
			//-------------------------VR360----------------------
			JSONObject vr360 = new JSONObject();
			JSONArray vr360Array = new JSONArray();
			// The group is named "VRVideo"; its only sub-feature has code 90001.
			vr360.put("name", "VRVideo");
			vr360.put("code", 90000);
			{
				//sub feature
				JSONArray subFeatures = new JSONArray();
				JSONObject main = new JSONObject();
				main.put("name","360 panoramic");
				main.put("support",true);
				main.put("code",90001);
				subFeatures.put(main);
				vr360.put("Subfeatures",subFeatures);
			}
			vr360Array.put(vr360);

			//结构组装，dolby 不在列表中
			featuresArrary.put(fftFeatureArray);//fft
			featuresArrary.put(encryptFeatureArray);//encrypt
			featuresArrary.put(formatArray);//format
			featuresArrary.put(codecArray);//codecArray
			featuresArrary.put(timeshiftArray);//timeshift
			featuresArrary.put(transProtocolArray);//transProtocol
			featuresArrary.put(hwdecoderArray);//hwdecoder
			featuresArrary.put(vr360Array);//vr360
			featureObject.put("Features", featuresArrary);
			featureListArray.put(featureObject);
			result.put("FeatureList", featureListArray);
			jsonStr = result.toString();

		} catch (JSONException e) {
			// The failure goes to standard error rather than MGLog, and the method still returns
			// the empty string.
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 * Only MGSDK_PHONE is returned by getSdkFlavor.
	 */
	public enum SdkFlavor {
		MGSDK_UNKNOWN,
		MGSDK_PHONE,
		MGSDK_TV,
	}
}
