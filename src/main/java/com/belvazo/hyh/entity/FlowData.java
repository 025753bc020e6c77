/*
 * Mutable pair of a numeric flow amount and its unit label.
 */
package com.belvazo.hyh.entity;

public class FlowData {

    public double value;
    public String unit;

    public FlowData(double value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public FlowData() {
    }
}
