package com.belvazo.hyh.entity;

import java.util.List;

/**
 * One page of the user's friend or non-friend contacts as GameActivity hands it to the game page's
 * script (JSON): an error code and message, the paging counts and the contacts.
 */
public class ContactDownstream {
    private int errorcode;
    private String errormsg;
    private int curpage;
    private int currecord;
    private int recordtotal;
    private int totalpage;
    private int switchstatus;
    private List<Contact> contacts;

    public void setErrorcode(int errorcode) {
        this.errorcode = errorcode;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public void setCurpage(int curpage) {
        this.curpage = curpage;
    }

    public void setCurrecord(int currecord) {
        this.currecord = currecord;
    }

    public void setRecordtotal(int recordtotal) {
        this.recordtotal = recordtotal;
    }

    public void setTotalpage(int totalpage) {
        this.totalpage = totalpage;
    }

    public int getSwitchstatus() {
        return switchstatus;
    }

    public void setSwitchstatus(int switchstatus) {
        this.switchstatus = switchstatus;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }
}
