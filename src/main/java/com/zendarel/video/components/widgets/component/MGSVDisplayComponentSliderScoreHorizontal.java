/*
 * Shows a paged banner of match cards, each pairing two teams' logos, names and scores, above a
 * "current/total" indicator whose page number is highlighted. The constructor derives the card
 * width from the shorter screen side and the banner height from that width. initBanner then sizes
 * the ConvenientBanner and registers a page listener that rewrites the indicator. setData stores
 * the list, installs BannerHolder as the page factory and resets the indicator to page one. Each
 * holder inflates one card in createView and fills it in UpdateUI, choosing a status label by
 * comparing the current time with start and end times parsed from the item.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.bean.feed.PlayList;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 比分竖屏滑动图片
 */
public class MGSVDisplayComponentSliderScoreHorizontal extends MGSVBaseLinearLayout implements View.OnClickListener {
    private Context mContext;
    private ConvenientBanner banner;
    private int minSize;
    private TextView indicator;
    private int bannerHeight;
    private int itemWidth;
    List<PlayList> items;

    public MGSVDisplayComponentSliderScoreHorizontal(Context context, String duration) {
        super(context);
        this.mContext=context;
        // Taking the shorter side of the display in pixels gives the same value in portrait and
        // landscape.
        this.minSize = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int maxSize = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        //minSize就是当前的宽度
        itemWidth=minSize-CommonUtils.dpToPxByTypedValue(mContext,20f)*2-230;
        // itemWidth is minSize less twice the converted 20f value and another 230 pixels, and the
        // height keeps a 330:706 ratio to it. With a 1080 short side and a conversion of 60, the
        // width is 1080 - 120 - 230 = 730 and the height 730 * 330 / 706 = 341 after integer
        // division.
        bannerHeight = itemWidth * 330 / 706;

        // Must come after the size computation, because initBanner reads bannerHeight.
        initBanner();
    }

