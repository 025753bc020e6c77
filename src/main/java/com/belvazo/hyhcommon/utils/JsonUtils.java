/*
 * Runs all JSON conversion through one Gson instance built once in a static initialiser, with
 * ActionDeserializer registered so values declared as HyhAction are decoded by it. The Safely
 * variants return null for malformed JSON instead of throwing.
 */
package com.belvazo.hyhcommon.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.belvazo.hyhcommon.action.ActionDeserializer;
import com.belvazo.hyhcommon.action.HyhAction;

import java.lang.reflect.Type;

public class JsonUtils {
    private static final Gson GSON;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Registered for HyhAction itself, so it applies wherever that exact type is requested,
        // whether as a top-level value or a field.
        gsonBuilder.registerTypeAdapter(HyhAction.class, new ActionDeserializer());
        GSON = gsonBuilder.create();
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJsonType(String json, Type type) {
        return GSON.fromJson(json, type);
    }


    public static <T> T parseJsonSafely(String jsonString, Class<T> tClass) {
        // Only JsonSyntaxException is caught; other runtime failures still propagate, and Gson
        // already returns null for null or empty input.
        try {
            return fromJson(jsonString, tClass);
        } catch (JsonSyntaxException e) {
            // invalid json yields null
        }
        return null;
    }

    public static <T> T parseJsonTypeSafely(String jsonString, Type typeT) {
        try {
            return fromJsonType(jsonString, typeT);
        } catch (JsonSyntaxException e) {
            // invalid json yields null
        }
        return null;
    }

    public static String toJson(Object src) {
        return GSON.toJson(src);
    }
}
