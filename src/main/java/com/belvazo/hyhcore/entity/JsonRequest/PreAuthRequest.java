/*
 * Holds the parameters of a pre-auth code request: an action id, a code type, a target and a
 * pre-auth code. Gson's SerializedName annotations fix the JSON keys to ACTIONID, TOTARGET,
 * PREAUTHCODE and RANDCODETYPE regardless of the Java field names.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import com.google.gson.annotations.SerializedName;

/**
 * 该类封装的是所有请求预认证码的参数
 */

public class PreAuthRequest {
    /**
     * Values for actionId. The two-argument constructor and setActionId accept any int without
     * checking it against this list.
     */
    public static class ActionID {
        public static final int LOGIN_ACTION_ID_GET_CAPTCHA = 1002;
        public static final int LOGIN_ACTION_ID_GET_SMS = 1003;
        public static final int MODIFY_OPERATE_CODE = 10003;
        public static final int RESET_OPERATE_CODE = 10004;
        public static final int FLOWCOIN_DONATE = 10005;
        public static final int SET_OPERATE_CODE = 10006;
        public static final int SET_BIRTHDAY = 10007;
        public static final int ACTIONID_MODSVRPASSWD = 10008;
        public static final int ACTIONID_RESTORESVRPASSWD = 10009;

    }
    /**
     * Values for codeType. 0, the default when codeType is never set, is not among them.
     */
    public static class RandomCodeType {
        public static final int SMS_CODE = 1;
        public static final int IMAGE_FILE = 2;
        public static final int IMAGE_URL = 3;
        public static final int OPERATE_CODE = 4;
    }

    @SerializedName("ACTIONID")
    int actionId;
    @SerializedName("TOTARGET")
    String target;
    @SerializedName("PREAUTHCODE")
    String preAuthCode;

    @SerializedName("RANDCODETYPE")
    int codeType;

    public PreAuthRequest setActionId(int actionId) {
        this.actionId = actionId;
        return this;
    }

    public PreAuthRequest setTarget(String target) {
        this.target = target;
        return this;
    }

    public PreAuthRequest setPreAuthCode(String preAuthCode) {
        this.preAuthCode = preAuthCode;
        return this;
    }

    public PreAuthRequest setCodeType(int codeType) {
        this.codeType = codeType;
        return this;
    }

    /**
     * Takes the code type first, then the action id. For example, new
     * PreAuthRequest(RandomCodeType.SMS_CODE, ActionID.LOGIN_ACTION_ID_GET_SMS) sets codeType 1
     * and actionId 1003, while target and preAuthCode stay null.
     */
    public PreAuthRequest(int codeType, int actionId) {
        this.codeType = codeType;
        this.actionId = actionId;
    }

    public PreAuthRequest() {

    }
}
