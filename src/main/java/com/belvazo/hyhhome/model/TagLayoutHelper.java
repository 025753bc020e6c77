/*
 * Fills a LinearLayout with one TextView per tag. Every view gets the same text size and a 4 dp
 * right margin, and each TagItemBean styles its own view.
 */
package com.belvazo.hyhhome.model;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvazo.hyhcommon.entity.TagItemBean;
import com.belvazo.hyhcommon.utils.AndroidUtilsKt;

import java.util.List;

public class TagLayoutHelper {
    public static void populateTags(LinearLayout linearLayout, List<TagItemBean> tags, float size,
            int marginTop) {
        if (tags == null) {
            return;
        }

        // 如果复用时子View的数量不变，则不进行重新添加
        if (linearLayout.getChildCount() == tags.size()) {
            return;
        }

        // Old children are cleared first, so a new set of tags is never appended after views left
        // from a list of a different length.
        linearLayout.removeAllViews();
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);

        for (TagItemBean tagItemBean : tags) {
            TextView text = new TextView(linearLayout.getContext());
            // 统一设置字号
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
            // applyTo runs after the shared size is set, and marginTop is passed to it unchanged.
            tagItemBean.applyTo(text, marginTop);

            // This is recomputed for each tag. With 3 tags the layout gets 3 views, and each one,
            // the last included, is followed by a 4 dp gap.
            int right = AndroidUtilsKt.dpToPx(linearLayout.getContext(), 4f);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            layoutParams.setMargins(0, 0, right, 0);
            linearLayout.addView(text, layoutParams);
        }
    }
}
