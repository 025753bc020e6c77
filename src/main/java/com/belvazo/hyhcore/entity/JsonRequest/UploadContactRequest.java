/*
 * Carries a batch of contacts for upload together with a count, both set through chained setters.
 * Each contact is a ContactSyncBean fixed at construction.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import java.util.List;

/**
 * 联系人上传信息
 */
public class UploadContactRequest {
    List<ContactSyncBean> contactsynclist;
    /**
     * Stored apart from the list; setContactsynclist does not update it, so a caller keeps it
     * equal to the list size.
     */
    int totalcount;

    public UploadContactRequest setContactsynclist(List<ContactSyncBean> contactsynclist) {
        this.contactsynclist = contactsynclist;
        return this;
    }

    public UploadContactRequest setTotalcount(int totalcount) {
        this.totalcount = totalcount;
        return this;
    }

    public static class ContactSyncBean {
        String username;
        String usertelnum;
        int userstatus;
        String ssosign;
        String uuid;
        int lastupdate;

        /**
         * All six fields are set here and nothing else in the class writes them. The download side
         * reads the same six fields back from ContactDownStreamResponse.ContactsynclistBean.
         */
        public ContactSyncBean(String username, String usertelnum, int userstatus, String ssosign, String uuid, int lastupdate) {
            this.username = username;
            this.usertelnum = usertelnum;
            this.userstatus = userstatus;
            this.ssosign = ssosign;
            this.uuid = uuid;
            this.lastupdate = lastupdate;
        }
    }
}
