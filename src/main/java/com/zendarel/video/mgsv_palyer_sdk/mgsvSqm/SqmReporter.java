package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import cn.valrerex.xlncz.javadish.UserInfoUtil.UserInfo;

import com.valrerex.analitics.common.DeviceInfo;
import com.zendarel.video.mgsv_palyer_sdk.tools.ConfigParser;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.tools.PreferenceUtil;
import com.ixvevik.player.qualitystats.IMGSqmListener;
import com.ixvevik.player.qualitystats.MGSqm;

import app.sdk.Analytics;
import app.sdk.session.UserSession;

import java.util.HashMap;
import java.util.Map;

public class SqmReporter {
    private static boolean initialized = false;
    private static IMGSqmListener playerSqmListener;
    private static String packageName = "com.zendarel.video.components";
    public synchronized static void reportSdkInit(Context context,String phoneNumber) {
        try{

            Log.i("MGSV_SDK","调用 initCustomEvent" );
            String channelIdStr = null;
            String appName = context.getPackageName();
            PackageManager manager = context.getPackageManager();
            ApplicationInfo info = manager.getApplicationInfo(appName, PackageManager.GET_META_DATA);
            channelIdStr = info.metaData.getString("MGSV_CHANNEL_ID");
            if(channelIdStr != null){
                channelIdStr = channelIdStr.replaceAll("'","");
            }
            Map<String, String> extValues = new HashMap<String, String>();
            extValues.put("ChannelID",channelIdStr);
            extValues.put("PKGName",packageName);
            extValues.put("PhoneNum",TextUtils.isEmpty(phoneNumber)?"":phoneNumber);
            reportEvent(MGSVSQMBaseEvents.MGSVPlayerEventType.MGSDKINIT.getEventName(),extValues,0);
            Log.i("MGSV_SDK","MGSDKINIT 事件上传 PhoneNum="+extValues.get("PhoneNum") );
        }catch (Exception e){
            e.printStackTrace();
            Log.i("MGSV_SDK","MGSDKINIT 事件上传 err="+e.toString());
        }

    }

    /**
     * 初始化打点 SDK 并上报登录事件，只执行一次
     * @param context    上下文
     * @param phoneNumber    手机号
     */
    public synchronized static void initSdkAndLogin(final Context context,String phoneNumber){

        if(!TextUtils.isEmpty(phoneNumber)){
            PreferenceUtil.putPrefString(context, "MEMBER_NUMBER", phoneNumber);
            UserInfo.setPhoneNumber(context, phoneNumber);
        }
        if(initialized)
            return;
        try{
            String cachedPhone = PreferenceUtil.getPrefString(context,"MEMBER_NUMBER");
            if (!TextUtils.isEmpty(cachedPhone)) {
                UserInfo.setPhoneNumber(context,cachedPhone);
            }
            ApplicationInfo info = null;
            String channelIdStr = null;
            String appName = context.getPackageName();
            PackageManager manager = context.getPackageManager();
            info = manager.getApplicationInfo(appName, PackageManager.GET_META_DATA);
            String userId = DeviceInfo.generateUdid(context);
            channelIdStr = info.metaData.getString("MGSV_CHANNEL_ID");
            if(channelIdStr != null){
                channelIdStr = channelIdStr.replaceAll("'","");
            }
            Analytics.initWithPackageName(context,
                    "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            "" +
                            ""
                    ,channelIdStr,userId,UserInfo.getIMEI(context),packageName);
            Analytics.setDebug(false);
            SqmEventManager sqmEventManager = new SqmEventManager();
            sqmEventManager.recordSdkLogin(context);
            Map<String, String> extValues = sqmEventManager.buildLoginEventMap();
            reportEvent(MGSVSQMBaseEvents.MGSVPlayerEventType.MGSV_LOGIN.getEventName(),extValues,0);
            syncAccountLogin(context,cachedPhone);
            reportSdkInit(context,cachedPhone);
            initialized = true;
        }catch(Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 在 SQM 开关打开时上报自定义事件
     *
     * @param  code    事件码
     * @param  extValues    参数值
     * @param  uploadBehavior    上传方式
     */
    public synchronized static void reportEvent(String code,  Map<String,String> extValues,int uploadBehavior){
        if(ConfigParser.getSqmConfig() == null)
            return;
        if(ConfigParser.getSqmConfig().getEnabled()){
            Logger.logInfo("VIDEO_PLAYING", "sdk map="+extValues +" If the sqm switch is opened or not ="+ConfigParser.getSqmConfig().getEnabled());
            Analytics.logCustomEvent(code, extValues,uploadBehavior);
        }
    }

    public synchronized static void reportQualityEvent( Map<String, String> map){
        Logger.logInfo("VIDEO_PLAYING", "logQualityEvent");
        if(ConfigParser.getSqmConfig() == null)
            return;
        if(ConfigParser.getSqmConfig().getEnabled()){
            Logger.logInfo("VIDEO_PLAYING", "player map="+map);
            Analytics.logQualityMap(map);
        }
    }

    /**
     * 播放器打点
     */
    public synchronized static void registerPlayerListener(){
        Logger.logInfo("VIDEO_PLAYING", "registerPlayerSqm mSqmListener="+playerSqmListener);
        if(playerSqmListener == null){
            playerSqmListener = new IMGSqmListener(){
                @Override
                public void handleSQMEvent(Map<String, String> map) {
                    reportQualityEvent(map);
                }
            };
            MGSqm.registerSqmListener(playerSqmListener);
        }
    }


    /**
     * 同步账号登录信息，手机号为空时使用缓存的手机号
     *
     * @param  context    上下文
     * @param  phoneNumber    手机号
     */
    public synchronized static void syncAccountLogin(final Context context,String phoneNumber){
        if(TextUtils.isEmpty(phoneNumber)){
            phoneNumber = PreferenceUtil.getPrefString(context,"MEMBER_NUMBER");
        }
        if(!TextUtils.isEmpty(phoneNumber)){
            UserInfo.setPhoneNumber(context,phoneNumber);
            Logger.logInfo("VIDEO_PLAYING","setPhoneNumber phoneNumber from_OUTSIDE=="+phoneNumber);
            Map<String, String> USER_INFO = new HashMap<String, String>();
            USER_INFO.put("accountName", phoneNumber);
            USER_INFO.put("loginType","1");
            UserSession.logUserLogin(USER_INFO);
        }
    }

    /**
     * 播放器注销打点
     */
    public synchronized static void unregisterPlayerListener(){
        Logger.logInfo("VIDEO_PLAYING", "unregisterPlayerSqm mSqmListener="+playerSqmListener);
        MGSqm.unregisterSqmListener(playerSqmListener);
        playerSqmListener = null;
    }

}
