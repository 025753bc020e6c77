/*
 * Runs on the view's thread through post and writes the count into the holder's viewCountText,
 * showing "0" when the count is null or empty, as for a key missing from the reply.
 */
package com.zendarel.video.components.widgets.adapter;

class ViewCountUpdater implements Runnable {
    final ViewCountCallback callback;
    final String text;

    ViewCountUpdater(ViewCountCallback callback, String text){
        super();
        this.callback = callback;
        this.text = text;
    }

    @Override
    public void run() {
        if(this.text != null && !this.text.equals("")) {
            callback.holder.viewCountText.setText(this.text);
        } else {
            callback.holder.viewCountText.setText("0");
        }
    }
}
