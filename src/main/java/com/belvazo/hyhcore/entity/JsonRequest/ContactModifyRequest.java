/*
 * Holds an operation type, an ssosign string and a usertelnum string, each set through a chained
 * setter. Unset strings stay null and operatetype stays 0.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class ContactModifyRequest {
    public ContactModifyRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    public ContactModifyRequest setSsosign(String ssosign) {
        this.ssosign = ssosign;
        return this;
    }

    public ContactModifyRequest setUsertelnum(String usertelnum) {
        this.usertelnum = usertelnum;
        return this;
    }

    private int operatetype;
    private String ssosign;
    private String usertelnum;
}
