package com.zendarel.video.components.widgets.helper;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/** The calendar permissions a match reminder needs; remembers the ones not yet granted. */
public class PermissionHelper {
    public static final String[] PERMISSIONS = {
            Manifest.permission.READ_CALENDAR,
            Manifest.permission.WRITE_CALENDAR
    };

    private final Context context;
    private final List<String> permissionList = new ArrayList<>();

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /** True when all are granted; otherwise the missing ones are kept for getPermissionList. */
    public boolean checkPermissions(Activity activity, String[] permissions) {
        permissionList.clear();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                permissionList.add(permission);
            }
        }
        return permissionList.isEmpty();
    }

    public List<String> getPermissionList() {
        return permissionList;
    }
}
