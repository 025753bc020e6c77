package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

public class MGSVSDKLogin extends MGSVSQMBaseEvents{
    public enum MGSVLoginEventType{
        SDK_LOGIN("MGSV_SDK_LOGIN_TIME"),
        MGSV_CHANNEL_ID("MGSV_CHANNEL_ID"),
        SDK_VERSION("MGSV_SDK_VERSION");
        private String eventName;
        private MGSVLoginEventType(String eventName){
            this.eventName = eventName;
        }
        public String getEventName(){
            return eventName;
        }
    }

    //SDK 登录时间
    private String loginTime;

    public String getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(String loginTime) {
        this.loginTime = loginTime;
    }
}
