package com.belvazo.hyhcore.entity.JsonRequest;

import com.google.gson.t.c_2;

/**
 * <p>描述：活力币数据汇总查询请求bean</p>
 */
public class QueryVCoinSummaryRequest {
    //0:增量，1：全量
    @c_2("operatetype")
    int operType;
    //是否强制更新
    @c_2("forceupdate")
    boolean forceUpdate;
    //最后更新时间，默认为0
    @c_2("lastupdate")
    int lastUpdate;

    /**
     * Every setter returns this so calls can chain. A field never set stays at 0 or false, so
     * operType defaults to 0.
     */
    public QueryVCoinSummaryRequest setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public QueryVCoinSummaryRequest setLastUpdate(int lastUpdate) {
        this.lastUpdate = lastUpdate;
        return this;
    }

    public QueryVCoinSummaryRequest setOperType(int operType) {
        this.operType = operType;
        return this;
    }
}
