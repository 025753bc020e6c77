/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (com.umeng.umsdk:analytics 8.0.0 + common
 * 9.5.6): the served classes fail the JVM's bytecode verifier under Robolectric. A plain in-process
 * analytics service: it keeps, in order, the pages, activity resumes and pauses and events the app
 * reports, once UMConfigure.init has run.
 */
package com.umeng.analytics;

import android.content.Context;

import com.umeng.commonsdk.UMConfigure;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobclickAgent {

    /** What was reported, oldest first, as "kind:name" (pageStart, pageEnd, resume, pause, event). */
    public static final List<String> records = new CopyOnWriteArrayList<>();

    private static void record(String kind, String name) {
        if (UMConfigure.isInit()) {
            records.add(kind + ":" + name);
        }
    }

    public static void onPageStart(String page) {
        record("pageStart", page);
    }

    public static void onPageEnd(String page) {
        record("pageEnd", page);
    }

    public static void onResume(Context context) {
        record("resume", context.getClass().getName());
    }

    public static void onPause(Context context) {
        record("pause", context.getClass().getName());
    }

    public static void onEvent(Context context, String eventId) {
        record("event", eventId);
    }
}
