/*
 * Shows up to two clickable buttons built from the tracks of a MediaGroup and forwards every click
 * to the listener given to the constructor. Both buttons start hidden. setData reveals them,
 * stores each button's Track as its tag for the listener to read, and sets its title, text colour
 * and icon.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.widgets.bean.feed.MediaGroup;
import com.zendarel.video.components.widgets.bean.feed.Track;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

/**
 * @Description: 按钮部件
 */
public class MGSVDisplayComponentButton extends MGSVBaseLinearLayout {

    private LinearLayout button1;
    private LinearLayout button2;
    private TextView title1Text;
    private TextView title2Text;
    private ImageView icon1;
    private ImageView icon2;
    /**
     * Kept for the ImageLoader calls in setData.
     */
    private Context hostContext;
    private OnClickListener clickListener;

    public MGSVDisplayComponentButton(Context context, OnClickListener listener) {
        super(context);
        clickListener = listener;
        initViews(context);
    }

    private void initViews(Context context) {
        hostContext= context;
        // Both buttons route clicks to this view's onClick, which passes them on to clickListener.
        button1 = (LinearLayout) findViewAndSetClick(R.id.button1,this);
        button2 = (LinearLayout) findViewAndSetClick(R.id.button2,this);
        title1Text = (TextView) findView(R.id.title1_text);
        title2Text = (TextView) findView(R.id.title2_text);
        icon1 = (ImageView) findView(R.id.more_icon1);
        icon2 = (ImageView) findView(R.id.more_icon2);
        setViewVisible(button1, false);
        setViewVisible(button2, false);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_button;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    /**
     * The first track always fills button1, even with an empty language. Later tracks with an
     * empty language are skipped, and each other one overwrites button2, so tracks A, B, empty, C
     * give button1 A and button2 C. setData never hides a button again.
     */
    public void setData(MediaGroup mediaGroup) {
        for (int i = 0; i < mediaGroup.getTracks().size(); i++) {
            Track track = (Track) mediaGroup.getTracks().get(i);
            if (i == 0) {
                setViewVisible(button1, true);
                button1.setTag(track);
                title1Text.setText(track.getLanguage());
                // A non-empty format switches the title to the grey colour, and a non-empty kind
                // is loaded as the icon image.
                if (!TextUtils.isEmpty(track.getFormat())) {
                    title1Text.setTextColor(getResources().getColor(R.color.mgsv_848494));
                }

                if (!TextUtils.isEmpty(track.getKind())) {
                    ImageLoader.loadImage(hostContext, track.getKind(), icon1);
                }
            } else {
                if (TextUtils.isEmpty(track.getLanguage())) {
                    continue;
                }
                setViewVisible(button2, true);
                button2.setTag(track);
                title2Text.setText(track.getLanguage());
                if (!TextUtils.isEmpty(track.getFormat())) {
                    title2Text.setTextColor(getResources().getColor(R.color.mgsv_848494));
                }
                if (!TextUtils.isEmpty(track.getKind())) {
                    ImageLoader.loadImage(hostContext, track.getKind(), icon2);
                }
            }
        }
    }
}
