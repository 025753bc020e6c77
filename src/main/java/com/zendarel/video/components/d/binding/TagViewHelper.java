package com.zendarel.video.components.d.binding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendarel.video.components.widgets.bean.ContentBean;

/** The time label on a poster: the episode a series is updated to, else the film's duration. */
public class TagViewHelper {

    public static void applyTitle(Context context, TextView view, ContentBean item) {
        if (view == null || item == null) {
            return;
        }
        String updateEp = item.getYear();
        String duration = item.getTag();
        if (!TextUtils.isEmpty(updateEp) && !"0".equals(updateEp)) {
            view.setText("更新至" + updateEp + "集");
            view.setVisibility(View.VISIBLE);
        } else if (!TextUtils.isEmpty(duration)) {
            view.setText(duration);
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
