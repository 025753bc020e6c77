/*
 * Holds the parameters for a coin summary query: chained setters fill operType, forceUpdate and
 * lastUpdate, and Gson's SerializedName annotations map them to the keys operatetype, forceupdate
 * and lastupdate. Fields left unset keep Java defaults of 0, false and 0.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import com.google.gson.annotations.SerializedName;

/**
 * <p>描述：活力币数据汇总查询请求bean</p>
 */
public class QueryVCoinSummaryRequest {
    //0:增量，1：全量
    @SerializedName("operatetype")
    int operType;
    //是否强制更新
    @SerializedName("forceupdate")
    boolean forceUpdate;
    //最后更新时间，默认为0
    @SerializedName("lastupdate")
    int lastUpdate;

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
