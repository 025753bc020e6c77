package com.chinamobile.icloud.im.util;

import android.content.Context;

/**
 * 设备注册状态，AoiManager 在注册成功后写入
 */
public class DeviceSp {
    public static boolean is_reg_success(Context context) {
        return "status_success".equals(SPBase.getSharedPreferences(context, "key_sp_deviceid", Context.MODE_PRIVATE)
                .getString("query_reg_status", ""));
    }
}
