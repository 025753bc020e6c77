/*
 * Global mutable flags for test mode and debug output, both false by default.
 */
package com.zendarel;

/**
 * 当前SDK的全局配置数据
 *
 */
public class MiguConfig {
    public static boolean isTestMode = false;

    public static boolean isDebugEnabled = false;
}
