/*
 * Shows a video's subtitle, a view count and a share icon, filled by bindData from a
 * VideoDetailBean and two VideoApiClient requests. One request writes the view count into
 * viewCountText. The other fills in the share image URL on a ShareInfo that bindData has already
 * stored in mShareInfo. A click on the share icon passes that ShareInfo to
 * EventDispatcher.shareClick, so bindData must run before the click does anything.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.event.EventDispatcher;
import com.zendarel.video.components.event.ShareInfo;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.VideoDetailBean;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.Map;

/**
 * style component that shows a title ,viewcount number and share button
 */
public class MGSVSampleTileSection extends MGSVBaseLinearLayout implements View.OnClickListener {
    private TextView titleText;
    private TextView viewCountText;
    private ShareInfo mShareInfo;
    private Context mContext;


    public MGSVSampleTileSection(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        inflate(context, getResLayoutId(), this);

        titleText = findView(R.id.title_text);
        viewCountText = findView(R.id.view_count_text);
        // Registers this class as the click listener for the share icon. onClick reacts only to
        // this view's id, and the local reference is not kept.
        final ImageView shareImage = findViewAndSetClick(R.id.icon_share_image, this);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_playdetail_title_section;
    }

    /**
     * The view count and the share image URL arrive later through callbacks, while the title,
     * content name and summary are set before the method returns. A share click before the content
     * callback runs sends a ShareInfo that has no image URL yet.
     */
    public void bindData(VideoDetailBean item, final String id) {
        titleText.setText(item.getSubtitle());

        // 请求数据，结果显示在观看次数文本上
        VideoApiClient.getInstance(appContext).fetchSingle(id, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String result) {
                // Parsing and setText run inside a Runnable posted to the view. The TextView is
                // therefore updated on the thread that owns it, whatever thread the callback
                // arrives on.
                viewCountText.post(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> idTimeMap = ResponseParser.parseStringMap(result);
                        // Only the map entry for this id is used; if it is missing, the view count
                        // text keeps its previous value. For example, {id: "1200"} shows "1200"
                        // followed by the description_time string.
                        if (idTimeMap.get(id) != null) {
                            String time = idTimeMap.get(id);
                            String desc = mContext.getResources().getString(R.string.description_time);
                            viewCountText.setText(time + desc);
                        }
                    }
                });

            }

            @Override
            public void onPlayUrlError(String errorMsg) {

            }
        });
        // 获取分享使用的图片地址
        final ShareInfo shareInfo = new ShareInfo();
        VideoApiClient.getInstance(appContext).fetchContent(id, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String result) {
                // The URL is written into the same ShareInfo object that mShareInfo points to, so
                // the update reaches later share clicks without reassigning the field.
                String imgUrl = ResponseParser.parseProgramDetail(result).getPlayInfo().getPreferredName(false, false);
                shareInfo.setShareImageUrl(imgUrl);
            }

            @Override
            public void onPlayUrlError(String errorMsg) {

            }
        });

        mShareInfo = shareInfo;
        mShareInfo.setShareTitle("《" + item.getSubtitle() + "》");
        String actors = item.getActors();
        mShareInfo.setContentName(item.getSubtitle());
        mShareInfo.setShareSummary(actors);
    }

    @Override
    public void onClick(View v) {
        // mShareInfo stays null until bindData has run, so a click before then is ignored.
        if (v.getId() == R.id.icon_share_image) {
            EventDispatcher eventDispatcher = EventDispatcher.getInstance();
            if (mShareInfo != null) {
                eventDispatcher.shareClick(mShareInfo);
            }
        }
    }
}
