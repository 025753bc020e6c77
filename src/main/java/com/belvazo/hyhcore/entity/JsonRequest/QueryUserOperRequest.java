/*
 * Holds a single operpassinfotype value, set through a chained setter.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

/**
 * operpassinfotype：
 * 1-查询是否开启验证；
 * 2-查询是否开启验证，返回OPERPASSCODE；
 * 3-查询如果已经绑定第三方账号，返回OPERPASSCODE
 */

public class QueryUserOperRequest {

    /**
     * Starts at 0, which matches none of GET_STATE 1, GET_STATE_AND_CODE 2 or
     * GET_THIRDPARTY_ACCOUNT 3, so it has to be set to select one of them.
     */
    private int operpassinfotype;

    public static final int GET_STATE                   = 1;
    public static final int GET_STATE_AND_CODE          = 2;
    public static final int GET_THIRDPARTY_ACCOUNT      = 3;

    public QueryUserOperRequest setOperpassinfotype(int operpassinfotype) {
        this.operpassinfotype = operpassinfotype;
        return this;
    }
}
