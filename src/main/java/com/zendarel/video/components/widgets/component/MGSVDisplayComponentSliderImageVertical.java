/*
 * Builds a section showing a horizontal row of slide images, choosing which header views are
 * visible by comparing the item's duration with the slider type constants. The constructor hands
 * the item and banner to setupView, which looks up the child views, sets their visibility, loads
 * the banner image and creates the adapter. setData later feeds the section contents and the same
 * duration string into that adapter. Taps on a row item come back through onItemClick, which opens
 * the ContentBean stored as the tapped view's tag.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.widgets.adapter.SlideImageFourAdapter;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.feed.Banner;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

/**
 * 新剧集组件
 */
public class MGSVDisplayComponentSliderImageVertical extends MGSVBaseLinearLayout implements BaseViewHolder.OnItemClickListener {

    private RecyclerView seriesRecycler;
    private SlideImageFourAdapter seriesAdapter;
    private ImageView bgImage, bigImage;
    private TextView titleText,describeText, starNameText;
    private View textLayout;
    private RelativeLayout recyclerLayout;
    /**
     * Item given to the constructor; its duration picks the header variant in setupView and is
     * passed again to the adapter in setData.
     */
    private Item seriesData;
    /**
     * Last section passed to setData; it is only read inside that call.
     */
    private SectionBean sliderData;

    /**
     * 新剧集组件
     */
    public MGSVDisplayComponentSliderImageVertical(Context context, Item item, Banner banner) {
        super(context);

        setupView(item, banner);
    }

    private void setupView(Item item, Banner banner) {
        // With a null item no view reference or adapter is created, and seriesData stays null so
        // setData skips the adapter.
        if (item == null) {
            return;
        }
        this.seriesData = item;
        seriesRecycler = ((RecyclerView) findView(R.id.new_series_four_recycler_view));

        bgImage = ((ImageView) findView(R.id.new_series_four_bg));
        textLayout =  findView(R.id.new_series_text_layout);

        RecyclerView seriesSevenRecycler = ((RecyclerView) findView(R.id.new_series_seven_recycler_view));
        bigImage = ((ImageView) findView(R.id.new_series_three_big_image));
        titleText = ((TextView) findView(R.id.new_series_three_title_text));
        describeText = ((TextView) findView(R.id.new_series_describe_text));
        starNameText = ((TextView) findView(R.id.new_series_three_starname_text));
        recyclerLayout = (RelativeLayout) findView(R.id.new_series_recycler_layout);

        // Types 04, 01 and 02 hide the big image, title and text block and show the background
        // image. That image gets the banner picture only when both the banner and its URL are
        // non-null.
        if(ComponentTypes.SLIDER_IMG_04.equals(item.getDuration())||ComponentTypes.SLIDER_IMG_01.equals(item.getDuration())
                ||ComponentTypes.SLIDER_IMG_02.equals(item.getDuration())){

            bigImage.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            textLayout.setVisibility(View.GONE);
            bgImage.setVisibility(View.VISIBLE);

            if(banner!=null&&banner.getImageUrl()!=null){
                ImageLoader.loadImage(appContext, banner.getImageUrl(), bgImage);
            }

            // Types 01 and 02 then hide the background image again, leaving only the recycler, so
            // only 04 keeps it. Resource id 0 clears the recycler block's background, and it gets
            // equal left and right margins of mgsv_10.
            if(ComponentTypes.SLIDER_IMG_01.equals(item.getDuration())||ComponentTypes.SLIDER_IMG_02.equals(item.getDuration())){
                bgImage.setVisibility(View.GONE);
                bigImage.setVisibility(View.GONE);
                textLayout.setVisibility(View.GONE);
                recyclerLayout.setBackgroundResource(0);
                // The cast requires recyclerLayout's parent to be a LinearLayout; getDimension
                // returns pixels as a float, which the int cast truncates.
                LinearLayout.LayoutParams layoutParamsTmp = (LinearLayout.LayoutParams) recyclerLayout.getLayoutParams();
                layoutParamsTmp.setMargins((int)getResources().getDimension(R.dimen.mgsv_10),0,(int)getResources().getDimension(R.dimen.mgsv_10),0);
                recyclerLayout.setLayoutParams(layoutParamsTmp);

            }

        }else if(ComponentTypes.SLIDER_IMG_03.equals(item.getDuration())) {

            // Type 03 shows the banner picture in bigImage, its type as the title, its subtitle as
            // the star name and its id as the description. Without a banner, and for any other
            // duration, the visibilities stay as the layout defines them.
            if(banner!=null) {
                bigImage.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.VISIBLE);
                textLayout.setVisibility(View.VISIBLE);
                bgImage.setVisibility(View.GONE);
                ImageLoader.loadImage(appContext, banner.getImageUrl(), bigImage);
                titleText.setText(banner.getType());
                starNameText.setText(banner.getSubtitle());
                describeText.setText(banner.getId());
            }
        }
        // The adapter is built for every non-null item, whatever its duration. This component is
        // its click listener, so row taps return to onItemClick.
        seriesAdapter = new SlideImageFourAdapter(appContext, R.layout.mgsv_new_series_four_item, this, item.getIndex(), true, false, banner);

        // Horizontal and not reversed, so the slides scroll sideways from the start edge.
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(appContext, LinearLayoutManager.HORIZONTAL, false);
        seriesRecycler.setLayoutManager(mLinearLayoutManager);
        seriesRecycler.setAdapter(seriesAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tag must be a ContentBean or the cast throws; a null tag does nothing, and position
        // is not used.
        ContentBean item = (ContentBean) view.getTag();
        if (null != item) {
            JumpHelper.jumpFromItem(context, item);
        }
    }

    @Override
    public void onItemLongClick(View view, int position) {
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_new_series_four_section;
    }

    /**
     * Stores the section and, only when it and the constructor's item are both non-null, passes
     * its contents and the item's duration to the adapter.
     */
    public void setData(SectionBean legacyData) {
        this.sliderData = legacyData;
        if (sliderData != null&&seriesData!=null) {
            seriesAdapter.setData(sliderData.getContents(), seriesData.getDuration());
        }
    }

    @Override
    public void onClick(View v) {
    }

}
