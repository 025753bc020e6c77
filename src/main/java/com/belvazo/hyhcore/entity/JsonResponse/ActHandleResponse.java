/*
 * Response for an activity handling step. The constants name the pre-check and handle outcomes,
 * and the fields carry the activity code, its status, an optional confirmation prompt and a
 * validity time.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

/**
 * 活力旅游接口处理状态
 */
public class ActHandleResponse extends BaseResponse {
    /**
     * PRECHECK_DENY and HANDLE_FAILURE are both 0, so a 0 cannot tell by itself which stage
     * failed. The values 0, 1 and 2 match the codes listed for activestatus.
     */
    public static final int PRECHECK_DENY = 0;
    public static final int PRECHECK_PASS = 1;
    public static final int HANDLE_FAILURE = 0;
    public static final int HANDLE_SUCCESS = 2;

    //活动码
    private String activecode;
    //活动状态：0不符合业务规则,1可以领取活力币，2已经领取活力币
    private int activestatus;
    //确认消息
    private String alertmsg;
    //是否需要确认
    private boolean isalert;
    //有效期
    private int validtime;

    public String getActivecode() {
        return activecode;
    }

    public int getActivestatus() {
        return activestatus;
    }

    /**
     * alertmsg has a getter but no setter in this class.
     */
    public String getAlertmsg() {
        return alertmsg;
    }

    public int getValidtime() {
        return validtime;
    }

    public boolean isIsalert() {
        return isalert;
    }

    public void setActivecode(String activecode) {
        this.activecode = activecode;
    }

    public void setActivestatus(int activestatus) {
        this.activestatus = activestatus;
    }

    public void setIsalert(boolean isalert) {
        this.isalert = isalert;
    }

    public void setValidtime(int validtime) {
        this.validtime = validtime;
    }
}
