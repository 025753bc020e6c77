/*
 * Pairs a numeric amount with its unit string, using public mutable fields.
 */
package com.belvazo.hyhhome.entity.flow;

public class FlowData {
    public double value;

    public String unit;

    public FlowData(double value, String unit) {
        this.value = value;
        this.unit = unit;
    }

    public FlowData() { }
}
