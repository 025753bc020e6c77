/*
 * Enumerates install states: already installed, install starting, or none.
 */
package com.zendarel.mgsv.sdk.download.constants;

public enum MGSVDownStatus {
    /**
     * 已经安装
     */
    INSTALLED,
    /**
     * 开始安装
     */
    START_INSTALL,
    NONE
}
