package com.chinamobile.icloud.im.permission;

import java.lang.reflect.Method;

/**
 * 以反射调用方法(兼容编译时没有该方法的系统版本)
 */
public class ReflectHelper {

    /** 调用 target 的公开方法 name，找不到或调用失败时为 null */
    public static Object callMethod(Object target, String name, Class<?>[] types, Object[] args) {
        try {
            Method method = target.getClass().getMethod(name, types);
            return method.invoke(target, args);
        } catch (Exception e) {
            return null;
        }
    }
}
