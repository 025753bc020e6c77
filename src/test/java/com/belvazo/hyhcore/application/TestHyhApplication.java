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
        freshProcess();
        super.onCreate();
    }

    /**
     * Robolectric makes an Application for each test but keeps the libraries' static state between
     * them; on a phone each start is a new process. Glide refuses a second ViewTarget.setTagId
     * once a request was made, so its flag goes back to a new process's.
     */
    private static void freshProcess() {
        try {
            Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
            used.setAccessible(true);
            used.setBoolean(null, false);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
