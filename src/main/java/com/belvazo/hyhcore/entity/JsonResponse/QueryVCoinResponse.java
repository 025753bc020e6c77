/*
 * One page of coin balance entries plus paging counters, the same counter set as
 * ContactDownStreamResponse. Unlike that class it extends BaseResponse. The list field carries an
 * explicit SerializedName, and its accessors are named getVCoinList and setVCoinList rather than
 * after the field. Each entry has type fields that also appear in the rule beans of
 * QueryVCoinRuleResponse.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 查询活力币
 */
public class QueryVCoinResponse extends BaseResponse {
    /**
     * These paging counters are stored as given. Nothing here computes totalpage from recordtotal
     * and perpage or checks that currecord matches the list size.
     */
    private int curpage;
    private int currecord;
    private int perpage;
    private int querycode;
    private int recordtotal;
    private int totalpage;
    /**
     * The key equals the field name, so it matches Gson's default. The annotation keeps the JSON
     * key fixed even if the field is renamed.
     */
    @SerializedName("vcoinbalancelist")
    private List<VcoinbalancelistBean> vcoinbalancelist;

    public int getCurpage() {
        return curpage;
    }

    public int getCurrecord() {
        return currecord;
    }

    public int getPerpage() {
        return perpage;
    }

    public int getQuerycode() {
        return querycode;
    }

    public int getRecordtotal() {
        return recordtotal;
    }

    public int getTotalpage() {
        return totalpage;
    }

    /**
     * Gson reads and writes the field directly, so renaming this method does not change the JSON
     * key. The returned list is the stored one, not a copy.
     */
    public List<VcoinbalancelistBean> getVCoinList() {
        return vcoinbalancelist;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setCurrecord(int currecord) {
        this.currecord = currecord;
    }

    public void setPerpage(int perpage) {
        this.perpage = perpage;
    }

    public void setQuerycode(int querycode) {
        this.querycode = querycode;
    }

    public void setRecordtotal(int recordtotal) {
        this.recordtotal = recordtotal;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * Replaces the whole list, and null is accepted.
     */
    public void setVCoinList(List<VcoinbalancelistBean> vcoinbalancelist) {
        this.vcoinbalancelist = vcoinbalancelist;
    }

    /**
     * One balance entry. typeid, typecnname and typeenname have the same names as in
     * QueryVCoinRuleResponse.VcoinRuleBean.
     */
    public static class VcoinbalancelistBean {
        /**
         * accountday, startdate and enddate are ints, so an absent value reads as 0.
         */
        private int accountday;
        private int channelid;
        private int enddate;
        /**
         * The only upper-case field in this bean. Its getter and setter are named getFLOWID and
         * setFLOWID to match.
         */
        private String FLOWID;
        private String shortdesc;
        private int startdate;
        private String typecnname;
        private String typeenname;
        private int typeid;
        /**
         * vcoinbalance and vcoinleft are floats, as in VCoinExchangeRequest, so they keep only
         * about seven significant digits.
         */
        private float vcoinbalance;
        private float vcoinleft;

        public int getAccountday() {
            return accountday;
        }

        public int getChannelid() {
            return channelid;
        }

        public int getEnddate() {
            return enddate;
        }

        public String getFLOWID() {
            return FLOWID;
        }

        public String getShortdesc() {
            return shortdesc;
        }

        public int getStartdate() {
            return startdate;
        }

        public String getTypecnname() {
            return typecnname;
        }

        public String getTypeenname() {
            return typeenname;
        }

        public int getTypeid() {
            return typeid;
        }

        public float getVcoinbalance() {
            return vcoinbalance;
        }

        public float getVcoinleft() {
            return vcoinleft;
        }

        public void setAccountday(int accountday) {
            this.accountday = accountday;
        }

        public void setChannelid(int channelid) {
            this.channelid = channelid;
        }

        public void setEnddate(int enddate) {
            this.enddate = enddate;
        }

        public void setFLOWID(String FLOWID) {
            this.FLOWID = FLOWID;
        }

        public void setShortdesc(String shortdesc) {
            this.shortdesc = shortdesc;
        }

        public void setStartdate(int startdate) {
            this.startdate = startdate;
        }

        public void setTypecnname(String typecnname) {
            this.typecnname = typecnname;
        }

        public void setTypeenname(String typeenname) {
            this.typeenname = typeenname;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public void setVcoinbalance(float vcoinbalance) {
            this.vcoinbalance = vcoinbalance;
        }

        public void setVcoinleft(float vcoinleft) {
            this.vcoinleft = vcoinleft;
        }
    }
}
