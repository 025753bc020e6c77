/*
 * Holds an operation type and two times that the constructor turns into decimal strings; for
 * example, 1500L becomes "1500".
 */
package com.belvazo.hyhcore.entity.JsonRequest;

public class QueryVCoinRuleRequest {
    int operatetype;
    String typeruletime;
    String longdesctime;

    public QueryVCoinRuleRequest(int operatetype, long typeRuleTime, long longDescTime) {
        this.operatetype = operatetype;
        this.typeruletime = String.valueOf(typeRuleTime);
        this.longdesctime = String.valueOf(longDescTime);
    }
}
