/*
 * Coin rule response: a long description with its own time value, a rule list time, and a list of
 * rules, each giving a type id, Chinese and English type names and a rule string. Both times are
 * ints stored as given, and nothing here compares them.
 */
package com.belvazo.hyhcore.entity.JsonResponse;

import java.util.List;

/**
 * <p>描述：活力币汇总规则（实体）</p>
 */
public class QueryVCoinRuleResponse extends BaseResponse {
    private String longdesc;
    /**
     * longdesctime goes with longdesc, and typeruletime goes with the rule list.
     */
    private int longdesctime;
    private int typeruletime;

    /**
     * Null until set. The getter returns this list itself, not a copy.
     */
    private List<VcoinRuleBean> vcoinrulelist;

    public String getLongdesc() {
        return longdesc;
    }

    public int getLongdesctime() {
        return longdesctime;
    }

    public int getTyperuletime() {
        return typeruletime;
    }

    public List<VcoinRuleBean> getVcoinrulelist() {
        return vcoinrulelist;
    }

    public void setLongdesc(String longdesc) {
        this.longdesc = longdesc;
    }

    public void setLongdesctime(int longdesctime) {
        this.longdesctime = longdesctime;
    }

    public void setTyperuletime(int typeruletime) {
        this.typeruletime = typeruletime;
    }

    public void setVcoinrulelist(List<VcoinRuleBean> vcoinrulelist) {
        this.vcoinrulelist = vcoinrulelist;
    }

    /**
     * typecnname and typeenname have getters only. typeid and typerule also have setters, so a
     * caller can change those two after reading.
     */
    public static class VcoinRuleBean {
        private String typecnname;
        private String typeenname;
        private int typeid;
        private String typerule;

        public String getTypecnname() {
            return typecnname;
        }

        public String getTypeenname() {
            return typeenname;
        }

        public int getTypeid() {
            return typeid;
        }

        public String getTyperule() {
            return typerule;
        }

        public void setTypeid(int typeid) {
            this.typeid = typeid;
        }

        public void setTyperule(String typerule) {
            this.typerule = typerule;
        }
    }
}
