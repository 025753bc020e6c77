/*
 * Carries a coin exchange request: an operation type, a pre-auth code, a source and a target, each
 * with an amount, and a verify code, all filled by chained setters. The upper-case field names
 * differ from the lowercase operatetype, and no SerializedName annotation renames any of them.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

/**
 * 活力旅游、活力商城兑换活力币
 */
public class VCoinExchangeRequest {
    //操作类型0：增量,1：全量
    private int operatetype;
    //预认证码（PRECHECK所得）
    private String PREAUTHCODE;
    //发送短信号码
    private String TOSOURCE;
    //活力币数
    private float TOSOURCEVAR;
    //手机号码
    private String TOTARGET;
    //活力币数
    private float TOTARGETVAR;
    //验证码
    private String VERIFYCODE;

    public VCoinExchangeRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    public VCoinExchangeRequest setPREAUTHCODE(String PREAUTHCODE) {
        this.PREAUTHCODE = PREAUTHCODE;
        return this;
    }

    public VCoinExchangeRequest setTOSOURCE(String TOSOURCE) {
        this.TOSOURCE = TOSOURCE;
        return this;
    }

    /**
     * A float keeps about seven significant digits, so an amount such as 12345678.9 is stored as
     * 12345679.0. The same holds for TOTARGETVAR.
     */
    public VCoinExchangeRequest setTOSOURCEVAR(float TOSOURCEVAR) {
        this.TOSOURCEVAR = TOSOURCEVAR;
        return this;
    }

    public VCoinExchangeRequest setTOTARGET(String TOTARGET) {
        this.TOTARGET = TOTARGET;
        return this;
    }

    public VCoinExchangeRequest setTOTARGETVAR(float TOTARGETVAR) {
        this.TOTARGETVAR = TOTARGETVAR;
        return this;
    }

    public VCoinExchangeRequest setVERIFYCODE(String VERIFYCODE) {
        this.VERIFYCODE = VERIFYCODE;
        return this;
    }
}
