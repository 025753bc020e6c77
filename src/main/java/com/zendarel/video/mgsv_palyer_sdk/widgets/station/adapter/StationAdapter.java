/*
 * Shows programs in a RecyclerView, one row per Program with title, content, a start-end time pair
 * and an image, and highlights the row whose id equals the id given to setSelectedId. Rows come
 * from the private view holder, which remembers its bound position so a tap reaches the
 * OnItemClickListener with that index. setItems stores the list and a position that
 * getSelectedPosition returns; that position is kept apart from the id-based highlight, and
 * nothing here keeps the two in step.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.station.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.mgsv_palyer_sdk.R;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.listener.OnItemClickListener;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ProgramNames;

import java.util.List;

public class StationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Package-private and read by the holder; null until setItems receives a non-null list.
     */
    List<ChannelData.Program> items;
    private OnItemClickListener itemClickListener;
    private Context context;
    private String selectedId;
    private int selectedPosition;
    /**
     * Returns null instead of throwing for a position at or past the end, or before any list is
     * set.
     */
    public ChannelData.Program getItem(int position) {
        if (items != null && items.size() > position) {
            return items.get(position);
        }
        return null;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Linear scan using TextUtils.equals, so a null id matches a program whose id is null; the
     * first match wins, and no match, an empty list or a null list all give 0, the same answer as
     * a match on the first row.
     */
    public int getPositionById(String programId) {
        if (items != null && items.size() > 0) {
            for (int i=0; i<items.size(); i++) {
                if (TextUtils.equals(programId, items.get(i).getId())) {
                    return i;
                }
            }
        }
        return 0;
    }
    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
        // Every row is rebound so the old highlighted row loses its background and the new one
        // gains it.
        notifyDataSetChanged();
    }
    public void setItems(List<ChannelData.Program> items,int index) {
        // A null list leaves the current list and selected position as they were, with no refresh.
        if (items == null) {
            return;
        }
        this.items = items;
        selectedPosition = index;
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }


    @Override
    public int getItemCount() {
        if (items != null) {
            return items.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Rows past the list end or with a null entry are not bound and keep whatever the recycled
        // view last showed.
        if (items != null && items.size() > position) {
            ItemViewHolder viewHolder = (ItemViewHolder)holder;
            ChannelData.Program data = items.get(position);
            if (data != null) {
                viewHolder.bind(data,position);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Uses the constructor's context; attachToRoot is false because RecyclerView adds the view
        // itself.
        View holderView = LayoutInflater.from(context).inflate(R.layout.mgsv_item_station_content, parent, false);
        return new ItemViewHolder(holderView);
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        View rootView;
        RelativeLayout layout;
        ImageView icon;
        TextView titleView;
        TextView contentView;
        TextView startTimeView;
        TextView endTimeView;
        View divider;
        /**
         * Updated on each bind, so a recycled holder reports the row it now shows.
         */
        int position;
        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            layout = itemView.findViewById(R.id.rl_item);
            icon = rootView.findViewById(R.id.iv_images);
            titleView = rootView.findViewById(R.id.tv_title);
            contentView = rootView.findViewById(R.id.tv_playcontent);
            startTimeView = rootView.findViewById(R.id.tv_starttime);
            endTimeView = rootView.findViewById(R.id.tv_endtime);
            divider = rootView.findViewById(R.id.v_line);
            rootView.setOnClickListener(this);
        }
        public void bind(ChannelData.Program item,int position) {
            this.position = position;
            // Each text field is cleared when its value is empty so a recycled row does not keep
            // the previous program's text.
            if (!TextUtils.isEmpty(item.getTitle())) {
                titleView.setText(item.getTitle());
            } else {
                titleView.setText("");
            }
            if (!TextUtils.isEmpty(item.getContent())) {
                contentView.setText(item.getContent());
            } else {
                contentView.setText("");
            }
            if (!TextUtils.isEmpty(item.getStartTime())) {
                // A start of 10:00 shows as 10:00- so it reads as the opening half of a range.
                startTimeView.setText(item.getStartTime() + "-");
            } else {
                startTimeView.setText("");
            }
            if (!TextUtils.isEmpty(item.getEndTime())) {
                endTimeView.setText(item.getEndTime());
            } else {
                endTimeView.setText("");
            }
            ProgramNames programNames = item.getImages();
            if(item != null && item.getImages() != null){
                // With both flags false, getPreferredName tries alias, then chineseName,
                // englishName and subtitle, and falls back to displayName; that string is what the
                // image loader receives.
                String color = programNames.getPreferredName(false,false);
                ImageLoader.loadImage(context,color,icon);
            }
            if (TextUtils.equals(selectedId, item.getId())) {
                setSelected(true);
            } else {

                setSelected(false);
            }
            // The divider is hidden on row 0 only and shown on every other row.
            if (position == 0) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
        }
        public void setSelected(boolean isSelect){
            // findViewById gives null when the layout has no rl_item, and then selection changes
            // nothing visible.
            if(layout!=null){
                if (isSelect) {
                    layout.setBackgroundResource(R.drawable.program_item_bg);
                } else {
                    layout.setBackground(null);
                }

            }
        }
        @Override
        public void onClick(View v) {
            // With no listener set, taps do nothing.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }


    public StationAdapter(Context context) {
        this.context = context;
    }

}
