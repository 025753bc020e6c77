/*
 * Binds a list of two-sided match entries into rows, each showing both sides' image, name and
 * score, a round label, a start time and a status badge. The list passed to the constructor drives
 * both the item count and the binding. Binding goes through a positional overload rather than the
 * single-item one. The badge compares the current time with start and end times parsed from the
 * entry, and tapping it opens the entry through JumpHelper.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.bean.feed.PlayList;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder.OnItemClickListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * @Description 比分横向列表adapter
 */

public class ScoreHorizontalAdapter extends BaseRecyclerViewAdapter<PlayList> {

    /**
     * The caller's list, kept by reference; getItemCount and the positional bind read it, not the
     * base class's data list.
     */
    List<PlayList> items;
    private OnItemClickListener itemListener;

    public ScoreHorizontalAdapter(Context context, int layoutId, int maxItem, List<PlayList> list) {
        super(context, layoutId);
        this.items = list;
    }

    /**
     * Left empty because rows are bound through the positional overload below, which needs the
     * index to style the first and last rows.
     */
    @Override
    public void bindItem(BaseViewHolder holder, PlayList item) {

    }

    /**
     * Skips binding entirely when the list is null.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        if (items != null) {
            bindItem(holder, items, position);
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(layoutId, viewGroup, false);
        return new ScoreHorizontalViewHolder(view);
    }

    /**
     * Expects at least two options per entry. Index 0 fills the left side and index 1 the right,
     * with label used as the image source, value as the name and key as the score. The holder must
     * be a ScoreHorizontalViewHolder.
     */
    public void bindItem(BaseViewHolder hd, List<PlayList> listContentBean, int position) {

        if (hd == null || listContentBean == null)
            return;

        ScoreHorizontalViewHolder viewHolder = (ScoreHorizontalViewHolder) hd;

        PlayList item = listContentBean.get(position);

        viewHolder.itemView.setTag(item);

        ImageLoader.loadImage(context, item.getOptions().get(0).getLabel(), viewHolder.leftTeamImage);
        ImageLoader.loadImage(context, item.getOptions().get(1).getLabel(), viewHolder.rightTeamImage);

        viewHolder.leftTeamName.setText(item.getOptions().get(0).getValue());
        viewHolder.rightTeamName.setText(item.getOptions().get(1).getValue());

        //分站名称
        if (!TextUtils.isEmpty(item.getId())) {
            // An all-digit id becomes a round label, so "3" shows as 第3轮; any other id is shown as
            // it is. A null or empty id leaves the text the view already had.
            if (item.getId().matches("^[0-9]*$")) {
                viewHolder.matchCountText.setText("第" + item.getId() + "轮");
            } else {
                viewHolder.matchCountText.setText(item.getId());
            }
        }

        viewHolder.matchTimeText.setText(item.getSubtitle());
        //设置监听
        viewHolder.setListener(itemListener);

        viewHolder.leftTeamScore.setText(item.getOptions().get(0).getKey());
        viewHolder.rightTeamScore.setText(item.getOptions().get(1).getKey());

        // Rows are recycled, so both branches set visibility, and only the last row hides its
        // divider.
        if (position == items.size() - 1){
            viewHolder.dividerLayout.setVisibility(View.GONE);
        }else {
            viewHolder.dividerLayout.setVisibility(View.VISIBLE);
        }

        // Rows after the first get the mgsv_20 top margin.
        if (position > 0){
            RecyclerView.MarginLayoutParams params = (RecyclerView.LayoutParams) viewHolder.matchRecyclerLayout.getLayoutParams();
            params.topMargin = (int) context.getResources().getDimension(R.dimen.mgsv_20);
            viewHolder.matchRecyclerLayout.setLayoutParams(params);
        }

        // Subtitle holds the start and url holds the end, both as yyyy-MM-dd HH:mm:ss, and the
        // badge is updated only when both are present. A parse failure in either is logged and
        // leaves the badge unchanged.
        if (!TextUtils.isEmpty(item.getSubtitle()) && !TextUtils.isEmpty(item.getUrl())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String start = item.getSubtitle();
            String end = item.getUrl();
            try {
                Date startDate = simpleDateFormat.parse(start);
                long longStart = startDate.getTime();
                Date endDate = simpleDateFormat.parse(end);
                long longEnd = endDate.getTime();
                Date date = new Date();
                long longDate = date.getTime();
                // Before the start the badge reads 预约, from start to end inclusive it reads 直播,
                // and after the end it reads 回看. For example, a match starting in one hour shows
                // 预约 with the reservation background.
                if (longDate < longStart) {
                    viewHolder.reviewText.setText("预约");
                    viewHolder.reviewLayout.setBackgroundResource(R.drawable.background_horizontal_review_image_reservation);
                } else if (longDate >= longStart && longDate <= longEnd) {
                    viewHolder.reviewText.setText("直播");
                    viewHolder.reviewLayout.setBackgroundResource(R.drawable.background_horizontal_review_image_live);
                } else if (longDate > longEnd) {
                    viewHolder.reviewText.setText("回看");
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // A new listener per bind captures this row's entry, so a tap on the badge opens the entry
        // currently shown.
        viewHolder.reviewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (item != null) {

                    JumpHelper.jumpFromSimpleItem(context, item);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Caches the row's child views once at creation so binding does no lookups.
     */
    private class ScoreHorizontalViewHolder extends BaseViewHolder {
        private View itemView;
        private RelativeLayout dividerLayout;
        private RelativeLayout reviewLayout;
        private RelativeLayout matchRecyclerLayout;
        private ImageView leftTeamImage;
        private ImageView rightTeamImage;
        private TextView leftTeamName;
        private TextView rightTeamName;
        private TextView matchCountText;
        private TextView matchTimeText;
        private TextView leftTeamScore;
        private TextView rightTeamScore;
        private TextView reviewText;

        public ScoreHorizontalViewHolder(View itemVieww) {
            super(itemVieww);
            this.itemView = itemVieww;

            dividerLayout = (RelativeLayout)itemView.findViewById(R.id.score_divider);
            reviewLayout = (RelativeLayout) itemView.findViewById(R.id.score_horizontal_review_layout);
            matchRecyclerLayout = (RelativeLayout) itemView.findViewById(R.id.score_horizontal_match_recyclerview_layout);
            leftTeamImage = (ImageView) itemView.findViewById(R.id.score_horizontal_team_image_left);
            rightTeamImage = (ImageView) itemView.findViewById(R.id.score_horizontal_team_image_right);
            leftTeamName = (TextView) itemView.findViewById(R.id.score_horizontal_team_name_left);
            rightTeamName = (TextView) itemView.findViewById(R.id.score_horizontal_team_name_right);
            matchCountText = (TextView) itemView.findViewById(R.id.score_horizontal_match_count);
            matchTimeText = (TextView) itemView.findViewById(R.id.score_horizontal_match_time_text);
            leftTeamScore = (TextView) itemView.findViewById(R.id.score_horizontal_team_score_left);
            rightTeamScore = (TextView) itemView.findViewById(R.id.score_horizontal_team_score_right);
            reviewText = (TextView) itemView.findViewById(R.id.score_horizontal_review_text);
        }
    }
}
