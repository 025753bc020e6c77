package com.belvazo.hyhcore.application;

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
        super.onCreate();
    }
}
