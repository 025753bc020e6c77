/*
 * Serializable, mutable name/value string pair, equal to another pair only when both strings
 * match.
 */
package com.belvazo.hyh.base.net;

import java.io.Serializable;

public class HeaderParameter implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String value;

    public HeaderParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (obj == this) {
                return true;
            } else if (obj instanceof HeaderParameter) {
                HeaderParameter p = (HeaderParameter) obj;
                // Both fields must be non-null here or this throws NullPointerException; the match
                // is exact and case-sensitive.
                return name.equals(p.name) && value.equals(p.value);
            }
        }

        return false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
