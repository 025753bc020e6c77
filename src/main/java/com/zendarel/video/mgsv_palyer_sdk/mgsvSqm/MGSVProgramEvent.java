package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

public class MGSVProgramEvent extends MGSVSQMBaseEvents{
    public enum MGSVUserType{
        VISITOR("0"),//游客
        LOGIN("1"),//已登录
        MEMBER_ONE("2"),//开通包月1
        LOGIN_TWO("3");//未登录
        private String userTypeValue;
        private MGSVUserType(String userTypeValue){
            this.userTypeValue = userTypeValue;
        }
        public String getUerType(){
            return userTypeValue;
        }
    }
    //节目id
    private String programId;
    //用户类型
    private String userType;
    //发布时间
    private String publishTime;

    public String getProgramId() {
        return programId;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
    public enum MGSVProgramEventType{
        PROGRAM_ID("MGSV_PROGRAM_ID"),
        PROGRAM_USER_TYPE("MGSV_PROGRAM_USER_TYPE"),
        PROGRAM_PUBLISH_TIME("MGSV_PROGRAM_PUBLISH_TIME"),
        MGSV_CHANNEL_ID("MGSV_CHANNEL_ID"),
        SDK_VERSION("MGSV_SDK_VERSION");
        private String eventName;
        private MGSVProgramEventType(String eventName){
            this.eventName = eventName;
        }
        public String getEventName(){
            return eventName;
        }
    }
}
