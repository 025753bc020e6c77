package com.belvazo.hyhcore.application;

import com.bumptech.glide.request.target.ViewTarget;

import java.lang.reflect.Field;

import testing.StandIns;

/**
 * The host's part of the start: Robolectric creates this in place of the manifest's HyhApplication
 * (its Test&lt;Application&gt; convention, still in 4.18.1). It puts the stand-in environment
 * (server, environment switcher, package signature) in place before the app's own onCreate, which
 * then runs unchanged.
 */
public class TestHyhApplication extends HyhApplication {
    @Override
    public void onCreate() {
        StandIns.install(this);
        newProcessGlideTag();
        super.onCreate();
    }

    /**
     * Robolectric makes a new Application for each test in one process, but onCreate sets Glide's
     * view tag id, which Glide accepts only before its first view request: the flag goes back to
     * what a new process starts with.
     */
    private static void newProcessGlideTag() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
