/*
 * Displays a page of episode numbers in a RecyclerView and tracks which episode is selected.
 * setEpisodes replaces the list and the page number, and onBindViewHolder shows each cell's number
 * offset by the page, colours it by its selected flag and puts a corner label on it. A tap on a
 * number reaches onClick, which first forwards it to the external listener and then moves the
 * selection to the tapped item by id. The adapter's own list is created once in the constructor
 * and only refilled, never replaced.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.adapter;

import com.zendarel.video.mgsv_palyer_sdk.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.EpisodeItem;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private List<EpisodeItem> episodes;
    /**
     * One-based page index used only to offset the displayed episode numbers; it changes only
     * through setEpisodes.
     */
    private int page = 1;

    private View.OnClickListener clickListener;

    public EpisodeAdapter(Context context,View.OnClickListener clickListener) {
        this.context = context;
        this.episodes = new ArrayList<>();
        this.clickListener = clickListener;
    }

    /**
     * A null list is ignored and keeps the current contents and page; any other list is copied
     * into the adapter's own list, so later changes to the caller's list do not show here.
     */
    public void setEpisodes(List<EpisodeItem> episodes, int page) {
        if (episodes == null) {
            return;
        }
        this.episodes.clear();
        this.page = page;
        this.episodes.addAll(episodes);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return episodes == null ? 0 : episodes.size();
    }

    @Override
    public void onClick(View v) {
        // The external listener runs before the selection changes, so it still sees the item flags
        // as they were before the tap.
        if (clickListener != null){
            clickListener.onClick(v);
        }
        // The tag is the EpisodeItem stored on the tapped number view during binding; every item
        // whose id equals it becomes selected and all others are cleared, then the whole list is
        // redrawn.
        EpisodeItem episodeItem = (EpisodeItem) v.getTag();
        if (episodeItem != null) {
            for (int i = 0; i < episodes.size(); i++) {
                EpisodeItem ei = episodes.get(i);
                if (ei != null) ei.setSelected(ei.getId() == episodeItem.getId());
            }
            notifyDataSetChanged();
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions past the list end, and null entries, leave the recycled cell as it was last
        // bound.
        if (episodes != null && episodes.size() > position) {
            EpisodeItem episodeItem = episodes.get(position);
            if (episodeItem == null) return;
            EpisodeViewHolder evh = (EpisodeViewHolder) holder;
            evh.root.setTag(episodeItem);
            evh.root.setSelected(episodeItem.isSelected());
            int color = episodeItem.isSelected() ? context.getResources().getColor(R.color.mgsv_DBC18C): context.getResources().getColor(R.color.mgsv_FFFFFF);
            evh.contentName.setTextColor(color);
            // 每页 25 集
            String positionName = String.valueOf(position+1+(page-1) * 25);
            // The displayed number is position + 1 + (page - 1) * 25, for example position 0 on
            // page 2 shows 26.
            evh.contentName.setText(positionName);

            // The tag also goes on the number view, because that view, not the root, carries the
            // click listener and onClick reads the tag from the view it receives.
            evh.contentName.setTag(episodeItem);

            //处理下标
            EpisodeTagHelper.setEpisodeTag(evh.labelView,episodeItem.getLabelType(),episodeItem.getLabelValue());


            evh.contentName.setOnClickListener(this);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.mgsv_video_episode_item, parent, false);
        return new EpisodeViewHolder(itemView);
    }

    /**
     * Holds the root view, the number text view and the corner label view looked up once from the
     * item layout.
     */
    private class EpisodeViewHolder extends RecyclerView.ViewHolder {
        View root;
        TextView contentName;
        TextView labelView;


        public EpisodeViewHolder(View itemView) {
            super(itemView);
            this.root = itemView;
            contentName = itemView.findViewById(R.id.tv_content_name);
            labelView = root.findViewById(R.id.tv_lable);
        }
    }

}
