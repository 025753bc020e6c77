/*
 * Pre-auth response: Gson maps the upper-case keys such as CALLSID and PREAUTHCODE to camel-case
 * fields. The pre-auth code read here is what UserInfoModifyRequest and VCoinExchangeRequest later
 * send as PREAUTHCODE.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：预认证回复bean</p>
 */
public class PreAuthResponse extends BaseResponse {
    //服务端提供每次请求的sid，若客户端连续请求则根据情况填充该字段
    //(如用户最新验证码通知、重新下发短信验证码通知，用户登录获取CALLSID)
    @SerializedName("CALLSID")
    String sid;
    /**
     * An int, so it is 0 when the key is absent.
     */
    @SerializedName("CODEVALID")
    int codeValid;
    //图片二进制数据
    @SerializedName("IMGBIN")
    String imgBin;
    /**
     * imgBin and imgUrl are separate fields, and either can be null when the response leaves its
     * key out.
     */
    @SerializedName("IMGURL")
    String imgUrl;
    //预认证码
    @SerializedName("PREAUTHCODE")
    String preAuthCode;

    public int getCodeValid() {
        return codeValid;
    }

    public String getImgBin() {
        return imgBin;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPreAuthCode() {
        return preAuthCode;
    }

    public String getSid() {
        return sid;
    }

    /**
     * preAuthCode is the only field with a setter, so the caller can replace it, while sid,
     * codeValid and the image fields stay as read.
     */
    public void setPreAuthCode(String preAuthCode) {
        this.preAuthCode = preAuthCode;
    }
}
