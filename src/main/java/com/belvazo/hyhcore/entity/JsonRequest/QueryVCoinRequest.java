/*
 * Holds query parameters: operation type, start and end date, page size, current page and query
 * code. Gson's SerializedName annotations map each camelCase field to its lowercase JSON key, such
 * as operType to operatetype.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import com.google.gson.annotations.SerializedName;

public class QueryVCoinRequest {

    public QueryVCoinRequest setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return this;
    }

    public QueryVCoinRequest setEndDate(int endDate) {
        this.endDate = endDate;
        return this;
    }

    public QueryVCoinRequest setOperType(int operType) {
        this.operType = operType;
        return this;
    }

    public QueryVCoinRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    public QueryVCoinRequest setQueryCode(int queryCode) {
        this.queryCode = queryCode;
        return this;
    }

    public QueryVCoinRequest setStartDate(int startDate) {
        this.startDate = startDate;
        return this;
    }


    @SerializedName("operatetype")
    int operType;         //查询维度，0-查询欢币收入，1-查询欢币支出，2-查询全部欢币，其他均为全部
    @SerializedName("startdate")
    int startDate;
    @SerializedName("enddate")
    int endDate;             //起止时间 查询特定时间范围欢币信息
    /**
     * pageSize and currentPage go out as perpage and curpage. Neither is checked, so 0 or negative
     * values pass through as set.
     */
    @SerializedName("perpage")
    int pageSize;
    @SerializedName("curpage")
    int currentPage;
    @SerializedName("querycode")
    int queryCode;

}
