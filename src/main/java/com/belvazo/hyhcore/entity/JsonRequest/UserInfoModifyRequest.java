/*
 * Builds the request for a password change through two factories, one for each operation type.
 * createForModify uses type 2 and fills the old and new passwords. createForReset uses type 1 and
 * fills the SMS target and certificate id. Both fill the verify code and the pre-auth code, which
 * come from a prior pre-auth step, as PreAuthResponse carries a preAuthCode. Gson writes the
 * fields under their annotated keys, some in upper case such as PREAUTHCODE.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：m2014 请求参数bean</p>
 */
public class UserInfoModifyRequest {
    //用户证件号码
    @SerializedName("certid")
    String certId;
    //0	渠道类型
    @SerializedName("channelid")
    int channelId;
    //新服务密码
    @SerializedName("newsvrpwd")
    String newPwd;
    //原服务密码
    @SerializedName("svrpwd")
    String oldPwd;
    //1：重置，2：修改
    @SerializedName("operatetype")
    int operType;
    //预认证码
    @SerializedName("PREAUTHCODE")
    String preAuthCode;
    //发送短信号码
    @SerializedName("TOTARGET")
    String toTarget;
    //验证码
    @SerializedName("VERIFYCODE")
    String verifyCode;

    /**
     * Leaves toTarget and certId null and channelId 0, so a modify request carries only the
     * password pair and the two codes.
     */
    public static UserInfoModifyRequest createForModify(String oldPwd, String newPwd, String verifyCode, String preAuthCode) {
        return new UserInfoModifyRequest().setOperType(2)
                .setVerifyCode(verifyCode)
                .setPreAuthCode(preAuthCode)
                .setOldPwd(oldPwd)
                .setNewPwd(newPwd);
    }

    /**
     * Leaves both password fields null, so a reset sends no old or new password here.
     */
    public static UserInfoModifyRequest createForReset(String toTarget, String certId, String verifyCode, String preAuthCode) {
        return new UserInfoModifyRequest().setOperType(1)
                .setVerifyCode(verifyCode)
                .setPreAuthCode(preAuthCode)
                .setToTarget(toTarget)
                .setCertId(certId);
    }

    public UserInfoModifyRequest setCertId(String certId) {
        this.certId = certId;
        return this;
    }

    /**
     * Neither factory calls this, so channelId stays 0 unless the caller adds it after the factory
     * returns.
     */
    public UserInfoModifyRequest setChannelId(int channelId) {
        this.channelId = channelId;
        return this;
    }

    public UserInfoModifyRequest setNewPwd(String newPwd) {
        this.newPwd = newPwd;
        return this;
    }

    public UserInfoModifyRequest setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
        return this;
    }

    public UserInfoModifyRequest setOperType(int operType) {
        this.operType = operType;
        return this;
    }

    public UserInfoModifyRequest setPreAuthCode(String preAuthCode) {
        this.preAuthCode = preAuthCode;
        return this;
    }

    public UserInfoModifyRequest setToTarget(String toTarget) {
        this.toTarget = toTarget;
        return this;
    }

    public UserInfoModifyRequest setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
        return this;
    }
}
