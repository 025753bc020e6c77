/*
 * Response for a contact download: one page of contact entries plus paging counters and two status
 * codes. Unlike most responses here it does not extend BaseResponse, so it has no CALLSEQUENCE or
 * CALLVERSION. Each entry has the same six fields as UploadContactRequest.ContactSyncBean, so an
 * uploaded contact can be read back field for field. Every field has a plain getter and setter,
 * and nothing checks that the counters agree with the list.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

import java.util.List;

/**
 * 联系人下载
 */
public class ContactDownStreamResponse {
    /**
     * Null until set, so a caller checks for null before iterating.
     */
    private List<ContactsynclistBean> contactsynclist;
    private int curpage;
    private int currecord;
    private int perpage;
    private int querycode;
    private int recordtotal;
    private int switchstatus;
    private int totalpage;

    /**
     * Returns the stored list itself, so adding or removing items through it changes this
     * response.
     */
    public List<ContactsynclistBean> getContactsynclist() {
        return contactsynclist;
    }

    /**
     * curpage, perpage, totalpage, recordtotal and currecord are stored as given. No method
     * derives one from another, for example totalpage from recordtotal and perpage.
     */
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

    public int getSwitchstatus() {
        return switchstatus;
    }

    public int getTotalpage() {
        return totalpage;
    }

    public void setContactsynclist(List<ContactsynclistBean> contactsynclist) {
        this.contactsynclist = contactsynclist;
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

    public void setSwitchstatus(int switchstatus) {
        this.switchstatus = switchstatus;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    /**
     * Uses the same field names as the upload bean but keeps them private behind getters and
     * setters, while the upload bean has package fields and only a constructor.
     */
    public static class ContactsynclistBean {
        private int lastupdate;
        private String ssosign;
        private String username;
        private int userstatus;
        private String usertelnum;
        private String uuid;

        /**
         * lastupdate is an int here, as in the upload bean, so values pass between the two without
         * conversion.
         */
        public int getLastupdate() {
            return lastupdate;
        }

        public String getSsosign() {
            return ssosign;
        }

        public String getUsername() {
            return username;
        }

        public int getUserstatus() {
            return userstatus;
        }

        public String getUsertelnum() {
            return usertelnum;
        }

        public String getUuid() {
            return uuid;
        }

        public void setLastupdate(int lastupdate) {
            this.lastupdate = lastupdate;
        }

        public void setSsosign(String ssosign) {
            this.ssosign = ssosign;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUserstatus(int userstatus) {
            this.userstatus = userstatus;
        }

        public void setUsertelnum(String usertelnum) {
            this.usertelnum = usertelnum;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }
    }
}
