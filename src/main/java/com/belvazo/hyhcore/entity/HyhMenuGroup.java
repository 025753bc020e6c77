/*
 * Holds one page of a menu group: group id and name, paging counters (totalpage, perpage,
 * curpage), record counters, a validity value and the HyhMenu entries on that page. No field
 * carries @SerializedName, so a name-based mapper such as Gson binds them by their exact lowercase
 * names. The class does no checking or derivation of its own.
 */
package com.belvazo.hyhcore.entity;

import java.util.List;

public class HyhMenuGroup {

    /**
     * Named validity codes, two of them negative. This class stores validtime as a plain int and
     * never compares it with them.
     */
    public static final int VALID_UNTIL_APP_CLOSE = -2;
    public static final int ALWAYS_VALID = -1;
    public static final int NEVER_VALID = 1;
    private Long menugroupid;
    private String menugroupenname;

    private int totalpage;
    private int perpage;
    private int curpage;
    private String menugroupresource;

    private int validtime;
    private int currecord;
    private int recordtotal;
    private int recordtime;

    /**
     * Menus of this page. The name is spelled differently from HyhMenu.menutuples, so the key
     * bound here is menutuple, not menutuples.
     */
    private List<HyhMenu> menutuple;

    public Long getMenugroupid() {
        return menugroupid;
    }

    public void setMenugroupid(Long menugroupid) {
        this.menugroupid = menugroupid;
    }

    public String getMenugroupenname() {
        return menugroupenname;
    }

    public void setMenugroupenname(String menugroupenname) {
        this.menugroupenname = menugroupenname;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getPerpage() {
        return perpage;
    }

    public void setPerpage(int perpage) {
        this.perpage = perpage;
    }

    public int getCurpage() {
        return curpage;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public String getMenugroupresource() {
        return menugroupresource;
    }

    public void setMenugroupresource(String menugroupresource) {
        this.menugroupresource = menugroupresource;
    }

    public int getValidtime() {
        return validtime;
    }

    public void setValidtime(int validtime) {
        this.validtime = validtime;
    }

    public int getCurrecord() {
        return currecord;
    }

    public void setCurrecord(int currecord) {
        this.currecord = currecord;
    }

    public int getRecordtotal() {
        return recordtotal;
    }

    public void setRecordtotal(int recordtotal) {
        this.recordtotal = recordtotal;
    }

    public int getRecordtime() {
        return recordtime;
    }

    public void setRecordtime(int recordtime) {
        this.recordtime = recordtime;
    }

    public List<HyhMenu> getMenutuple() {
        return menutuple;
    }

    public void setMenutuple(List<HyhMenu> menutuple) {
        this.menutuple = menutuple;
    }

}
