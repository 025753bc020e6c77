/*
 * Tracks a fragment as a named analytics page: resume calls onPageStart and pause calls onPageEnd
 * with the same pageName, so each resume and pause pair marks one page view, and destroy
 * unregisters the observer from the fragment's lifecycle.
 */
package com.belvazo.statscore.lifecycle;

import androidx.fragment.app.Fragment;

import com.belvazo.statscore.base.BaseLifecyleStatsObserver;
import com.umeng.analytics.MobclickAgent;

public class FragmentLifecycleObserver extends BaseLifecyleStatsObserver {
    private Fragment fragment;
    private String pageName;

    public FragmentLifecycleObserver(Fragment fragment, String pageName) {
        this.fragment = fragment;
        this.pageName = pageName;
    }

    @Override
    protected void onStatsPause() {
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void onStatsResume() {
        // Uses the same pageName as onStatsPause so start and end refer to one page.
        MobclickAgent.onPageStart(pageName);
    }

    @Override
    protected void onStatsDestroy() {
        fragment.getLifecycle().removeObserver(this);
    }
}
