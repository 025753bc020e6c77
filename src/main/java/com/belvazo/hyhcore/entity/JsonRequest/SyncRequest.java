/*
 * Collects the parameters of a menu sync request: an app version, a paging window, a lastupdate
 * marker, a menu group chosen by id and by English name, and a set of boolean menu filter flags.
 * Each setter stores one field and returns this, so a whole request is built in one chained
 * expression. No setter checks its value, and nothing ties the group id to the group name.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

/**
 * 同步频道菜单数据
 */
public class SyncRequest {
    private int appversion;
    /**
     * curpage and perpage together select the page. Both start at 0 until set, so a caller that
     * skips them keeps 0 for each.
     */
    private int curpage;
    /**
     * Stays 0 unless set, the same value the coin summary request uses as its default last update.
     */
    private int lastupdate;
    /**
     * The only reference field here, so it is the only one that can be null. It stays null when
     * the group is chosen by menugroupid alone.
     */
    private String menugroupenname;
    private int menugroupid;
    /**
     * These seven flags default to false, so only the filters a caller switches on carry true.
     */
    private boolean menugroupifnoresource;
    private boolean menuifnodesc;
    private boolean menuifnoimg;
    private boolean menuifnolink;
    private boolean menuifnopid;
    private boolean menuifnotitle;
    private boolean menuifstate;
    private int perpage;

    public SyncRequest setAppversion(int appversion) {
        this.appversion = appversion;
        return this;
    }

    public SyncRequest setCurpage(int curpage) {
        this.curpage = curpage;
        return this;
    }

    public SyncRequest setLastupdate(int lastupdate) {
        this.lastupdate = lastupdate;
        return this;
    }

    public SyncRequest setMenugroupenname(String menugroupenname) {
        this.menugroupenname = menugroupenname;
        return this;
    }

    public SyncRequest setMenugroupid(int menugroupid) {
        this.menugroupid = menugroupid;
        return this;
    }

    public SyncRequest setMenugroupifnoresource(boolean menugroupifnoresource) {
        this.menugroupifnoresource = menugroupifnoresource;
        return this;
    }

    public SyncRequest setMenuifnodesc(boolean menuifnodesc) {
        this.menuifnodesc = menuifnodesc;
        return this;
    }

    public SyncRequest setMenuifnoimg(boolean menuifnoimg) {
        this.menuifnoimg = menuifnoimg;
        return this;
    }

    public SyncRequest setMenuifnolink(boolean menuifnolink) {
        this.menuifnolink = menuifnolink;
        return this;
    }

    public SyncRequest setMenuifnopid(boolean menuifnopid) {
        this.menuifnopid = menuifnopid;
        return this;
    }

    public SyncRequest setMenuifnotitle(boolean menuifnotitle) {
        this.menuifnotitle = menuifnotitle;
        return this;
    }

    public SyncRequest setMenuifstate(boolean menuifstate) {
        this.menuifstate = menuifstate;
        return this;
    }

    public SyncRequest setPerpage(int perpage) {
        this.perpage = perpage;
        return this;
    }
}