    private void initBanner() {
        banner = (ConvenientBanner) findView(R.id.mgsv_score_horizontal_convenientbanner);
        // FrameLayout params suit a FrameLayout parent; the width fills the parent and the height
        // is the computed bannerHeight.
        banner.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight));

        View child = banner.findViewById(R.id.cbLoopViewPager);

        // Turning off padding clipping on the library's inner ViewPager lets page content draw
        // into the pager's padding; the null check covers a layout without that id.
        ViewPager vp = (ViewPager) banner.findViewById(R.id.cbLoopViewPager);
        if (vp != null) {
            vp.setClipToPadding(false);
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // position is zero-based: position 0 with five items shows "1/5".
            @Override
            public void onPageSelected(int position) {
                // items stays null until setData runs, so page events before then leave the
                // indicator unchanged.
                if (items != null) {
                    String indicatorStr = (position + 1) + "/" + items.size();
                    setIndicatorText(indicatorStr, indicator);
                }
            }
        });
        indicator = ((TextView) findView(R.id.mgsv_score_horizontal_indicator));
    }

    /**
     * Colours and enlarges only the digits before the slash. For "3/12", index is 1, so only
     * character 0 gets the colour and the larger size, while "/12" keeps the TextView's own style.
     */
    private void setIndicatorText(String chars, TextView countText) {

        int index = chars.split("/")[0].length();

        SpannableString mSpannableString = new SpannableString(chars);
        ForegroundColorSpan mForegroundColorSpan1 = new ForegroundColorSpan(mContext.getResources().getColor(R.color.mgsv_FABE00));
        mSpannableString.setSpan(mForegroundColorSpan1, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);



        // The true flag makes 22 a dip size rather than raw pixels.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(22,true);

        mSpannableString.setSpan(absoluteSizeSpan, 0, index, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);




        countText.setText(mSpannableString);
    }


    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_score_horizontal_section;
    }

    public void setData(List<PlayList> playLists) {
        this.items = playLists;
        // A null or empty list is still stored, but it leaves the pages, indicator and looping
        // unchanged.
        if (playLists != null && playLists.size() > 0) {
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new BannerHolder();
                }
            }, items);
            // The indicator is set straight to page one for the new page list.
            setIndicatorText("1/" + playLists.size(), indicator);
            // Looping is turned on only when there are two or more matches.
            banner.setCanLoop(items.size() > 1);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Non-static so UpdateUI can use the outer mContext. createView sets the view fields, and
     * UpdateUI relies on them being set.
     */
    public class BannerHolder implements Holder<PlayList> {
        private ImageView leftLogo, rightLogo;
        private TextView leftName, rightName, leftScore, rightScore, matchTime, matchCount, reviewText;
        private RelativeLayout reviewLayout;
        private RelativeLayout divider;

        @Override
        public View createView(Context context) {
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied here.
            View view = LayoutInflater.from(context).inflate(R.layout.mgsv_display_component_score_horizontal_item, null);
            leftLogo = (ImageView) view.findViewById(R.id.score_horizontal_team_image_left);
            rightLogo = (ImageView) view.findViewById(R.id.score_horizontal_team_image_right);
            reviewLayout = (RelativeLayout) view.findViewById(R.id.score_horizontal_review_layout);
            divider = (RelativeLayout) view.findViewById(R.id.score_divider);
            leftName = (TextView) view.findViewById(R.id.score_horizontal_team_name_left);
            rightName = (TextView) view.findViewById(R.id.score_horizontal_team_name_right);
            leftScore = (TextView) view.findViewById(R.id.score_horizontal_team_score_left);
            rightScore = (TextView) view.findViewById(R.id.score_horizontal_team_score_right);
            matchTime = (TextView) view.findViewById(R.id.score_horizontal_match_time_text);
            matchCount = (TextView) view.findViewById(R.id.score_horizontal_match_count);
            reviewText = (TextView) view.findViewById(R.id.score_horizontal_review_text);

            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, final PlayList l) {
            // Options must hold at least two entries: index 0 is the left team and 1 the right.
            // Each entry's label is loaded as the logo image, its value is the name and its key is
            // the score.
            ImageLoader.loadImage(mContext, l.getOptions().get(0).getLabel(), leftLogo);
            ImageLoader.loadImage(mContext, l.getOptions().get(1).getLabel(), rightLogo);

            // An empty name or score leaves whatever text the view already shows.
            if (!TextUtils.isEmpty(l.getOptions().get(0).getValue())) {
                leftName.setText(l.getOptions().get(0).getValue());
            }
            if (!TextUtils.isEmpty(l.getOptions().get(1).getValue())) {
                rightName.setText(l.getOptions().get(1).getValue());
            }
            if (!TextUtils.isEmpty(l.getOptions().get(0).getKey())) {
                leftScore.setText(l.getOptions().get(0).getKey());
            }
            if (!TextUtils.isEmpty(l.getOptions().get(1).getKey())) {
                rightScore.setText(l.getOptions().get(1).getKey());
            }

            if (!TextUtils.isEmpty(l.getSubtitle())) {
                matchTime.setText(l.getSubtitle());
            }
            if (!TextUtils.isEmpty(l.getId())) {
                // An all-digit id becomes a round label, so "5" gives "第5轮"; any other id is shown
                // as it is. The pattern would also match an empty string, but empty ids are
                // skipped above.
                if (l.getId().matches("^[0-9]*$")) {
                    matchCount.setText("第" + l.getId() + "轮");
                } else {
                    matchCount.setText(l.getId());
                }
            }


            // The subtitle is the start time and the url the end time, both in yyyy-MM-dd
            // HH:mm:ss; if either is empty, no status is set.
            if (!TextUtils.isEmpty(l.getSubtitle()) && !TextUtils.isEmpty(l.getUrl())) {
                // Parsing uses the device's default time zone and locale.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                String liveStart = l.getSubtitle();
                String liveEnd = l.getUrl();
                try {
                    long startTime = simpleDateFormat.parse(liveStart).getTime();
                    long endTime = simpleDateFormat.parse(liveEnd).getTime();
                    long nowTime = new Date().getTime();

                    // Before the start the label is a reservation with its own background, and
                    // from start to end inclusive it is live. After the end it is replay, which
                    // keeps the background already on the view.
                    if (nowTime < startTime) {
                        reviewText.setText("预约");
                        reviewLayout.setBackgroundResource(R.drawable.background_horizontal_review_image_reservation);
                    } else if (nowTime >= startTime && nowTime <= endTime) {
                        reviewText.setText("直播");
                        reviewLayout.setBackgroundResource(R.drawable.background_horizontal_review_image_live);
                    } else if (nowTime > endTime) {
                        reviewText.setText("回看");
                    }
                } catch (ParseException e) {
                    // A time that fails to parse only prints the stack trace, leaving the label
                    // and background as they were.
                    e.printStackTrace();
                }
            }

            // Tapping the status area opens this page's PlayList through JumpHelper.
            reviewLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != l) {
                        JumpHelper.jumpFromSimpleItem(mContext, l);
                    }
                }

            });
            // Every card hides the divider.
            divider.setVisibility(GONE);
        }
    }

}
