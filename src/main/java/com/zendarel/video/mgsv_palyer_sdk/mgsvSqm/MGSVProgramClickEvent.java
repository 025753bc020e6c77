package com.zendarel.video.mgsv_palyer_sdk.mgsvSqm;

public class MGSVProgramClickEvent extends MGSVSQMBaseEvents{

    public enum MGSVClickType{
        RETRY("0"),//点击重试按钮
        OPEN_MIGU_VIDEO("1"),//点击跳转咪咕视频播放按钮
        MORE("2"),//点击更多按钮
        FLOW("3");//点击流量播放按钮
        private String clickValue;
        private MGSVClickType(String clickValue){
            this.clickValue = clickValue;
        }
        public String getClickType(){
            return clickValue;
        }
    }

    public enum MGSVProgramClickEventType{
        PROGRAM_ID("MGSV_PROGRAM_ID"),
        PROGRAM_CLICK_EVENT("MGSV_PROGRAM_CLICK_EVENT"),
        MGSV_CHANNEL_ID("MGSV_CHANNEL_ID"),
        SDK_VERSION("MGSV_SDK_VERSION");
        private String eventName;
        private MGSVProgramClickEventType(String eventName){
            this.eventName = eventName;
        }
        public String getEventName(){
            return eventName;
        }
    }
    //节目id
    private String programId;
    //点击跳转事件
    private String clickEvent;

    public String getClickEvent() {
        return clickEvent;
    }

    public void setClickEvent(String clickEvent) {
        this.clickEvent = clickEvent;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }
}
