package com.belvazo.hyhcommon.adapter.viewholder;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The type Common view holder.
 */
public class CommonViewHolder extends RecyclerView.ViewHolder {

    /**
     * Caches lookups by view id, so findViewById runs once per id for this row's views.
     */
    private final SparseArray<View> views = new SparseArray<>();

    private View rootView;

    /**
     * Instantiates a new Common view holder.
     *
     * @param itemView the item view
     */
    public CommonViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
    }

    /**
     * Create common view holder.
     *
     * @param parent   the parent
     * @param layoutId the layout id
     * @return the common view holder
     */
    public static CommonViewHolder create(ViewGroup parent, int layoutId) {
        // attachToRoot is false: RecyclerView attaches the row itself, and the parent only
        // supplies layout params.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(layoutId, parent, false);

        return new CommonViewHolder(itemView);
    }

    /**
     * Find view t.
     *
     * @param <T>    the type parameter
     * @param viewId the view id
     * @return the t
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        // Unchecked cast. If the caller asks for the wrong view type, it fails with
        // ClassCastException where the result is assigned.
        return (T) view;
    }

    /**
     * Sets image resource.
     *
     * @param viewId     the view id
     * @param resourceId the resource id
     */
    public void setImageResource(int viewId, int resourceId) {
        // If the id is not in this row's layout, findView yields null and this call throws.
        ImageView img = findView(viewId);
        img.setImageResource(resourceId);
    }

    /**
     * Sets text.
     *
     * @param viewId the view id
     * @param text   the text
     */
    public void setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        tv.setText(text);
    }
}
