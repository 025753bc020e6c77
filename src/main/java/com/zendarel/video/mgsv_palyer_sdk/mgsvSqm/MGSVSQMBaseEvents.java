package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

public abstract class MGSVSQMBaseEvents {
    public enum MGSVPlayerEventType{
        MGSV_PROGRAM("MGSV_PROGRAM","10"),
        MGSV_PROGRAM_CLICK("MGSV_PROGRAM_CLICK","11"),
        MGSV_LOGIN("MGSV_LOGIN","12"),
        MGSDKINIT("MGSDKINIT","13");
        private MGSVPlayerEventType(String eventName, String eventValue){
            this.eventName = eventName;
            this.eventValue = eventValue;
        }
        public String getEventName(){
            return eventName;
        }
        @Override
        public String toString(){
            return eventName+" "+eventValue;
        }
        public String getEventValue(){
            return eventValue;
        }
        private String eventValue;
        private String eventName;
    }

    public enum MGSVBaseUserType{
        ID_TYPE("idType"),
        USER_IMEI("imei"),
        USER_ID("userId");
        private String idValue;
        private MGSVBaseUserType(String idValue){
            this.idValue = idValue;
        }
        public String getId(){
            return idValue;
        }
    }

    //idType 标示用户身份类型
    private String idType;
    //用户 id
    private String userId;
    //用户手机 IMEI 码
    private String imei;
    //渠道 ID
    private String channelId;

    public MGSVSQMBaseEvents(){
    }
    public String getIdType() {
        return idType;
    }
    public String getImei() {
        return imei;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUserId() {
        return userId;
    }


    public void setIdType(String idType) {
        this.idType = idType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
