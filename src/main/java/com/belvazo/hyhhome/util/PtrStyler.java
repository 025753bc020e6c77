package com.belvazo.hyhhome.util;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.belvazo.hyhhome.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class PtrStyler {

    /**
     * Inflates the custom header and registers a handler that swaps the primary text as the pull
     * state changes.
     */
    public static void applyStyle(PtrFrameLayout header) {
        // With a null root, the layout's own root layout attributes are not applied here.
        View view = LayoutInflater.from(header.getContext()).inflate(R.layout.home_view_ptr_header,
                null);
        header.setHeaderView(view);

        header.addPtrUIHandler(new PtrUIHandler() {

            // Stays null until onUIRefreshComplete first runs, so nothing is shown as the last update time before
            // that.
            private String lastUpdateTime;

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                TextView primaryText = frame.getHeaderView().findViewById(R.id.ptr_text_primary);
                primaryText.setText(R.string.home_ptr_text_complete);

                // Formatted in the device's default locale and time zone.
                lastUpdateTime = SimpleDateFormat.getDateTimeInstance().format(
                        Calendar.getInstance().getTime());
            }

            @Override
            public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator mPtrIndicator) {
                int mOffsetToRefresh = frame.getOffsetToRefresh();
                // Shows the release hint only while the finger is still down and the pull has reached
                // the refresh offset.
                if (mPtrIndicator.getCurrentPosY() >= mOffsetToRefresh && isUnderTouch) {
                    TextView primaryText = frame.getHeaderView().findViewById(R.id.ptr_text_primary);
                    primaryText.setText(R.string.home_ptr_text_release_hint);
                }
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                TextView primaryText = frame.getHeaderView().findViewById(R.id.ptr_text_primary);
                primaryText.setText(R.string.home_ptr_text_ready);
                // Clears the icon added in onUIRefreshBegin, so it appears only while that state lasts.
                primaryText.setCompoundDrawables(null, null, null, null);

                // Before any onUIRefreshComplete call there is no time to show, so the secondary text keeps its
                // layout value.
                if (lastUpdateTime != null) {
                    TextView secondaryText = frame.getHeaderView().findViewById(R.id.ptr_text_secondary);
                    secondaryText.setText(frame.getResources().getString(
                            R.string.home_ptr_text_second_template, lastUpdateTime));
                }
            }

            @Override
            public void onUIRefreshBegin(final PtrFrameLayout frame) {
                Drawable favorite = ContextCompat.getDrawable(frame.getContext(), R.drawable.core_ic_favorite_red_400_24dp);
                // setCompoundDrawables uses the drawable's own bounds, so without setBounds it
                // would draw at zero size. A null drawable just leaves the slot empty.
                if (favorite != null) {
                    favorite.setBounds(0, 0, favorite.getMinimumWidth(), favorite.getMinimumHeight());
                }

                TextView primaryText = frame.getHeaderView().findViewById(R.id.ptr_text_primary);
                primaryText.setText(R.string.home_ptr_text_refreshing);
                primaryText.setCompoundDrawables(null, null, favorite, null);
            }

            @Override
            public void onUIReset(PtrFrameLayout frame) {
            }

        });
    }
}
