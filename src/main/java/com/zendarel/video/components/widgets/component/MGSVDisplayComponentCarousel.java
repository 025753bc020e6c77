/*
 * Shows a looping, auto-turning image banner of ContentBean items with a page indicator, and opens
 * an item's target through JumpHelper on click. The constructor sizes the banner from the shorter
 * screen side. The BIG_CAROUSEL_IMG_02 type narrows it, pads the pager so neighbouring pages show,
 * pads each item, uses transformed images, and hides the title, description, cover and indicator.
 * setData supplies the pages, after which the page listener keeps the indicator text as
 * current/total.
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.zendarel.video.components.R;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.List;

/**
 * @Description: 轮播图部件
 */
public class MGSVDisplayComponentCarousel extends MGSVBaseLinearLayout implements View.OnClickListener {

    private ConvenientBanner banner;
    private int screenSize;
    private SectionBean bannerData;
    private TextView indicatorView;
    private Context hostContext;
    private String type;
    private int bannerHeight;
    private int bannerWidth;

    public MGSVDisplayComponentCarousel(Context context, String type) {
        super(context);
        this.hostContext = context;
        this.type = type;

        // Using the shorter display side keeps the size the same in either orientation.
        screenSize = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int maxSize = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        // Height keeps a 330:706 ratio of the width, using integer division. With a 1080 px short
        // side and 20 dp equal to 60 px, type 02 gives width 940 and height 439, plus 20 gives
        // 459. Any other type gives 1080 * 330 / 706 = 504.
        bannerWidth = this.type.equals(ComponentTypes.BIG_CAROUSEL_IMG_02) ? (screenSize - 2 * CommonUtils.dpToPxByTypedValue(hostContext, 20) - 20) : screenSize;
        bannerHeight = bannerWidth * 330 / 706;
        bannerHeight = this.type.equals(ComponentTypes.BIG_CAROUSEL_IMG_02) ? (bannerHeight + 20) : bannerHeight;
        initBanner();
    }

    private void initBanner() {
        banner = (ConvenientBanner) findView(R.id.banner_view);
        // Only the height is fixed and the width still fills the parent, so bannerWidth serves
        // only to compute the height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        banner.setLayoutParams(params);
        banner.setCanLoop(true);
        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT);
        // Starts automatic page turning every 5000 ms.
        banner.startTurning(5000L);
        this.banner.findViewById(R.id.cbLoopViewPager);
        if (type.equals(ComponentTypes.BIG_CAROUSEL_IMG_02)) {
            ViewPager viewPager = (ViewPager) this.banner.findViewById(R.id.cbLoopViewPager);
            if (viewPager != null) {
                // 20 dp of horizontal padding with clipToPadding off lets the pages on either side
                // show inside the padding.
                viewPager.setPadding(CommonUtils.dpToPxByTypedValue(hostContext, 20), 0, CommonUtils.dpToPxByTypedValue(hostContext, 20), 0);
                viewPager.setClipToPadding(false);
            }
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageSelected(int position) {
                if (null != bannerData) {
                    // Pager positions are zero-based, so position 0 shows as 1/total.
                    updateIndicator((position + 1) + "/" + bannerData.getContents().size(), indicatorView);
                }
            }
        });

        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (bannerData != null) {
                    // Position indexes the same list passed to setPages in setData.
                    JumpHelper.jumpFromItem(hostContext, (ContentBean) bannerData.getContents().get(position));
                }
            }
        });
        indicatorView = (TextView) findView(R.id.indicator);
    }

    /**
     * Colours the part before the slash and sizes it to 22 dp: for 12/15 the first two characters
     * are styled. For type 02 the text is still set, but the view is hidden on every call.
     */
    private void updateIndicator(String text, TextView indictorView) {
        String top = text.split("/")[0];
        int topLength = top.length();
        SpannableString spannableStr = new SpannableString(text);
        spannableStr.setSpan(new ForegroundColorSpan(hostContext.getResources().getColor(R.color.mgsv_BE9546)), 0,
                topLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableStr.setSpan(new AbsoluteSizeSpan(22, true), 0,
                topLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        indictorView.setText(spannableStr);
        if (type.equals(ComponentTypes.BIG_CAROUSEL_IMG_02)) {
            indictorView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_carousel;
    }

    /**
     * bannerData is stored before the pages so the page and click listeners can read it. An empty
     * list leaves pages unset and the indicator unchanged.
     */
    public void setData(SectionBean component) {
        bannerData = component;
        List<ContentBean> banners = component.getContents();
        if (banners.size() > 0) {
            banner.setPages(new CBViewHolderCreator() {
                @Override
                public Object createHolder() {
                    return new ImageHolder();
                }
            }, banners);
            updateIndicator("1/" + banners.size(), indicatorView);
        }
    }

    /**
     * This is an inner class, not a static one, so each page can read type and hostContext.
     * ConvenientBanner gets holders from the creator passed in setData and binds items through
     * UpdateUI.
     */
    public class ImageHolder implements Holder<ContentBean> {
        private ImageView imageView;
        private TextView vipTag;
        private TextView titleView;
        private TextView descView;
        private ImageView coverView;

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.mgsv_display_component_carousel_item, null);
            if (type.equals(ComponentTypes.BIG_CAROUSEL_IMG_02)) {
                // Adds 10 px of padding on every side for type 02.
                view.setPadding(10, 10, 10, 10);
            }
            imageView = (ImageView) view.findViewById(R.id.image);
            vipTag = (TextView) view.findViewById(R.id.vip_tag);
            titleView = (TextView) view.findViewById(R.id.title_text);
            descView = (TextView) view.findViewById(R.id.description_text);
            coverView = (ImageView) view.findViewById(R.id.cover_image);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, ContentBean data) {
            if (type.equals(ComponentTypes.BIG_CAROUSEL_IMG_02)) {
                // The image comes from getPlayer().getDisplayName(). For type 02 it goes through
                // loadTransformedImage with 10, and the text views are hidden but still filled
                // below.
                ImageLoader.loadTransformedImage(hostContext, data.getPlayer().getDisplayName(), imageView, 10);
                titleView.setVisibility(View.INVISIBLE);
                descView.setVisibility(View.INVISIBLE);
                coverView.setVisibility(View.INVISIBLE);
            } else {
                ImageLoader.loadImage(hostContext, data.getPlayer().getDisplayName(), imageView);
            }
            titleView.setText(data.getTitle());
            // The description view shows the value of getCoverUrl.
            descView.setText(data.getCoverUrl());

            // EpisodeTagHelper sets the tag view from the item's language and area.
            EpisodeTagHelper.setEpisodeTag(vipTag, data.getLanguage(),data.getArea());
        }
    }
}
