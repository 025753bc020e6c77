/*
 * Callback contract a list adapter uses to report taps on one row.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int position);
}
