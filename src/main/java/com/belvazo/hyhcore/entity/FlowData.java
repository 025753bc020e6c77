/*
 * Pairs a traffic amount with its unit text in two public, mutable fields.
 */
package com.belvazo.hyhcore.entity;

/**
 * 流量数值及其单位
 */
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
