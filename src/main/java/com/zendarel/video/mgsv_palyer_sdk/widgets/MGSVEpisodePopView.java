/*
 * Shows an episode list split into pages of 25, each page a five-column vertical grid inside a
 * ViewPager, with a horizontally scrolling row of range tabs above it. setEpisodes must run before
 * any paging or tab click, because it looks up the views, fills tabViews and pageRecyclerViews and
 * attaches the page listener that onClick and selectTab rely on. Selecting a page recolors the
 * tabs and scrolls the tab row, and tapping a tab switches the page. Every other click that
 * reaches onClick forwards the clicked view's tag to the callback set through
 * setDataCallBackInterface.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.a.KeyValueCallback;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.widgets.adapter.EpisodeAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.adapter.RecyclerViewPagerAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;
import com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.EpisodeItem;

import java.util.ArrayList;
import java.util.List;

public class MGSVEpisodePopView extends MGSVBaseLinearLayout implements View.OnClickListener {
    private ViewPager episodePager;
    private Context context;
    private List<EpisodeItem> episodes;
    private List<RecyclerView> pageRecyclerViews;
    /**
     * Number of pages from the last non-empty list; an empty list leaves the earlier value in
     * place.
     */
    private int pageCount;
    private LinearLayout tabLayout;
    private TextView[] tabViews;
    private HorizontalScrollView scrollView;
    private KeyValueCallback dataCallback;

    public MGSVEpisodePopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Returns the x position of a tab by summing the widths of every tab before it, e.g. widths 60
     * and 70 give 130 for index 2. Widths are 0 until the tabs have been laid out, and an index
     * past the array ends the sum at the caught exception, returning what was added so far.
     */
    private int tabOffset(int index) {
        int offset = 0;
        try {
            for (int i = 0; i < index; i++) {
                offset += tabViews[i].getWidth();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return offset;
    }

    /**
     * Gives only the tab at position the highlight color and scrolls the tab row so that tab
     * starts at the left edge; all others get the plain color.
     */
    private void selectTab(int position) {
        for (int i = 0; i < tabViews.length; i++) {
            boolean isSel = (i == position);
            int color;
            if (isSel) {
                color = context.getResources().getColor(R.color.mgsv_DBC18C);
                scrollView.scrollTo(tabOffset(i), 0);
            } else {
                color = context.getResources().getColor(R.color.mgsv_FFFFFF);
            }

            tabViews[i].setSelected(isSel);
            tabViews[i].setTextColor(color);
        }
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_video_episode_popup;
    }

    public void setEpisodes(List<EpisodeItem> episodes) {
        if (episodes == null) {
            return;
        }
        // Views are looked up here rather than in the constructor, so pager and scroll view stay
        // null until this method has run.
        episodePager = (ViewPager) findViewAndSetClick(R.id.episode_page, this);
        episodePager.setOverScrollMode(OVER_SCROLL_NEVER);
        scrollView = (HorizontalScrollView) findView(R.id.scroll_view);
        tabLayout = (LinearLayout) findViewAndSetClick(R.id.tab_layout, this);
        this.episodes = episodes;
        int episodeCount = episodes.size();
        // Episodes per page; both the paging and the tab titles below depend on it.
        int count = 25;
        int pagerCount;
        // Ceiling division: 53 episodes give 53 / 25 = 2 with remainder 3, so 3 pages, while 50
        // give exactly 2.
        if (episodeCount > 0) {
            if (episodeCount % count > 0) {
                pagerCount = episodeCount / count + 1;
            } else {
                pagerCount = episodeCount / count;
            }
            pageCount = pagerCount;
        } else {
            pagerCount = 0;
        }
        tabViews = new TextView[pagerCount];
        if (tabLayout != null) {
            // Clears the tabs of an earlier call so they are not duplicated.
            tabLayout.removeAllViews();
        }
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        param.setMargins(CommonUtils.dpToPxByTypedValue(appContext, 10), CommonUtils.dpToPxByTypedValue(context, 5), CommonUtils.dpToPxByTypedValue(context, 10), CommonUtils.dpToPxByTypedValue(context, 5));
        String[] pageTitles = new String[pagerCount];
        int firstCount = 1;
        int secondCount = count;
        // Every page but the last spans a full 25, and the last ends at the list size: 53 episodes
        // give "1-25", "26-50", "51-53".
        for (int i = 0; i < pagerCount; i++) {
            if (i < pageCount - 1) {
                pageTitles[i] = firstCount + "-" + (firstCount + secondCount - 1);
                firstCount += secondCount;
            } else {
                pageTitles[i] = firstCount + "-" + episodes.size();
            }
        }
        pageRecyclerViews = new ArrayList<>();
        int selPageIndex = 0;
        // Builds one grid page and one tab per page, in the same index order, so tab i and page i
        // match.
        for (int i = 0; i < pagerCount; i++) {
            List<EpisodeItem> sameData = new ArrayList<EpisodeItem>();
            boolean isThisSel = false;
            // Takes the slice from i * 25 up to the next multiple of 25 or the list end, and sets
            // each item's selected flag from isCurrent. If several items are current, selPageIndex
            // ends on the last page holding one.
            for (int j = i * count; j < count * (i + 1) && j < episodeCount; j++) {
                EpisodeItem dto = episodes.get(j);
                if (dto.isCurrent()) {
                    dto.setSelected(true);
                    isThisSel = true;
                    selPageIndex = i;
                } else {
                    dto.setSelected(false);
                }

                sameData.add(dto);//填数据
            }
            EpisodeAdapter adapter = new EpisodeAdapter(context, this);
            LinearLayoutManager manager = new GridLayoutManager(context, 5);
            manager.setOrientation(LinearLayoutManager.VERTICAL);

            RecyclerView child = new RecyclerView(context);
            child.setOverScrollMode(OVER_SCROLL_NEVER);
            child.setLayoutManager(manager);
            child.setHasFixedSize(true);
            child.setAdapter(adapter);
            // The adapter receives that page's slice and a one-based page number.
            adapter.setEpisodes(sameData, i + 1);
            pageRecyclerViews.add(child);

            TextView title = new TextView(context);
            if (!TextUtils.isEmpty(pageTitles[i])) {
                title.setLayoutParams(param);
                title.setText(pageTitles[i]);
                // The page index stored as tag is read back by onClick to switch pages.
                title.setTag(i);
                title.setTextSize(12.0F);
                title.setPadding(10, 10, 0, 10);
                title.setSelected(isThisSel);
                title.setMaxLines(1);
                // id that marks a page tab in onClick
                title.setId(268435457);
                title.setOnClickListener(this);
                title.setTextColor(isThisSel ? context.getResources().getColor(R.color.mgsv_DBC18C) : context.getResources().getColor(R.color.mgsv_FFFFFF));

            }
            if (tabViews != null) {
                tabViews[i] = title;
            }
            if (tabLayout != null) {
                tabLayout.addView(tabViews[i]);
            }

        }
        RecyclerViewPagerAdapter pagerAdapter = new RecyclerViewPagerAdapter(pageRecyclerViews);

        if (episodePager != null) {
            episodePager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // notify the callback while the page is scrolling
                    if (dataCallback != null) {
                        dataCallback.accept(null, null);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }

                @Override
                public void onPageSelected(int position) {
                    // highlight the tab of the newly selected page
                    selectTab(position);
                }
            });
            episodePager.setAdapter(pagerAdapter);
            // Opens on the page holding the current episode, or page 0 if none is current, without
            // animation.
            episodePager.setCurrentItem(selPageIndex, false);
        }

    }

    @Override
    public void onClick(View v) {
        // Tab taps are recognised by the fixed id set on every tab; a tag that does not parse as
        // an integer is swallowed by the catch and nothing happens.
        if (v.getId() == 268435457) {
            try {
                int postion = Integer.parseInt(v.getTag().toString());
                episodePager.setCurrentItem(postion);

                if (dataCallback != null) {
                    // Tab taps reach the callback with a null key and the tab view, unlike page
                    // scrolls, which pass null for both.
                    dataCallback.accept(null, v);
                }
                scrollView.scrollTo(tabOffset(postion), 0);
            } catch (Exception e) {
            }

        } else {
            // Any other click passes the clicked view's own tag as the key.
            if (dataCallback != null) {
                dataCallback.accept(v.getTag(), v);
            }
        }
    }

    /**
     * The callback may stay unset; every use checks for null first.
     */
    public void setDataCallBackInterface(KeyValueCallback simpleCallback) {
        this.dataCallback = simpleCallback;
    }
}
