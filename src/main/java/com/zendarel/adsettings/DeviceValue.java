/*
 * Pairs an integer kind with a string value in public fields.
 */
package com.zendarel.adsettings;

public class DeviceValue {
    public int kind;
    public String value;
}
