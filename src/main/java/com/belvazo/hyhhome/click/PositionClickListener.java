/*
 * Binds a fixed item position to a click handler: each click on the view forwards that stored
 * position and the clicked view to the callback.
 */
package com.belvazo.hyhhome.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public interface Callback {
        void onItemClick(int position, View view);
    }

    final Callback callback;
    final int position;

    public PositionClickListener(Callback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback.onItemClick(position, v);
    }

}
