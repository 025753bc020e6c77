/*
 * Base adapter for lists that bind one item type T to one layout. Subclasses implement bindItem,
 * and onBindViewHolder passes it the item at each position from dataList. onCreateViewHolder
 * inflates layoutId into a plain BaseViewHolder. The item count comes from dataList or, when it is
 * null, from emptyCount, and each count query also writes a log line.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;

import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {
    private static String TAG = "MGSVBaseRecyclerViewAdapter";
    /**
     * Static, so it is shared by all adapters of every subclass; it is not assigned here and so
     * stays at its default of 0.
     */
    protected static int emptyCount;
    protected int layoutId;
    protected List<T> dataList;
    protected LayoutInflater inflater;
    protected Context context;


    public BaseRecyclerViewAdapter(Context context, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.layoutId = layoutId;
    }

    /**
     * Sets only the context; inflater stays null and layoutId stays 0.
     */
    public BaseRecyclerViewAdapter(Context context) {
        this.context = context;
    }


    public BaseRecyclerViewAdapter(Context context, List<T> dataList, int layoutId) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dataList = dataList;
        Logger.logInfo(TAG,"onBindViewHolder dataList :" + dataList);
        this.layoutId = layoutId;
    }


    /**
     * Called once per bind with the item at that position; the item may be null if the list holds
     * nulls.
     */
    public abstract void bindItem(BaseViewHolder viewHolder, T data);

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // A null list binds nothing; a non-null list is indexed directly, so it must be at least
        // as long as the count last reported.
        if (dataList != null) {
            Logger.logInfo(TAG,"onBindViewHolder dataList :" + dataList.get(position));
            bindItem(holder, dataList.get(position));
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Needs the inflater and layoutId set by one of the constructors that take a layout id.
        View itemView = inflater.inflate(layoutId, parent, false);
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Because of this log, every count query from RecyclerView also writes the list size to
        // the log.
        if (dataList != null){
            Logger.logInfo(TAG,"onBindViewHolder dataList size:" + dataList.size());
            return dataList.size();
        }
        return emptyCount;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }
}
