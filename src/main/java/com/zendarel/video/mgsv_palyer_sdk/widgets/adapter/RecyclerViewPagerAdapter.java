/*
 * Pages a fixed list of RecyclerViews inside a ViewPager. Each page's key object is the
 * RecyclerView itself, which instantiateItem adds to the pager and destroyItem removes again. Page
 * count follows the list size, and a null list gives zero pages.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

public class RecyclerViewPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    List<RecyclerView> views;

    public RecyclerViewPagerAdapter(List<RecyclerView> views) {
        this.views = views;
    }


    @Override
    public int getCount() {
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Out-of-range positions return null. Views are attached only when the container is a
        // ViewPager, but the RecyclerView is returned in either case.
        if (position < getCount()) {
            if (container instanceof ViewPager) {
                ((ViewPager) container).addView(views.get(position));
            }
            return views.get(position);

        }

        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Mirrors instantiateItem: only in-range positions in a ViewPager container are detached.
        if (position < getCount()) {
            if (container instanceof ViewPager) {
                ((ViewPager) container).removeView(views.get(position));
            }
        }
    }
}
