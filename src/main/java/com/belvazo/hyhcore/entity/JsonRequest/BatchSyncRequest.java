/*
 * Builds a sync request from an app version and a list of menu-group entries. Each entry carries
 * paging values, a last-update value, a group id and name, and a set of boolean flags. Every
 * setter returns its own instance, so a request and each of its entries can be filled in one
 * chain.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import java.util.List;

public class BatchSyncRequest {
    /**
     * Package-private with no getter; stays 0 until setAppversion is called.
     */
    int appversion;

    public BatchSyncRequest setAppversion(int appversion) {
        this.appversion = appversion;
        return this;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * request. The field stays null if this is never called.
     */
    public BatchSyncRequest setMenulist(List<menulistBean> menulist) {
        this.menulist = menulist;
        return this;
    }

    List<menulistBean> menulist;

    /**
     * One entry per menu group. Its int fields start at 0 and its boolean flags at false until
     * set.
     */
    public static class menulistBean {
        /**
         * Stored as given; nothing keeps curpage or perpage positive.
         */
        int curpage;
        int lastupdate;
        String menugroupenname;
        int menugroupid;
        /**
         * Each flag is set on its own; setting one leaves the others unchanged.
         */
        boolean menugroupifnoresource;
        boolean menuifnodesc;
        boolean menuifnoimg;
        boolean menuifnolink;
        boolean menuifnopid;
        boolean menuifnotitle;
        boolean menuifstate;
        int perpage;

        public menulistBean setCurpage(int curpage) {
            this.curpage = curpage;
            return this;
        }

        public menulistBean setLastupdate(int lastupdate) {
            this.lastupdate = lastupdate;
            return this;
        }

        public menulistBean setMenugroupenname(String menugroupenname) {
            this.menugroupenname = menugroupenname;
            return this;
        }

        public menulistBean setMenugroupid(int menugroupid) {
            this.menugroupid = menugroupid;
            return this;
        }

        public menulistBean setMenugroupifnoresource(boolean menugroupifnoresource) {
            this.menugroupifnoresource = menugroupifnoresource;
            return this;
        }

        public menulistBean setMenuifnodesc(boolean menuifnodesc) {
            this.menuifnodesc = menuifnodesc;
            return this;
        }

        public menulistBean setMenuifnoimg(boolean menuifnoimg) {
            this.menuifnoimg = menuifnoimg;
            return this;
        }

        public menulistBean setMenuifnolink(boolean menuifnolink) {
            this.menuifnolink = menuifnolink;
            return this;
        }

        public menulistBean setMenuifnopid(boolean menuifnopid) {
            this.menuifnopid = menuifnopid;
            return this;
        }

        public menulistBean setMenuifnotitle(boolean menuifnotitle) {
            this.menuifnotitle = menuifnotitle;
            return this;
        }

        public menulistBean setMenuifstate(boolean menuifstate) {
            this.menuifstate = menuifstate;
            return this;
        }

        public menulistBean setPerpage(int perpage) {
            this.perpage = perpage;
            return this;
        }
    }
}
