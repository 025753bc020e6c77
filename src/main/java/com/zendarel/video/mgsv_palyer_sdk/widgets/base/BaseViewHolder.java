/*
 * Lets a RecyclerView row look up its child views by id once and reuse them on later binds. It
 * also sends the row's click and long click to an optional listener, together with the row's
 * adapter position. setText and loadImage return the holder so calls can be chained.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.base;

import com.zendarel.video.mgsv_palyer_sdk.R;
import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;

/**
 * 用于缓存控件的ViewHolder
 */

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Cache of child views keyed by view id, filled on first lookup.
     */
    private SparseArray<View> views;
    private OnItemClickListener listener;

    // 用于 RecyclerView 的 item 点击事件
    public interface OnItemClickListener {
        void onItemClick(View v, int position);
        void onItemLongClick(View v, int position);
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        // The whole row receives clicks and long presses from construction on, even before a
        // listener is set.
        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
        views = new SparseArray<>();
    }

    /**
     * The cast is unchecked, so the caller's target type must match the real view type; an id that
     * is not found caches null and is searched again on the next call.
     */
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    /**
     * Loads the image at url into the ImageView with the given id, using the default avatar
     * drawable as placeholder.
     */
    public BaseViewHolder loadImage(Context context, int viewId, String url) {
        ImageView iv = getView(viewId);
        ImageLoader.loadImageWithPlaceholder(context, url, R.drawable.icon_avatar_default, iv);
        return this;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public BaseViewHolder setText(int viewId, CharSequence value) {
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the adapter is being
            // updated, and the listener receives that value as it is.
            listener.onItemClick(v, getAdapterPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        if (null != listener) {
            listener.onItemLongClick(v, getAdapterPosition());
        }
        // Returns false, so the long press is not reported as consumed.
        return false;
    }
}
