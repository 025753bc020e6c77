/*
 * Receives the play-detail response that playItemView requests for a feed row and hands the
 * outcome to the list's UI thread through recyclerView.post. A failure shows a toast through
 * PlayUrlFailedRunnable. A success is parsed here into a VideoDetailBean and bound by
 * PlayUrlLoadedRunnable onto the same view and holder captured at request time.
 */
package com.zendarel.video.components.widgets;

import android.view.View;

import com.zendarel.video.components.widgets.adapter.RecommendFeedAdapter;
import com.zendarel.video.components.widgets.bean.AdBean;
import com.zendarel.video.components.widgets.bean.VideoDetailBean;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;

class PlayUrlCallback extends ResultCallback {
    final MGSVWidgetsList list;
    final AdBean ad;
    final View view;
    final RecommendFeedAdapter.FeedPlayerViewHolder holder;

    PlayUrlCallback(MGSVWidgetsList list, AdBean ad, View view, RecommendFeedAdapter.FeedPlayerViewHolder holder) {
        this.list = list;
        this.ad = ad;
        this.view = view;
        this.holder = holder;
    }

    @Override
    public void onPlayUrlError(String errorMsg) {
        list.recyclerView.post(new PlayUrlFailedRunnable(this));
    }

    @Override
    public void onPlayUrlLoaded(String content) {
        // The parse may yield null; PlayUrlLoadedRunnable then binds nothing, and the row stays
        // idle.
        final VideoDetailBean detail = ResponseParser.parseContentDetail(content);
        list.recyclerView.post(new PlayUrlLoadedRunnable(this, detail));
    }
}
