/*
 * Styles the tag label shown over an episode choice. It hides the label when no tag type is given,
 * and otherwise shows the tip text on a background chosen by type, compared case-insensitively.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.zendarel.video.mgsv_palyer_sdk.R;

/**
 * 选集上面的的标识
 */
public class EpisodeTagHelper {

    public static void setEpisodeTag(TextView view, String tagType, String tagTips) {
        if (TextUtils.isEmpty(tagType)) {
            // INVISIBLE keeps the label's layout space, and the old text stays in place.
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setText(tagTips);
            view.setVisibility(View.VISIBLE);
            // An unrecognised type still shows tagTips but keeps whatever background the view
            // already had.
            if (tagType.equalsIgnoreCase("VIP")) {
                view.setBackgroundResource(R.drawable.episode_tag_vip);
            } else if (tagType.equalsIgnoreCase("NEW")) {
                view.setBackgroundResource(R.drawable.episode_tag_new);
            } else if (tagType.equalsIgnoreCase("PREVUE")) {
                // A preview tag ignores tagTips and always shows this fixed character.
                view.setText("预");
                view.setBackgroundResource(R.drawable.episode_tag_preview);
            } else if (tagType.equalsIgnoreCase("USE_TICKET")) {
                view.setBackgroundResource(R.drawable.episode_tag_ticket);
            } else if (tagType.equalsIgnoreCase("FREE_LIMIT")) {
                view.setBackgroundResource(R.drawable.episode_tag_free_new);
            }
        }

    }
}
