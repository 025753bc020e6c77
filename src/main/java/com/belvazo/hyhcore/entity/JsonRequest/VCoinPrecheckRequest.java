/*
 * Builds a coin pre-check request: an operation type, a step id and a list of name/value pairs.
 * The caller sets stepid to follow the step counting that its field comment describes, and nothing
 * here checks it.
 */
package com.belvazo.hyhcore.entity.JsonRequest;

import java.util.List;

/**
 * 活力币交易预检接口
 */
public class VCoinPrecheckRequest {
    //操作类型0：增量,1：全量
    private int operatetype;

    //步骤ID
    //多个步骤正向的请求增1
    //TOBANK(短信网关跟用户确认请求)，CFMBANK(柜台OpenServer确认请求)均不视为多个步骤，步骤ID不增1
    //若调用操作流程中出现一个“TOBANK”或“CFMBANK”条目，则其后的所有请求均需增加“1”
    //若调用操作流程中出现一个“TOSMSC(短信网关交互),TOBANK(短信网关跟用户确认请求)”，则其后的所有
    //请求均需增加“2”
    private int stepid;

    /**
     * Stays null until set. An empty list and a null list are different values here.
     */
    private List<VCoinPrecheckBean> vcoinprechecklist;

    public VCoinPrecheckRequest setOperatetype(int operatetype) {
        this.operatetype = operatetype;
        return this;
    }

    public VCoinPrecheckRequest setStepid(int stepid) {
        this.stepid = stepid;
        return this;
    }

    public VCoinPrecheckRequest setVcoinprechecklist(List<VCoinPrecheckBean> vcoinprechecklist) {
        this.vcoinprechecklist = vcoinprechecklist;
        return this;
    }

    /**
     * One name/value pair. Both parts are plain strings, so numbers are passed as text.
     */
    public static class VCoinPrecheckBean {
        //字段名
        String varname;
        //字段值
        String varvalue;

        /**
         * Unlike the outer setters, the bean's own setters return void and cannot be chained.
         */
        public VCoinPrecheckBean(String varname, String varvalue) {
            this.varname = varname;
            this.varvalue = varvalue;
        }

        public void setVarname(String varname) {
            this.varname = varname;
        }

        public void setVarvalue(String varvalue) {
            this.varvalue = varvalue;
        }
    }
}
