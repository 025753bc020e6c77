package com.belvazo.hyhcore.application;

import com.belvazo.hyhcore.user.UserRepository;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ViewTarget;

import org.robolectric.util.ReflectionHelpers;

import testing.StandIns;

/**
 * The host's part of the start: Robolectric creates this in place of the manifest's HyhApplication
 * (its Test&lt;Application&gt; convention, still in 4.18.1). It puts the stand-in environment
 * (server, environment switcher, package signature) in place before the app's own onCreate, which
 * then runs unchanged. Robolectric keeps static state from one test's application to the next, in
 * one process: Glide's is cleared, the earlier user's keep-alive ticking stopped, and the earlier
 * application's sign-in listeners dropped (each onCreate's modules add their own), as a new process
 * would have them.
 */
public class TestHyhApplication extends HyhApplication {
    @Override
    public void onCreate() {
        Glide.tearDown();
        UserRepository.INSTANCE.stopKeepAlive();
        ReflectionHelpers.<java.util.List<?>>getStaticField(UserRepository.class, "listeners").clear();
        ReflectionHelpers.setStaticField(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        StandIns.install(this);
        super.onCreate();
    }
}
