/*
 * Turns a SectionBean's content list into an XBanner carousel of rounded images with captions, and
 * can add a background picture or colour behind it. setData copies each ContentBean into a
 * BannerInfo, hands the list to the banner, then installs the bind and click listeners. Binding
 * reads those BannerInfo fields back to fill each page, and a click maps the page position to the
 * same index of the stored contents. setBackgroundData works on its own and acts only when the
 * item's play URL is "1".
 */
package com.zendarel.video.components.widgets.component;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.components.widgets.bean.BannerInfo;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.xbanner.XBanner;
import com.zendarel.video.components.xbanner.transformers.Transformer;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MGSVDisplayComponentBanner extends MGSVBaseLinearLayout implements View.OnClickListener {
    private XBanner banner;

    private String displayType;
    ArrayList<BannerInfo> bannerItems = new ArrayList<>();
    private Context mContext;
    /**
     * Kept so the click listener can resolve a position back to its ContentBean; replaced on every
     * setData call, even when the contents are empty.
     */
    private SectionBean bannerData;

    private RelativeLayout bannerLayout;

    private ImageView bgImage;
    private int screenWidth;//屏幕宽度
    private int contentWidth;// 内容区域的宽度
    private int bannerHeight;// banner高度

    public MGSVDisplayComponentBanner(Context context, String displayType) {
        super(context);
        mContext = context;
        this.displayType = displayType;


        // Shorter side of the display, e.g. 1080 on a 1080 x 2340 screen in either orientation.
        screenWidth = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int contextScreenWidth = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        // For BIG_CAROUSEL_IMG_02 the width loses 20 dp on each side plus 20 px. If 20 dp is 60
        // px, 1080 gives 1080 - 120 - 20 = 940, so bannerHeight is 940 * 330 / 706 = 439, then 459
        // after the extra 20. Other types use the full 1080 and get 504.
        contentWidth = this.displayType.equals(ComponentTypes.BIG_CAROUSEL_IMG_02) ? screenWidth - CommonUtils.dpToPxByTypedValue(mContext, 20) * 2 - 20 : screenWidth;
        bannerHeight = contentWidth * 330 / 706;
        if (this.displayType.equals(ComponentTypes.BIG_CAROUSEL_IMG_02)) {
            bannerHeight += 20;
        }
        initViews();
    }

    private void initViews() {
        banner = (XBanner) findView(R.id.mgsv_display_banner);
        bannerLayout = (RelativeLayout) findView(R.id.mgsv_display_ll_layout);
        bgImage = (ImageView) findView(R.id.mgsv_display_bg_pic);
        // The banner is 9/16 of the width from getScreenWidth, e.g. 607 for 1080 in integer math.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getScreenWidth(getContext()) * 9 / 16);
        banner.setLayoutParams(layoutParams);

        banner.setPageTransformer(Transformer.Default);
    }

    /**
     * Installs the click and bind listeners; setData calls it after setBannerData on every update.
     */
    private void setupBanner(XBanner banner) {
        //设置banner监听事件
        banner.setOnItemClickListener(new XBanner.OnItemClickListener() {

            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                try {
                    // Positions match getContents because setData builds bannerItems from that
                    // list in the same order. A failed lookup or jump is printed and the click is
                    // ignored.
                    JumpHelper.jumpFromItem(mContext, (ContentBean) bannerData.getContents().get(position));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //设置页面绑定监听
        banner.setItemBindListener(new XBanner.ItemBindListener() {
            @Override
            public void onItemBind(XBanner banner, Object model, View view, int position) {
                ImageView imageView = (ImageView) view.findViewById(R.id.banner_item_img);

                // Fields are read with the meanings setData gave them. The player's display name
                // in title goes to loadRoundedImage, language and area in subtitle and imageUrl
                // feed the episode tag, linkUrl holds the content title, and category holds the
                // cover URL.
                BannerInfo bannerInfo = (BannerInfo) model;


                ImageLoader.loadRoundedImage(mContext, bannerInfo.getTitle(), 0, imageView, 25);
                // Each page image is the shorter screen side less 20 dp per side, at 16:9. If 20
                // dp is 60 px, 1080 gives 960 x 540.
                int tempHeight = (screenWidth - CommonUtils.dpToPxByTypedValue(mContext, 20) * 2) * 9 / 16;
                int tempWidth = screenWidth - CommonUtils.dpToPxByTypedValue(mContext, 20) * 2;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tempWidth, tempHeight);
                imageView.setLayoutParams(layoutParams);
                TextView vipTag = (TextView) view.findViewById(R.id.vip_tag);
                EpisodeTagHelper.setEpisodeTag(vipTag, bannerInfo.getSubtitle(), bannerInfo.getImageUrl());
                TextView titleText = (TextView) view.findViewById(R.id.title_text);
                titleText.setText(bannerInfo.getLinkUrl());
                TextView descriptionText = (TextView) view.findViewById(R.id.description_text);
                descriptionText.setText(bannerInfo.getCategory());
            }
        });
    }


    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_display_component_banner;
    }


    public void setBackgroundData(Item item) {
        if (item == null) return;
        try {
            //title放图片，description放颜色值
            if ("1".equals(item.getPlayUrl()))
            {
                if (!TextUtils.isEmpty(item.getTitle())) {
                    if (bgImage != null) {
                        ImageLoader.loadImage(mContext, item.getTitle(), bgImage);
                        // The background picture spans the full getScreenWidth width at 16:9, e.g.
                        // 1080 x 607.
                        int tempWidth = CommonUtils.getScreenWidth(getContext());
                        int tempHeight = tempWidth * 9 / 16;
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(tempWidth, tempHeight);
                        bgImage.setLayoutParams(layoutParams);
                    }
                } else if (!TextUtils.isEmpty(item.getDescription())) {
                    // A malformed colour makes parseColor throw; the outer catch prints it and the
                    // background stays unchanged.
                    if (bannerLayout != null)
                        bannerLayout.setBackgroundColor(Color.parseColor(item.getDescription()));
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setData(SectionBean bannerData) {
        try {
            this.bannerData = bannerData;
            List<ContentBean> contentBeans = bannerData.getContents();
            // An empty list returns before bannerItems is cleared or the banner is rebound, so the
            // pages already shown stay. A null argument or list throws and is printed by the catch
            // below.
            if (contentBeans.size() == 0) return;
            if (bannerItems.size() > 0)
                bannerItems.clear();
            for (int i = 0; i < contentBeans.size(); i++) {
                BannerInfo item = new BannerInfo();
                ContentBean content = contentBeans.get(i);
                // Each BannerInfo field takes a ContentBean value other than its name, and
                // onItemBind reads it back in that sense. A content whose getPlayer returns null
                // throws here and aborts the whole update.
                item.setTitle(content.getPlayer().getDisplayName());
                item.setSubtitle(content.getLanguage());
                item.setImageUrl(content.getArea());
                item.setLinkUrl(content.getTitle());
                item.setCategory(content.getCoverUrl());
                bannerItems.add(item);
            }
            // Autoplay runs only with two or more pages.
            banner.setAutoPlayAble(bannerItems.size() > 1);
            banner.setIsClipChildrenMode(true);
            banner.setBannerData(R.layout.mgsv_display_component_banner_pic_and_text,bannerItems );
            // 配置点击事件
            setupBanner(banner);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {

    }
}
