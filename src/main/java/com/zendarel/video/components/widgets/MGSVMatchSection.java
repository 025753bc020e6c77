/*
 * Shows a horizontal list of match cards built from the first item of a feed section. setData
 * parses that item's extra payload with Gson into an MGSVMatchBean and gives its match list to
 * MatchAdapter, whose bind step calls bindItem in the outer class. bindItem shows one of two score
 * layouts on the card. It then compares the time captured in initView with the match's parsed
 * start and end times to pick a status label and a click action. Before the start, a click toggles
 * a calendar reservation recorded in PreferenceHelper; during or after the match, a click jumps
 * through JumpHelper.
 */
package com.zendarel.video.components.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.cache.PreferenceHelper;
import com.zendarel.video.components.widgets.bean.MGSVMatchBean;
import com.zendarel.video.components.widgets.bean.feed.Section;
import com.zendarel.video.components.widgets.helper.CalendarHelper;
import com.zendarel.video.components.widgets.helper.DateFormatter;
import com.zendarel.video.components.widgets.helper.DateUtils;
import com.zendarel.video.components.widgets.helper.PermissionHelper;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MGSVMatchSection extends MGSVBaseLinearLayout implements View.OnClickListener {
    private Context mContext;
    private MatchAdapter adapter;
    /**
     * Set once when the view is built, and every status and click decision compares against it. A
     * section built before a match starts keeps showing the reservation state until the section is
     * built again.
     */
    private long currentTime;
    private RecyclerView recyclerView;

    public MGSVMatchSection(Context context) {
        super(context);
        initView(context);
    }

    @Override
    protected int getResLayoutId(){
        return R.layout.mgsv_display_item_teams_ball;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void initView(Context context) {
        mContext = context;

        View.inflate(context, getResLayoutId(), this);
        currentTime = System.currentTimeMillis();

        recyclerView = (RecyclerView) findView(R.id.rec_teams_ball);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(recyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);


        recyclerView.addItemDecoration(new SpaceItemDecoration(25));
    }

    /**
     * Only the first item of the section is read, so getItems() must hold at least one entry; an
     * empty list throws IndexOutOfBoundsException here. Each call creates a new adapter. When the
     * parsed matches are null, no adapter is set and the list keeps whatever it had before.
     */
    public void setData(Section section) {
        String extra = section.getItems().get(0).getExtra().toString();
        Gson gson = new Gson();
        MGSVMatchBean mgsvMatchBean = gson.fromJson(extra, MGSVMatchBean.class);
        if (mgsvMatchBean.getMatches() != null) {
            adapter = new MatchAdapter(mgsvMatchBean.getMatches());
            recyclerView.setAdapter(adapter);
        }
    }

    class MatchAdapter extends RecyclerView.Adapter<MatchViewHolder> {

        /**
         * The constructor replaces this initial list with the caller's list reference, so changes
         * the caller makes to that list show up here.
         */
        List<MGSVMatchBean.MatchesBean> matches = new ArrayList<>();

        public MatchAdapter(List<MGSVMatchBean.MatchesBean> matches) {
            this.matches = matches;
        }

        @Override
        public MatchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = View.inflate(parent.getContext(), R.layout.mgsv_display_item_teams_ball_rec, null);
            return new MatchViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MatchViewHolder holder, final int position) {
            final MGSVMatchBean.MatchesBean match = matches.get(position);
            // The position is passed on so the reservation click can call notifyItemChanged on
            // exactly this card.
            bindItem(holder, match, position);
        }

        @Override
        public int getItemCount() {
            return matches.size();
        }
    }

    /**
     * Views for both layouts are looked up once per holder, and bindItem hides one layout and
     * fills the other.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder {
        ImageView teamPic1;
        ImageView teamPic2;
        ImageView teamPic3;
        TextView teamName1;
        TextView teamName2;
        TextView teamScore1;
        TextView teamScore2;
        TextView teamDetail;
        TextView teamDay;
        TextView teamTime;
        TextView teamDetail3;
        LinearLayout scoreLayout1;
        LinearLayout scoreLayout2;

        public MatchViewHolder(View itemView) {
            super(itemView);
            teamPic1 = (ImageView) itemView.findViewById(R.id.iv_team_pic);
            teamPic2 = (ImageView) itemView.findViewById(R.id.iv_team_pic2);
            teamPic3 = (ImageView) itemView.findViewById(R.id.iv_team_pic3);
            teamName1 = (TextView) itemView.findViewById(R.id.tv_team_name);
            teamName2 = (TextView) itemView.findViewById(R.id.tv_team_name2);
            teamScore1 = (TextView) itemView.findViewById(R.id.tv_team_score);
            teamScore2 = (TextView) itemView.findViewById(R.id.tv_team_score2);
            teamDetail = (TextView) itemView.findViewById(R.id.tv_team_detail);
            teamDay = (TextView) itemView.findViewById(R.id.tv_team_day);
            teamTime = (TextView) itemView.findViewById(R.id.tv_team_time);
            teamDetail3 = (TextView) itemView.findViewById(R.id.tv_team_detail3);
            scoreLayout1 = (LinearLayout) itemView.findViewById(R.id.ll_vs_scroe);
            scoreLayout2 = (LinearLayout) itemView.findViewById(R.id.ll_vs_scroe2);
        }
    }

    /**
     * The whole bind runs inside a try block, so an exception (fewer than two tags, a date string
     * that does not parse, a null field) is only printed. The remaining steps are skipped, and a
     * recycled card keeps the texts and click listener from its previous bind.
     */
    private void bindItem(MatchViewHolder holder, MGSVMatchBean.MatchesBean match, final int position) {
        try {
            // A home team value of exactly "NVS" selects the single-picture layout, which uses
            // getVenue() as the image and getRound() as its text.
            if (match.getHomeTeam().equals("NVS")) {
                holder.scoreLayout1.setVisibility(GONE);
                holder.scoreLayout2.setVisibility(VISIBLE);

                ImageLoader.loadImage(mContext, match.getVenue(), holder.teamPic3);
                holder.teamDetail3.setText(match.getRound());
            } else {
                holder.scoreLayout1.setVisibility(VISIBLE);
                holder.scoreLayout2.setVisibility(GONE);


                // This branch needs at least two tags. For each side, getColor() is loaded as the
                // picture, getIcon() is the name and getLabel() is the score.
                ImageLoader.loadImage(mContext, match.getTags().get(0).getColor(), holder.teamPic1);
                ImageLoader.loadImage(mContext, match.getTags().get(1).getColor(), holder.teamPic2);

                holder.teamName1.setText(match.getTags().get(0).getIcon());
                holder.teamName2.setText(match.getTags().get(1).getIcon());

                holder.teamScore1.setText(match.getTags().get(0).getLabel());
                holder.teamScore2.setText(match.getTags().get(1).getLabel());
            }

            holder.teamDetail.setText(match.getTime());
            // getScore() is parsed as the start time and getAwayTeam() as the end time, and both
            // must follow the given pattern.
            final long startTime = DateUtils.parseDate(match.getScore(), "yyyy-MM-dd HH:mm:ss").getTime();
            final long endTime = DateUtils.parseDate(match.getAwayTeam(), "yyyy-MM-dd HH:mm:ss").getTime();

            // The three branches below use strict comparisons, so an exact tie matches none of
            // them and teamTime keeps its previous text. For example, with start 1000, end 5000
            // and currentTime 1000, no branch runs.
            holder.teamDay.setVisibility(VISIBLE);
            holder.teamTime.setVisibility(VISIBLE);
            holder.teamDay.setText(DateFormatter.format(match.getScore()));
            // The reservation state is stored as "true"/"false" under the match key
            if (currentTime < startTime) {
                // The reservation key is the match's getStatus() value. Only the exact string
                // "true" counts as reserved, so a missing key shows the unreserved label.
                if ("true".equals(PreferenceHelper.getInstance(mContext.getApplicationContext()).get(match.getStatus()))) {
                    holder.teamTime.setText("已预约");
                    holder.teamTime.setTextColor(Color.parseColor("#787878"));
                } else {
                    holder.teamTime.setText("预约");
                    holder.teamTime.setTextColor(Color.parseColor("#0F98F2"));
                }
            } else if (currentTime > startTime && endTime > currentTime) {
                holder.teamTime.setText("直播中");
                holder.teamTime.setTextColor(Color.parseColor("#0F98F2"));
            } else if (currentTime > endTime) {
                holder.teamTime.setText("回看");
                holder.teamTime.setTextColor(Color.parseColor("#0F98F2"));
            }

            // The listener captures this match and the final start and end times, and it tests the
            // same currentTime, so the action on click always matches the label that was bound.
            final MGSVMatchBean.MatchesBean finalEntity = match;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (currentTime < startTime) {
                        PermissionHelper permissionHelper = new PermissionHelper(mContext);
                        // This listener runs after bindItem has returned, so the surrounding try
                        // does not cover it. If mContext is not an Activity, the cast throws at
                        // click time.
                        if (permissionHelper.checkPermissions((Activity) mContext, PermissionHelper.PERMISSIONS)) {
                            StringBuilder title = new StringBuilder("");
                            title.append(finalEntity.getRound());
                            // When the round is empty or is the literal text "null", the calendar
                            // title falls back to a fixed default label.
                            if (TextUtils.isEmpty(finalEntity.getRound())  || "null".equals(finalEntity.getRound())) {
                                title.replace(0, title.toString().length(), "球赛");
                            }

                            // This "name VS name" string (the title when there are fewer than
                            // two tags) is passed to both addEvent and deleteEvent. Keep both
                            // built the same way so a cancel finds the event added earlier.
                            StringBuilder stringBuilder = new StringBuilder("");
                            if (finalEntity.getTags() != null && finalEntity.getTags().size() >= 2) {
                                stringBuilder.append(finalEntity.getTags().get(0).getIcon())
                                        .append(" VS ")
                                        .append(finalEntity.getTags().get(1).getIcon());
                            } else {
                                stringBuilder.append(title.toString());
                            }

                            // The stored flag decides the direction of the toggle. If it is
                            // "true", the event is deleted by its description and the flag becomes
                            // "false". Otherwise the event is added with the match's start and end
                            // times and the flag becomes "true". notifyItemChanged then rebinds
                            // the card so the label follows the new flag.
                            if ("true".equals(PreferenceHelper.getInstance(mContext.getApplicationContext()).get(finalEntity.getStatus()))) {
                                CalendarHelper.deleteEvent(mContext, stringBuilder.toString());
                                CommonUtils.showTextToast(mContext, "取消预约成功", false);
                                PreferenceHelper.getInstance(mContext.getApplicationContext()).put(finalEntity.getStatus(), "false");
                            } else {
                                CalendarHelper.addEvent(mContext, title.toString(), stringBuilder.toString(), startTime, endTime);
                                CommonUtils.showTextToast(mContext, "预约成功！\n赛事开始前您将会收到通知提醒", false);
                                PreferenceHelper.getInstance(mContext.getApplicationContext()).put(finalEntity.getStatus(), "true");
                            }
                            adapter.notifyItemChanged(position);
                        } else {
                            // When permissions are missing, they are requested with request code
                            // 222. The result goes to the hosting Activity and nothing here
                            // retries, so the user has to tap again after granting. Below API
                            // level M, the tap does nothing.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                String[] permissions = new String[permissionHelper.getPermissionList().size()];
                                permissions = permissionHelper.getPermissionList().toArray(permissions);
                                ((Activity) mContext).requestPermissions(permissions, 222);
                            }
                        }


                    } else if (currentTime > startTime && endTime > currentTime) {
                        // Live and finished matches behave the same way: the match's action is
                        // serialized to JSON and handed to JumpHelper.
                        JumpHelper.jumpWithParams(mContext, new Gson().toJson(finalEntity.getAction()), "");
                    } else if (currentTime > endTime) {
                        JumpHelper.jumpWithParams(mContext, new Gson().toJson(finalEntity.getAction()), "");
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
