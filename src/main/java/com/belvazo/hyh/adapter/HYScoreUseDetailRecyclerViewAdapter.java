/*
 * Lists HyScoreDetailItem records as rows with a name, a negative amount and a date. The caller
 * can add two placeholder rows: an empty view shown alone when the list is empty, and a footer
 * view after the items. getItemCount and getItemViewType follow the same layout. An empty list
 * with an empty view gives one ERROR row. Otherwise the items come first, followed by one HEADER
 * row when a footer is set. onCreateViewHolder wraps the caller's view for a placeholder row or
 * inflates an item row, and onBindViewHolder fills only item rows.
 */
package com.belvazo.hyh.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.hyh.R;
import com.belvazo.hyh.entity.HyScoreDetailItem;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

/**
 * 用户使用和金豆的明细
 */

public class HYScoreUseDetailRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * HEADER is the type of the footer row, not of a row at the top.
     */
    private final static int HEADER = 1;
    private final static int ITEM = 0;
    private final static int ERROR = 2;
    private List<HyScoreDetailItem> items;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private View footerView;
    private View emptyView;

    public HYScoreUseDetailRecyclerViewAdapter(List<HyScoreDetailItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Log.d("HYScoreUseDetailRecycle", "onCreateHolder for viewType " + viewType);
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case HEADER:
                // The same footerView object is wrapped in every holder created for this type.
                holder = new PlaceholderViewHolder(footerView);
                break;
            case ERROR:
                holder = new PlaceholderViewHolder(emptyView);
                break;

            case ITEM:
            default:
                // Any type other than HEADER or ERROR is treated as an item row.
                holder =  new HYScoreUseDetailViewHolder(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vcoin_use_detail, parent, false)
                );
            break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HYScoreUseDetailViewHolder) {
            HYScoreUseDetailViewHolder detailHolder = (HYScoreUseDetailViewHolder)holder;
            // Item rows come before the footer, so position is always below items.size() here.
            bindItem(detailHolder, items.get(position));
        }

    }

    @Override
    public int getItemCount() {
        int count;
        // empty condition
        if (items != null && items.size() <= 0 && emptyView != null) {
            count = 1;
        } else {
            count = (items == null) ? 0 : items.size();
            if (footerView != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * The setters below do not notify the RecyclerView, so changes appear only on its next
     * refresh.
     */
    public void setFooterView(View footerView) {
        this.footerView = footerView;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setItems(List<HyScoreDetailItem> items) {
        this.items = items;
    }

    private void bindItem(HYScoreUseDetailViewHolder holder, HyScoreDetailItem item) {
        holder.tvTitle.setText(item.getmName());
        // The balance is cast to int and shown with a minus sign and the unit, so 30 shows as -30
        // followed by the unit.
        holder.tvCost.setText(String.format(Locale.getDefault(), "-%1$d和金豆", (int) item.getmBalance()));
        holder.tvTime.setText(dateFormat.format(item.getmTime()));
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // This matches the empty case in getItemCount, where position 0 is the only row.
        if (emptyView != null && items != null && items.size() <= 0 && position==0) {
            Log.d("HYScoreUseDetailRecycle", "emptyView");
            viewType = ERROR;
        } else if (footerView != null && position + 1 == getItemCount()) {
            Log.d("HYScoreUseDetailRecycle", "footer at position " + position);
            viewType = HEADER;
        } else  {
            // The default type is 0, which equals ITEM.
            viewType = super.getItemViewType(position);
        }
        return viewType;
    }

    class HYScoreUseDetailViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.item_title)
        TextView tvTitle;
        @BindView(R.id.item_cost)
        TextView tvCost;
        @BindView(R.id.item_time)
        TextView tvTime;

        HYScoreUseDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class PlaceholderViewHolder extends RecyclerView.ViewHolder {
        PlaceholderViewHolder(View itemView) {
            super(itemView);
        }
    }
}
