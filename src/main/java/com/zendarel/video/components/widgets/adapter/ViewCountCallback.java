/*
 * Receives the reply to the view-count request that LeftRightImageAdapter.bindItem sends, parses
 * it into a map and looks up the count under the item's getActors key, the same key the request
 * used. It posts the result to viewCountText so the text is set on the UI thread, and only when
 * both the map and that view exist; errors are ignored.
 */
package com.zendarel.video.components.widgets.adapter;

import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;

import java.util.Map;

class ViewCountCallback extends ResultCallback {
    final LeftRightImageAdapter.LeftRightViewHolder holder;
    final ContentBean item;

    ViewCountCallback(LeftRightImageAdapter adapter, LeftRightImageAdapter.LeftRightViewHolder holder, ContentBean item){
        super();
        this.holder = holder;
        this.item = item;

    }

    @Override
    public void onPlayUrlError(String error) {
    }

    @Override
    public void onPlayUrlLoaded(String result) {
        Map<String, String> map = ResponseParser.parseStringMap(result);
        if(map != null && holder.viewCountText != null) {
            String viewCount = map.get(this.item.getActors());
            holder.viewCountText.post(new ViewCountUpdater(this, viewCount));
        }

    }
}
