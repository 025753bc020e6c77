/*
 * Holds one rule entry: a numeric type id, the rule text, and Chinese and English type names. The
 * constructor sets them together, and plain accessors expose them. It is Serializable, which lets
 * it sit in the rule list of a serialized VCoinRule.
 */
package com.belvazo.hyhcore.entity;

import java.io.Serializable;

public class RuleItem implements Serializable, Cloneable {

    /**
     * Fixed stream version. Changing it makes copies serialized earlier unreadable by Java
     * deserialization.
     */
    private static final long serialVersionUID = 1L;
    private long typeid;
    private String typerule;
    private String typecnname;
    private String typeenname;

    public long getTypeid() {
        return typeid;
    }

    public void setTypeid(long typeid) {
        this.typeid = typeid;
    }

    public String getTyperule() {
        return typerule;
    }

    public void setTyperule(String typerule) {
        this.typerule = typerule;
    }

    public String getTypecnname() {
        return typecnname;
    }

    public void setTypecnname(String typecnname) {
        this.typecnname = typecnname;
    }

    public String getTypeenname() {
        return typeenname;
    }

    public void setTypeenname(String typeenname) {
        this.typeenname = typeenname;
    }

    public RuleItem(long typeid, String typerule, String typecnname,
                    String typeenname) {
        this.typeid = typeid;
        this.typerule = typerule;
        this.typecnname = typecnname;
        this.typeenname = typeenname;
    }

}
