package com.cmic.sso.sdk.utils;

import java.util.UUID;

/**
 * 生成 traceId、aid 等唯一标识
 */
public class IdGenerator {
    public static String generateId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
