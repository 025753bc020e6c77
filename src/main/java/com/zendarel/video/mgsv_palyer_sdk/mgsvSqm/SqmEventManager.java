package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

import android.content.Context;

import cn.valrerex.xlncz.javadish.UserInfoUtil.UserInfo;

import com.zendarel.video.mgsv_palyer_sdk.constant.MgsvConfig;
import com.zendarel.video.mgsv_palyer_sdk.tools.AppInfo;
import com.zendarel.video.mgsv_palyer_sdk.tools.LogoBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class SqmEventManager {
    private MGSVProgramEvent programEvent;
    private MGSVSDKLogin sdkLoginEvent;
    private MGSVProgramClickEvent programClickEvent;
    public SqmEventManager(){
    }

    private String getChannelId(Context context){
        AppInfo.initChannelId(context);
        String channelIdStr = AppInfo.getChannelId();
        if(channelIdStr == null){
            channelIdStr = MgsvConfig.getPcId();
        }
        return channelIdStr;
    }
    public  synchronized Map<String, String> buildClickEventMap(){
        Map<String, String> performanceMaps = new HashMap<String, String>();
        if(programClickEvent != null){
            performanceMaps.put(MGSVProgramClickEvent.MGSVProgramClickEventType.PROGRAM_ID.getEventName(),programClickEvent.getProgramId());
            performanceMaps.put(MGSVProgramClickEvent.MGSVProgramClickEventType.PROGRAM_CLICK_EVENT.getEventName(),programClickEvent.getClickEvent());
            performanceMaps.put(MGSVProgramClickEvent.MGSVProgramClickEventType.SDK_VERSION.getEventName(), LogoBuilder.getVersion());
            performanceMaps.put(MGSVProgramEvent.MGSVProgramEventType.MGSV_CHANNEL_ID.getEventName(),programClickEvent.getChannelId());
            fillUserFields(programClickEvent,performanceMaps);
        }
        return performanceMaps;
    }

    public synchronized Map<String, String> buildProgramEventMap(){
        Map<String, String> performanceMaps = new HashMap<String, String>();
        if(programEvent != null){
            performanceMaps.put(MGSVProgramEvent.MGSVProgramEventType.PROGRAM_ID.getEventName(),programEvent.getProgramId());
            performanceMaps.put(MGSVProgramEvent.MGSVProgramEventType.PROGRAM_USER_TYPE.getEventName(),programEvent.getUserType());
            performanceMaps.put(MGSVProgramEvent.MGSVProgramEventType.PROGRAM_PUBLISH_TIME.getEventName(),programEvent.getPublishTime());
            performanceMaps.put(MGSVProgramEvent.MGSVProgramEventType.SDK_VERSION.getEventName(), LogoBuilder.getVersion());
            performanceMaps.put(MGSVProgramEvent.MGSVProgramEventType.MGSV_CHANNEL_ID.getEventName(),programEvent.getChannelId());
            fillUserFields(programEvent,performanceMaps);
        }
        return performanceMaps;
    }

    public synchronized Map<String, String> buildLoginEventMap(){
        Map<String, String> performanceMaps = new HashMap<String, String>();
        if(sdkLoginEvent != null){
            performanceMaps.put(MGSVSDKLogin.MGSVLoginEventType.SDK_LOGIN.getEventName(),sdkLoginEvent.getLoginTime());
            performanceMaps.put(MGSVSDKLogin.MGSVLoginEventType.SDK_VERSION.getEventName(), LogoBuilder.getVersion());
            performanceMaps.put(MGSVProgramEvent.MGSVProgramEventType.MGSV_CHANNEL_ID.getEventName(),sdkLoginEvent.getChannelId());
            fillUserFields(sdkLoginEvent,performanceMaps);
        }
        return performanceMaps;
    }

    public synchronized void fillUserFields(MGSVSQMBaseEvents events,Map<String, String> performanceMaps){
        if(null == events){
            return;
        }
        if(null == performanceMaps){
            return;
        }
        if(events.getIdType().equals("3")){
            performanceMaps.put(MGSVSQMBaseEvents.MGSVBaseUserType.ID_TYPE.getId(),events.getIdType());
            performanceMaps.put(MGSVSQMBaseEvents.MGSVBaseUserType.USER_ID.getId(),"");
            performanceMaps.put(MGSVSQMBaseEvents.MGSVBaseUserType.USER_IMEI.getId(),events.getImei());
        }else{
            performanceMaps.put(MGSVSQMBaseEvents.MGSVBaseUserType.ID_TYPE.getId(),events.getIdType());
            performanceMaps.put(MGSVSQMBaseEvents.MGSVBaseUserType.USER_ID.getId(),events.getUserId());
            performanceMaps.put(MGSVSQMBaseEvents.MGSVBaseUserType.USER_IMEI.getId(),events.getImei());
        }
    }

    /**
     * 记录播放界面点击事件
     */

    public synchronized void recordProgramClick(String programId, String clickEvent, Context context){
        programClickEvent = new MGSVProgramClickEvent();
        programClickEvent.setProgramId(programId);
        programClickEvent.setClickEvent(clickEvent);
        programClickEvent.setChannelId(getChannelId(context));
        fillBaseFields(context,programClickEvent);
    }
    /**
     * 记录播放界面事件
     */

    public synchronized void recordProgram(String programId, String userType, String pubTime, Context context){
        programEvent = new MGSVProgramEvent();
        programEvent.setProgramId(programId);
        programEvent.setUserType(userType);
        programEvent.setPublishTime(pubTime);
        programEvent.setChannelId(getChannelId(context));
        fillBaseFields(context,programEvent);
    }
    /**
     * 记录 SDK 登录事件
     */

    public synchronized void recordSdkLogin(Context context){
        sdkLoginEvent = new MGSVSDKLogin();
        //获取时间戳
        long time = System.currentTimeMillis();
        Date d = new Date(time);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        String timeData = simpleDateFormat.format(d);
        sdkLoginEvent.setLoginTime(timeData);
        sdkLoginEvent.setChannelId(getChannelId(context));
        fillBaseFields(context,sdkLoginEvent);
    }


    public synchronized void fillBaseFields(Context context,MGSVSQMBaseEvents events){
        if(null == events){
            return ;
        }
        // 按用户信息填充身份字段
        Map<String, String> userInfoMaps = AppInfo.getUserInfo(context);
        Set<Map.Entry<String,String>> entries = userInfoMaps.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            if(entry.getKey().equals("3")){
                events.setIdType(entry.getKey());
                events.setUserId("");
                events.setImei(entry.getValue());
            }else{
                events.setIdType(entry.getKey());
                events.setUserId(entry.getValue());
                events.setImei(UserInfo.getIMEI(context));
            }
        }
    }

}
