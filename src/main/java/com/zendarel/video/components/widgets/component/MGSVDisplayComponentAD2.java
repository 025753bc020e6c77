/*
 * Shows a clickable title row from an ActionButton: setData fills the text, the colour and an
 * action string kept as the view's tag, and a click on the title passes that action to JumpHelper.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.bean.feed.ActionButton;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

/**
 * 第二段式广告  标题
 */
public class MGSVDisplayComponentAD2  extends MGSVBaseLinearLayout implements View.OnClickListener {

    private TextView titleView;

    public MGSVDisplayComponentAD2(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {


        titleView = (TextView)
                findViewAndSetClick(R.id.title, this);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_ad_second_section;
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.title) {
            // The link is read from the tag written in setData; without a tag the click does
            // nothing.
            Object tag = titleView.getTag();
            String linkUrl = tag == null ? null : tag.toString();
            if (!TextUtils.isEmpty(linkUrl)) {
                JumpHelper.jumpWithParams(appContext, linkUrl, "");
            }
        }
    }

    public void setData(ActionButton actionButton) {
        // A null actionButton is not checked and throws here, before the try.
        titleView.setText(actionButton.getTitle());
        // Kept as the tag so onClick can read it later; each setData call replaces it.
        titleView.setTag(actionButton.getAction());
        try {
            // A missing or malformed colour string makes parseColor throw. The exception is
            // printed and the text keeps its previous colour.
            titleView.setTextColor(Color.parseColor(actionButton.getDefaultTextColor()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
