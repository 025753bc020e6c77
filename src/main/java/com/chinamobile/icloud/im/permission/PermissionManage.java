/*
 * Answers Android runtime-permission questions. Below Android 6.0 every permission counts as
 * granted. From 6.0 on, each name is checked by calling the context's checkSelfPermission through
 * ReflectHelper and comparing the returned int. checkSelfPermissionWithResult runs that check over
 * several names and passes the missing ones to an ICheckPermission callback, which may throw
 * NoPermissionException to stop its caller. The class keeps no state, and getInstance exists
 * because check and checkSelfPermissionWithResult are instance methods.
 */
package com.chinamobile.icloud.im.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.chinamobile.icloud.im.exception.NoPermissionException;

import java.util.ArrayList;
import java.util.List;

/**
 * android权限管理类
 */
public class PermissionManage {

    /**
     * Created when the class loads, so getInstance hands back the same object on every call.
     */
    private final static PermissionManage singleton = new PermissionManage();

    public static PermissionManage getInstance() {
        return singleton;
    }

    /**
     * 是否在小6.0的系统
     *
     * @return bool
     */
    public static boolean belowM() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }

    /**
     * 检查是否有权限
     *
     * @param context
     * @param permission
     * @return
     */
    private boolean check(Context context, String permission) {
        return hasPermission(context, permission, PackageManager.PERMISSION_GRANTED);
    }

    /**
     * valid is the value the permission call must return, normally
     * PackageManager.PERMISSION_GRANTED. The method is true only when an Integer equal to it comes
     * back.
     */
    public static boolean hasPermission(Context context, String permission, int valid) {
        if (belowM()) {
            // 小6.0直接通过
            return true;
        }
        Object result = ReflectHelper.callMethod(context, "checkSelfPermission", new Class[]{
                String.class
        }, new Object[]{
                permission
        });
        // A null or non-Integer reply from the reflective call counts as not granted rather than
        // raising.
        if (result == null || !(result instanceof Integer)) {
            return false;
        }
        return (Integer) result == valid;
    }

    public static boolean isPermissionEmpty(String[] permission) {
        return permission == null || permission.length == 0;
    }

    public static interface ICheckPermission {
        public void result(String[] permission) throws NoPermissionException;
    }

    /**
     * PermissionManage.getInstance()
     * .checkSelfPermissionWithResult(
     * context,
     * new PermissionManage.ICheckPermission() {
     * public void result(String[] perms) throws NoPermissionException {
     * if (!PermissionManage.isPermissionEmpty(perms)) {
     * throw new NoPermissionException(perms);
     * }
     * }
     * },
     * "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_PHONE_STATE");
     *
     * @param context
     * @param icp
     * @param permissions
     */
    public void checkSelfPermissionWithResult(Context context, ICheckPermission icp, String... permissions)
            throws NoPermissionException {
        // With no callback or a null varargs array the method returns silently and the callback is
        // never invoked.
        if (icp == null)
            return;
        if (permissions == null)
            return;
        List<String> list = new ArrayList<String>();
        // 小6.0直接通过
        if (belowM()) {
            // Below 6.0, and when the list is empty, the callback receives null rather than an
            // empty array, so callbacks must accept both; isPermissionEmpty treats the two alike.
            icp.result(null);
            return;
        }
        if (isPermissionEmpty(permissions)) {
            icp.result(null);
            return;
        }
        for (String permission : permissions) {
            // 没有权限对象装入缓存
            if (!check(context, permission)) {
                list.add(permission);
            }
        }
        // Example: asking for WRITE_EXTERNAL_STORAGE and READ_PHONE_STATE with only the first
        // granted passes {READ_PHONE_STATE}. If both are granted, an empty array is passed.
        // Duplicate names in the input stay duplicated here.
        icp.result(list.toArray(new String[list.size()]));
    }

}
