/*
 * Holds a keys array and a values array by reference. Later changes to an array passed to a setter
 * show through the getter, and nothing checks that the two lengths match.
 */
package com.valrerex.analitics.domain;

/**
 * Desc: key-value arrays
 */
public class KeyValueArrays {
    private String[] keys;
    private String[] values;

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values;
    }

    public String[] getKeys() {
        return keys;
    }

    public void setKeys(String[] keys) {
        this.keys = keys;
    }
}
