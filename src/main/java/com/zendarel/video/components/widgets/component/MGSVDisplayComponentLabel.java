/*
 * Fills a label row from a MediaGroup's clips. The first clip sets the title text, its color and a
 * left icon, and each later clip can set a clickable link on the right whose tag is that clip.
 * Tapping the link opens the clip's URL through JumpHelper. The right link stays hidden from
 * initView until a later clip with a non-empty duration string arrives.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.bean.feed.Clip;
import com.zendarel.video.components.widgets.bean.feed.MediaGroup;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

/**
 * 标签组件
 */
public class MGSVDisplayComponentLabel extends MGSVBaseLinearLayout {
    private Context viewContext;
    private TextView titleView;
    private LinearLayout rightClickLayout;
    private TextView jumpTitleView;
    private ImageView leftIconView;
    private ImageView rightIconView;

    public MGSVDisplayComponentLabel(Context context) {
        super(context);
        initView(context);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_label;
    }

    private void initView(Context context) {
        this.viewContext = context;
        titleView = (TextView) findView(R.id.title);
        // The right link is registered with this view as its click listener, so taps reach
        // onClick.
        rightClickLayout = (LinearLayout) findViewAndSetClick(R.id.right_click, this);
        jumpTitleView = (TextView) findView(R.id.jump_title);
        leftIconView = (ImageView) findView(R.id.left_icon);
        rightIconView = (ImageView) findView(R.id.right_icon);
        setViewVisible(rightClickLayout, false);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.right_click) {
            // The tag is the clip stored by setData; the empty string is passed as JumpHelper's
            // second argument.
            Clip clip = (Clip) v.getTag();
            if (clip != null) {
                JumpHelper.jumpWithParams(viewContext, clip.getUrl(), "");
            }
        }
    }

    /**
     * Each clip after the first with a non-empty duration string overwrites the right link, so the
     * last such clip wins.
     */
    public void setData(MediaGroup componentGroup) {
        for (int i = 0; i < componentGroup.getClips().size(); i++) {
            Clip part = (Clip) componentGroup.getClips().get(i);
            if (i == 0) {
                String title = part.getDuration();
                String name = "";

                if (!TextUtils.isEmpty(title)) {
                    // Titles longer than 18 characters are cut to 15 plus "...", so a 20-character
                    // title shows as 18 characters; an empty title shows nothing.
                    if (title.length() > 18) {
                        name = title.substring(0, 15) + "...";
                    } else {
                        name = title;
                    }
                }
                titleView.setText(name);
                // A non-empty thumbnail value only switches the title color; the value itself is
                // not used here.
                if (!TextUtils.isEmpty(part.getThumbnail())) {
                    //设置标题颜色
                    try {
                        titleView.setTextColor(getResources().getColor(R.color.mgsv_2C2C2C));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The clip's title string is used as the image URL for the left icon, which is
                // made visible only when that string is set.
                if (!TextUtils.isEmpty(part.getTitle())) {
                    //设置左边的小图片
                    ImageLoader.loadImage(viewContext, part.getTitle(), leftIconView);
                    setViewVisible(leftIconView, true);
                }

            } else {
                if (!TextUtils.isEmpty(part.getDuration())) {
                    setViewVisible(rightClickLayout, true);
                    rightClickLayout.setTag(part);
                    String title = part.getDuration();
                    String name = "";
                    if (!TextUtils.isEmpty(title)) {
                        // The right text uses a tighter limit: more than 10 characters become the
                        // first 8 plus "...", so 12 characters show as 11.
                        if (title.length() > 10) {
                            name = title.substring(0, 8) + "...";
                        } else {
                            name = title;
                        }
                    }
                    jumpTitleView.setText(name);
                    if (!TextUtils.isEmpty(part.getThumbnail())) {
                        try {
                            jumpTitleView.setTextColor(getResources().getColor(R.color.mgsv_848494));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // The right icon gets the image, but its visibility is not changed here.
                    if (!TextUtils.isEmpty(part.getTitle())) {
                        //设置右边的小图片
                        ImageLoader.loadImage(viewContext, part.getTitle(), rightIconView);
                    }
                }
            }
        }
    }
}
