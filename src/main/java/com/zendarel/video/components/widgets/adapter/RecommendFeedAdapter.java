/*
 * Binds a list of PlayInfo rows to a RecyclerView as two kinds of row. Rows whose PlayInfo has
 * playback data get a FeedPlayerViewHolder, which shows either a native ad or a video card with an
 * embedded player. Every other row gets a ComponentViewHolder, which builds display components
 * from the row's section and category. getItemViewType picks the kind, onCreateViewHolder inflates
 * the matching layout and bindItem fills it, while a payload bind only refreshes the user row of a
 * feed card. Player and click events go to a single FeedListener, and holders read or write
 * adapter state such as card height, current item id, the last big-play component and cached
 * animations.
 */
package com.zendarel.video.components.widgets.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zendarel.MIGUNativeAdDataRef;
import com.zendarel.bussiness.nativead.MIGUNativeBigImgDataRef;
import com.zendarel.bussiness.nativead.MIGUNativeDefaultImgDataRef;
import com.zendarel.bussiness.nativead.MIGUNativeVideoAdDataRef;
import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.constants.ComponentTypes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zendarel.video.components.widgets.MGSVMatchSection;
import com.zendarel.video.components.widgets.bean.AdBean;
import com.zendarel.video.components.widgets.bean.SectionBean;
import com.zendarel.video.components.widgets.bean.feed.Category;
import com.zendarel.video.components.widgets.bean.feed.Item;
import com.zendarel.video.components.widgets.bean.feed.PlayInfo;
import com.zendarel.video.components.widgets.bean.feed.PlayList;
import com.zendarel.video.components.widgets.bean.feed.Section;
import com.zendarel.video.components.widgets.bean.feed.Track;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentAD;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentBanner;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentBigPlayImg;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentButton;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentCarousel;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentImageText;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentLabel;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentLeftRightImageText;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentNavBarThree;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderImageFive;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderImageHorizontal;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderImageSix;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderImageVertical;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderScoreHorizontal;
import com.zendarel.video.components.widgets.component.MGSVDisplayComponentSliderScoreVertical;
import com.zendarel.video.mgsv_palyer_sdk.a.ViewClickListener;
import com.zendarel.video.mgsv_palyer_sdk.constant.MGSVViewClickEvents;
import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.MGSVProgramClickEvent;
import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.MGSVSQMBaseEvents;
import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.SqmEventManager;
import com.zendarel.video.mgsv_palyer_sdk.mgsvSqm.SqmReporter;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVPlayingWidgetListener;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.widgets.MGSVPlayingWidget;
import com.zendarel.video.mgsv_palyer_sdk.widgets.api.ConfigStore;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * dataList, context, inflater and layoutId are inherited from BaseRecyclerViewAdapter. The context
 * given to this adapter must be an Activity, because it is cast to one in the constructor and in
 * both holders.
 */
public class RecommendFeedAdapter extends BaseRecyclerViewAdapter<PlayInfo> {
    /**
     * Whether component rows show their divider. The constructor overwrites this default, and
     * bindItem still hides the divider when a row adds no component.
     */
    private boolean showDivider = true;
    /**
     * Most recent big-play component created by any component holder. It is replaced on each
     * big-play item, and is assigned even when no section bean exists and the component is
     * therefore not added.
     */
    private MGSVDisplayComponentBigPlayImg bigPlayComponent;
    /**
     * Height in pixels for the player container of new feed cards. 0 means a third of the screen
     * height is used instead.
     */
    private int cardHeight = 0;
    /**
     * Id of the last item that addComponents walked over, across all component holders. button1
     * clicks report it as the program id, so it reflects the most recently bound component row.
     */
    private String currentId;
    private FeedListener listener;
    /**
     * Created in the constructor and used to record and build the program click event reported
     * from button1.
     */
    private SqmEventManager sqmTracker;
    /**
     * Loaded lazily on the first hide or show and then reused for every view the adapter animates.
     */
    private Animation hideAnimation;
    private Animation showAnimation;

    /**
     * Dispatches messages to a component holder that it reaches only through a weak reference, so
     * a queued message does not keep the holder alive. Once the holder is collected, messages are
     * dropped.
     */
    private static class WeakComponentHandler extends Handler {
        private final WeakReference<ComponentViewHolder> ownerRef;

        private WeakComponentHandler(ComponentViewHolder holder) {
            super();
            ownerRef = new WeakReference<>(holder);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ComponentViewHolder holder = ownerRef.get();
            if (holder != null) {
                // what 1 goes to the update handler and what 2 to the refresh handler, each given
                // msg.obj's string form, so obj must be non-null for these codes. Other codes are
                // ignored.
                switch (msg.what) {
                    case 1:
                        holder.handleUpdateMessage(msg.obj.toString());
                        return;
                    case 2:
                        holder.handleRefreshMessage(msg.obj.toString());
                        return;
                    default:
                        return;
                }
            }
        }
    }

    /**
     * Receiver for player and item events from feed cards. The adapter holds at most one, set
     * through setListener, and every call site checks it for null, so leaving it unset just drops
     * the events.
     */
    public interface FeedListener {
        void onPlayerStart(MGSVPlayingWidget widget);

        void onPlayCompleted();

        void onFullscreenClick();

        void onBackClick();

        void onScreenLockChange(boolean locked);

        void onPlayerInfo(MGSVPlayingWidget widget, int what, int extra);

        void onItemClick(View view);
    }

    /**
     * Feed card holder with a cover image and texts over an embedded MGSVPlayingWidget, plus an ad
     * area. It serves as click listener both for the card view and for the player's UI controls.
     */
    public class FeedPlayerViewHolder extends BaseViewHolder implements View.OnClickListener, ViewClickListener {
        public ImageView coverImage;
        public TextView descriptionText;
        public TextView durationText;
        public View itemView;
        public ImageView playButton;
        public RelativeLayout playerContainer;
        public MGSVPlayingWidget playingWidget;
        /**
         * Callbacks the player widget is initialized with. Being a field initializer, it is
         * assigned before the constructor body runs, so it is already non-null when passed to
         * initPlayer.
         */
        private MGSVPlayingWidgetListener playerCallback = new MGSVPlayingWidgetListener() {
            @Override
            public void onWidgetCreated(MGSVPlayingWidget p) {
                // Widget creation is reported to the listener as the player starting.
                if (RecommendFeedAdapter.this.listener != null) {
                    RecommendFeedAdapter.this.listener.onPlayerStart(p);
                }
            }

            @Override
            public boolean onWidgetTouch(MGSVPlayingWidget p, int what, int extra) {
                // Every call shows the same aligned text toast, a playback error message, and
                // returns false, whatever what and extra are.
                CommonUtils.showTextToastAligned(RecommendFeedAdapter.this.context, "播放出错", false, true);
                return false;
            }

            @Override
            public void onWidgetProgress(MGSVPlayingWidget p, int completionType) {
                // Only a completion type of exactly 0 is forwarded, as onPlayCompleted; other
                // types are ignored.
                if (completionType == 0 && RecommendFeedAdapter.this.listener != null) {
                    RecommendFeedAdapter.this.listener.onPlayCompleted();
                }
            }

            @Override
            public boolean onWidgetDrag(MGSVPlayingWidget p, int what, int extra) {
                // The info's what and extra are passed on to onPlayerInfo.
                if (RecommendFeedAdapter.this.listener != null) {
                    RecommendFeedAdapter.this.listener.onPlayerInfo(p, what, extra);
                }
                return false;
            }
        };
        public ImageView userIcon;
        public TextView userNameText;
        private TextView adSubTitle;
        private TextView adMark;
        private TextView adClickButton;
        private LinearLayout adLayout;

        /**
         * Private, so only onCreateViewHolder makes these. All views are looked up by id here, so
         * the recommend-feed item layout must provide each id, and the player is initialized once
         * per holder rather than per bind.
         */
        private FeedPlayerViewHolder(View v) {
            super(v);
            this.itemView = v;
            this.playerContainer = (RelativeLayout) v.findViewById(R.id.recommend_feed_playing_widget_container);
            this.playingWidget = (MGSVPlayingWidget) v.findViewById(R.id.recommend_feed_playing_widget);
            this.coverImage = (ImageView) v.findViewById(R.id.recommend_feed_cover_image);
            this.playButton = (ImageView) v.findViewById(R.id.recommend_feed_play_btn);
            this.descriptionText = (TextView) v.findViewById(R.id.recommend_feed_description_text);
            this.userIcon = (ImageView) v.findViewById(R.id.recommend_feed_user_pic_or_play_icon);
            this.userNameText = (TextView) v.findViewById(R.id.recommend_feed_user_name_or_play_times);
            this.durationText = (TextView) v.findViewById(R.id.recommend_feed_video_duration);
            // The height comes from cardHeight when it is non-zero, otherwise from a third of the
            // screen height; a 1920-pixel-tall screen gives 640. This runs only when a holder is
            // created, so setCardHeight affects only holders created afterwards.
            this.playerContainer.getLayoutParams().height = RecommendFeedAdapter.this.cardHeight != 0 ? RecommendFeedAdapter.this.cardHeight : CommonUtils.getScreenHeight(RecommendFeedAdapter.this.context) / 3;
            // The context is cast to Activity. The player gets the stored config key and version,
            // the callbacks above, and this holder as its view-click listener.
            this.playingWidget.initPlayer((Activity) RecommendFeedAdapter.this.context, MGSVBaseIxveVik.VideoType.NORMAL, ConfigStore.getConfigKey(RecommendFeedAdapter.this.context), ConfigStore.getConfigVersion(RecommendFeedAdapter.this.context), this.playerCallback, (ViewClickListener) this);
            this.adSubTitle = (TextView) v.findViewById(R.id.ad_sub_title);
            this.adMark = (TextView) v.findViewById(R.id.ad_mark);
            this.adClickButton = (TextView) v.findViewById(R.id.ad_click_btn);
            this.adLayout = (LinearLayout) v.findViewById(R.id.ad_layout);
            // Android makes a view clickable whenever a click listener is set, even a null one.
            // Taps on the ad area are therefore consumed there and do not reach the card's own
            // click listener.
            this.adLayout.setOnClickListener(null);
        }

        @Override
        public void onViewClick(MGSVViewClickEvents event, Map<String, Object> map) {
            // Fullscreen, back and screen-lock events go to the listener. The bottom-UI hide and
            // show events instead toggle the description text, and any other event is ignored.
            switch (event) {
                case MGSV_FULLSCREEN:
                    if (RecommendFeedAdapter.this.listener != null) {
                        RecommendFeedAdapter.this.listener.onFullscreenClick();
                        return;
                    }
                    return;
                case MGSV_BACK:
                    if (RecommendFeedAdapter.this.listener != null) {
                        RecommendFeedAdapter.this.listener.onBackClick();
                        return;
                    }
                    return;
                case MGSV_BOTTOM_UI_HIDE:
                    // The description is hidden only while the player state is 3 or 4 and the
                    // description's tag is absent or Boolean true. A tag of false keeps the
                    // description from following the player's bottom UI.
                    if ((this.playingWidget.getPlayerState() == 3 || this.playingWidget.getPlayerState() == 4) && (this.descriptionText.getTag() == null || ((Boolean) this.descriptionText.getTag()).booleanValue())) {
                        RecommendFeedAdapter.this.hideView(this.descriptionText);
                        return;
                    }
                    return;
                case MGSV_BOTTOM_UI_SHOW:
                    // Uses the same gate as the hide case, so the description reappears with the
                    // bottom UI only in those player states and only when its tag allows it.
                    if ((this.playingWidget.getPlayerState() == 3 || this.playingWidget.getPlayerState() == 4) && (this.descriptionText.getTag() == null || ((Boolean) this.descriptionText.getTag()).booleanValue())) {
                        RecommendFeedAdapter.this.showView(this.descriptionText);
                        return;
                    }
                    return;
                case MGSV_SCREEN_LOCKED:
                    if (RecommendFeedAdapter.this.listener != null) {
                        RecommendFeedAdapter.this.listener.onScreenLockChange(true);
                        return;
                    }
                    return;
                case MGSV_SCREEN_UNLOCKED:
                    if (RecommendFeedAdapter.this.listener != null) {
                        RecommendFeedAdapter.this.listener.onScreenLockChange(false);
                        return;
                    }
                    return;
                default:
                    return;
            }
        }

        @Override
        public void onClick(View v) {
            // The base class's click handling runs first. The clicked card view, which bindItem
            // tagged with its AdBean, is then passed to the listener.
            super.onClick(v);
            if (RecommendFeedAdapter.this.listener != null) {
                RecommendFeedAdapter.this.listener.onItemClick(v);
            }
        }
    }

    /**
     * Component row holder. Its item container is refilled with display components on each full
     * bind, and its onClick handles the two button ids for the row.
     */
    public class ComponentViewHolder extends BaseViewHolder implements View.OnClickListener {
        /**
         * Both views are looked up once, after super(itemView) has run. Either may be null if the
         * inflated layout lacks the id, which bindItem and addComponents check before use.
         */
        public View divider = getView(R.id.widget_divider);
        public LinearLayout itemContainer = ((LinearLayout) getView(R.id.widget_item_container));

        public ComponentViewHolder(View itemView) {
            super(itemView);
            new WeakComponentHandler(this);
        }

        // Fills the container with the section's components; returns whether any component was added.
        private boolean addComponents(PlayInfo item) {
            if (this.itemContainer == null || item == null) {
                return false;
            }
            // Old components are removed first, so a recycled holder never keeps views from its
            // previous row.
            this.itemContainer.removeAllViews();
            // The section is read without a check. A null category makes the loop below add
            // nothing, so the method returns false.
            Section section = item.getSection();
            Category category = item.getCategory();
            boolean added = false;
            // The first item alone can pick a whole-row layout that skips the per-item loop: a
            // match list with style MATCH_LIST-01, or an item of the ad type and ad style. A
            // MATCH_LIST item with any other style falls through to the loop.
            if (section.getItems().size() > 0) {
                if ("MATCH_LIST".equals(((Item) section.getItems().get(0)).getQuality())) {
                    if (((Item) section.getItems().get(0)).getDuration().equals("MATCH_LIST-01")) {
                        MGSVMatchSection view = new MGSVMatchSection(RecommendFeedAdapter.this.context);
                        view.setData(section);
                        this.itemContainer.addView(view);
                        return true;
                    }
                } else if (ComponentTypes.TYPE_AD.equals(((Item) section.getItems().get(0)).getQuality()) && ((Item) section.getItems().get(0)).getDuration().equals(ComponentTypes.AD_STYLE)) {
                    MGSVDisplayComponentAD viewAd = new MGSVDisplayComponentAD(RecommendFeedAdapter.this.context);
                    // The ad component loads its ad for the first item's group, using the context
                    // as an Activity. It becomes the row's only view.
                    viewAd.loadAd((Activity) RecommendFeedAdapter.this.context, ((Item) section.getItems().get(0)).getGroup());
                    this.itemContainer.addView(viewAd);
                    return true;
                }
            }
            int i = 0;
            // Each item is paired by index with the category's episode list. With three items and
            // two episodes, the third item gets a null section bean, so only its bean-free kinds
            // (label, button, score) can still add a view.
            while (i < section.getItems().size()) {
                LinearLayout.LayoutParams ly;
                Item currentItem = (Item) section.getItems().get(i);
                // When the category or its episode list is null, the item is skipped: no view is
                // added and currentId is left untouched.
                if (category != null && category.getEpisodes() != null) {
                    SectionBean sectionBean = null;
                    if (i < category.getEpisodes().size()) {
                        sectionBean = (SectionBean) category.getEpisodes().get(i);
                    }
                    // Written for every item walked, so after the loop currentId holds the last
                    // item's id.
                    RecommendFeedAdapter.this.currentId = currentItem.getId();
                    ly = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The quality field selects the component kind and the duration field selects
                    // its style, and a pair not listed below adds nothing. Most kinds are added
                    // only when a section bean exists for the item.
                    if (currentItem.getQuality().equals(ComponentTypes.TYPE_CAROUSEL)) {
                        if (currentItem.getDuration().equals(ComponentTypes.CAROUSEL_STYLE_1)) {
                            MGSVDisplayComponentCarousel component = new MGSVDisplayComponentCarousel(RecommendFeedAdapter.this.context, currentItem.getDuration());
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.CAROUSEL_STYLE_2)) {
                            MGSVDisplayComponentCarousel component = new MGSVDisplayComponentCarousel(RecommendFeedAdapter.this.context, currentItem.getDuration());
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.BANNER_STYLE)) {
                            // The banner style also receives the item itself as background data,
                            // besides the section bean.
                            MGSVDisplayComponentBanner component = new MGSVDisplayComponentBanner(RecommendFeedAdapter.this.context, currentItem.getDuration());
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                component.setBackgroundData(currentItem);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_LABEL)) {
                        if (currentItem.getDuration().equals(ComponentTypes.LABEL_STYLE_1)) {
                            // A label needs no section bean, only a media group with at least one
                            // clip.
                            if (currentItem.getMediaGroup().getClips().size() > 0) {
                                MGSVDisplayComponentLabel component = new MGSVDisplayComponentLabel(RecommendFeedAdapter.this.context);
                                component.setData(currentItem.getMediaGroup());
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.LABEL_STYLE_2)) {
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_BUTTON)) {
                        if (currentItem.getDuration().equals(ComponentTypes.BUTTON_STYLE_1)) {
                            // The button component is given this holder, the OnClickListener whose
                            // onClick handles button1 and button2.
                            MGSVDisplayComponentButton component = new MGSVDisplayComponentButton(RecommendFeedAdapter.this.context, this);
                            component.setData(currentItem.getMediaGroup());
                            this.itemContainer.addView(component, ly);
                            added = true;
                        } else if (currentItem.getDuration().equals(ComponentTypes.BUTTON_STYLE_2)) {
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_IMAGE_TEXT)) {
                        if (currentItem.getDuration().equals(ComponentTypes.IMAGE_TEXT_STYLE_1) || currentItem.getDuration().equals(ComponentTypes.IMAGE_TEXT_STYLE_2)) {
                            MGSVDisplayComponentImageText component = new MGSVDisplayComponentImageText(RecommendFeedAdapter.this.context, currentItem);
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                // The tag is the section bean's name. handleAction later looks
                                // this tag up by path to refresh the component.
                                component.setTag(sectionBean.getName());
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_IMAGE_TEXT_ALT)) {
                        if (currentItem.getDuration().equals(ComponentTypes.IMAGE_TEXT_ALT_STYLE_1) || currentItem.getDuration().equals(ComponentTypes.IMAGE_TEXT_ALT_STYLE_2) || currentItem.getDuration().equals(ComponentTypes.IMAGE_TEXT_ALT_STYLE_3)) {
                            MGSVDisplayComponentImageText component = new MGSVDisplayComponentImageText(RecommendFeedAdapter.this.context, currentItem);
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_LEFT_RIGHT)) {
                        if (currentItem.getDuration().equals(ComponentTypes.LEFT_RIGHT_STYLE_1)) {
                            MGSVDisplayComponentLeftRightImageText component = new MGSVDisplayComponentLeftRightImageText(RecommendFeedAdapter.this.context, currentItem);
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (!currentItem.getDuration().equals(ComponentTypes.LEFT_RIGHT_STYLE_2)) {
                            if (currentItem.getDuration().equals(ComponentTypes.LEFT_RIGHT_STYLE_3)) {
                                MGSVDisplayComponentLeftRightImageText component = new MGSVDisplayComponentLeftRightImageText(RecommendFeedAdapter.this.context, currentItem);
                                if (sectionBean != null) {
                                    component.setData(sectionBean);
                                    this.itemContainer.addView(component, ly);
                                    added = true;
                                }
                            }
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_LEFT_RIGHT_ALT)) {
                        if (currentItem.getDuration().equals(ComponentTypes.LEFT_RIGHT_ALT_STYLE)) {
                            MGSVDisplayComponentLeftRightImageText component = new MGSVDisplayComponentLeftRightImageText(RecommendFeedAdapter.this.context, currentItem);
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_BIG_PLAY)) {
                        if (currentItem.getDuration().equals(ComponentTypes.BIG_PLAY_STYLE_1)) {
                            // Assigned to the adapter field before the bean check, so the field
                            // tracks the newest big-play component even when that component is not
                            // added.
                            RecommendFeedAdapter.this.bigPlayComponent = new MGSVDisplayComponentBigPlayImg(RecommendFeedAdapter.this.context, currentItem);
                            if (sectionBean != null) {
                                RecommendFeedAdapter.this.bigPlayComponent.setData(sectionBean);
                                this.itemContainer.addView(RecommendFeedAdapter.this.bigPlayComponent, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.BIG_PLAY_STYLE_2)) {
                            RecommendFeedAdapter.this.bigPlayComponent = new MGSVDisplayComponentBigPlayImg(RecommendFeedAdapter.this.context, currentItem);
                            if (sectionBean != null) {
                                RecommendFeedAdapter.this.bigPlayComponent.setData(sectionBean);
                                this.itemContainer.addView(RecommendFeedAdapter.this.bigPlayComponent, ly);
                                added = true;
                            }
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_NAV_BAR)) {
                        if (currentItem.getDuration().equals(ComponentTypes.NAV_BAR_THREE_STYLE)) {
                            MGSVDisplayComponentNavBarThree component = new MGSVDisplayComponentNavBarThree(RecommendFeedAdapter.this.context, currentItem);
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_SLIDER_IMAGE)) {
                        if (currentItem.getDuration().equals(ComponentTypes.SLIDER_VERTICAL_STYLE_1)) {
                            MGSVDisplayComponentSliderImageVertical component = new MGSVDisplayComponentSliderImageVertical(RecommendFeedAdapter.this.context, currentItem, null);
                            if (sectionBean != null) {
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.SLIDER_VERTICAL_STYLE_2)) {
                            if (sectionBean != null) {
                                MGSVDisplayComponentSliderImageVertical component = new MGSVDisplayComponentSliderImageVertical(RecommendFeedAdapter.this.context, currentItem, null);
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.SLIDER_VERTICAL_STYLE_3)) {
                            // These styles also need the item's media group meta, which is passed
                            // to the component. Without it, the item is skipped.
                            if (!(currentItem.getMediaGroup() == null || currentItem.getMediaGroup().getMeta() == null || sectionBean == null)) {
                                MGSVDisplayComponentSliderImageVertical component = new MGSVDisplayComponentSliderImageVertical(RecommendFeedAdapter.this.context, currentItem, currentItem.getMediaGroup().getMeta());
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.SLIDER_VERTICAL_STYLE_4)) {
                            if (!(currentItem.getMediaGroup() == null || currentItem.getMediaGroup().getMeta() == null || sectionBean == null)) {
                                MGSVDisplayComponentSliderImageVertical component = new MGSVDisplayComponentSliderImageVertical(RecommendFeedAdapter.this.context, currentItem, currentItem.getMediaGroup().getMeta());
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.SLIDER_FIVE_STYLE)) {
                            if (sectionBean != null) {
                                MGSVDisplayComponentSliderImageFive component = new MGSVDisplayComponentSliderImageFive(RecommendFeedAdapter.this.context, currentItem);
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.SLIDER_SIX_STYLE)) {
                            if (sectionBean != null) {
                                MGSVDisplayComponentSliderImageSix component = new MGSVDisplayComponentSliderImageSix(RecommendFeedAdapter.this.context, currentItem);
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.SLIDER_HORIZONTAL_STYLE_1)) {
                            if (!(currentItem.getMediaGroup() == null || currentItem.getMediaGroup().getMeta() == null || sectionBean == null)) {
                                MGSVDisplayComponentSliderImageHorizontal component = new MGSVDisplayComponentSliderImageHorizontal(RecommendFeedAdapter.this.context, currentItem, currentItem.getMediaGroup().getMeta());
                                component.setData(sectionBean);
                                this.itemContainer.addView(component, ly);
                                added = true;
                            }
                        } else if (currentItem.getDuration().equals(ComponentTypes.SLIDER_HORIZONTAL_STYLE_2) && sectionBean != null) {
                            MGSVDisplayComponentSliderImageHorizontal component = new MGSVDisplayComponentSliderImageHorizontal(RecommendFeedAdapter.this.context, currentItem, null);
                            component.setData(sectionBean);
                            this.itemContainer.addView(component, ly);
                            added = true;
                        }
                    } else if (currentItem.getQuality().equals(ComponentTypes.TYPE_SLIDER_SCORE)) {
                        if (currentItem.getDuration().equals(ComponentTypes.SCORE_VERTICAL_STYLE)) {
                            // Score sliders take the media group's play lists and are added
                            // without needing a section bean.
                            List<PlayList> playList = currentItem.getMediaGroup().getPlayLists();
                            this.itemContainer.addView(new MGSVDisplayComponentSliderScoreVertical(RecommendFeedAdapter.this.context, playList), ly);
                            added = true;
                        } else if (currentItem.getDuration().equals(ComponentTypes.SCORE_HORIZONTAL_STYLE)) {
                            List<PlayList> playList = currentItem.getMediaGroup().getPlayLists();
                            MGSVDisplayComponentSliderScoreHorizontal scoreView = new MGSVDisplayComponentSliderScoreHorizontal(RecommendFeedAdapter.this.context, currentItem.getId());
                            scoreView.setData(playList);
                            this.itemContainer.addView(scoreView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                            added = true;
                        }
                    }
                    i++;
                } else {
                    i++;
                }
            }
            // True if at least one component was added. When this is false, bindItem hides the
            // divider.
            return added;
        }

        @Override
        public void onClick(View v) {
            // Only the two button ids are handled, and the view's tag is cast to Track. Each
            // button first tries the Track's action through handleAction and falls back to its own
            // default only when that returns false.
            int viewId = v.getId();
            if (viewId == R.id.button1) {
                Track track = (Track) v.getTag();
                // When the action isn't a handled refresh, a program click of the MORE type is
                // recorded against currentId and reported. The Track's bitrate string is then used
                // as the jump parameters.
                if (!handleAction(track)) {
                    if (RecommendFeedAdapter.this.sqmTracker != null) {
                        RecommendFeedAdapter.this.sqmTracker.recordProgramClick(RecommendFeedAdapter.this.currentId, MGSVProgramClickEvent.MGSVClickType.MORE.getClickType(), RecommendFeedAdapter.this.context);
                        SqmReporter.reportEvent(MGSVSQMBaseEvents.MGSVPlayerEventType.MGSV_PROGRAM_CLICK.getEventName(), RecommendFeedAdapter.this.sqmTracker.buildClickEventMap(), 0);
                    }
                    JumpHelper.jumpWithParams(RecommendFeedAdapter.this.context, track.getBitrate(), "");
                }
            } else if (viewId == R.id.button2) {
                Track secTrack = (Track) v.getTag();
                if (!handleAction(secTrack)) {
                    // Unhandled second-button clicks only show the Track's language text as a
                    // toast.
                    CommonUtils.showToast(RecommendFeedAdapter.this.context.getApplicationContext(), secTrack.getLanguage(), false);
                }
            }
        }

        // Handles a "REFRESH_COMPONENT" action by reloading the image-text component tagged with the given path.
        private boolean handleAction(Track track) {
            if (track != null) {
                try {
                    // The action is a JSON string kept in the Track's bitrate. For example,
                    // {"type":"REFRESH_COMPONENT","params":{"path":"p"}} reloads the image-text
                    // component tagged "p" and returns true.
                    String actionStr = track.getBitrate();
                    Logger.logDebug("dev", "actionStr=" + actionStr);
                    if (!TextUtils.isEmpty(actionStr)) {
                        JSONObject action = new JSONObject(actionStr);
                        String type = action.optString("type");
                        // A missing params object makes optJSONObject return null, so this call
                        // throws. The catch below turns that, like malformed JSON, into a false
                        // result.
                        String path = action.optJSONObject("params").optString("path");
                        if (type.equals("REFRESH_COMPONENT") && path != null) {
                            // The view is found by tag. For image-text components, the tag is the
                            // section bean name set in addComponents.
                            MGSVDisplayComponentImageText targetView = (MGSVDisplayComponentImageText) this.itemContainer.findViewWithTag(path);
                            if (targetView != null) {
                                targetView.loadData(path);
                                return true;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // False tells onClick to fall back to its default action for the button.
            return false;
        }

        private void handleUpdateMessage(String content) {
        }

        private void handleRefreshMessage(String content) {
        }
    }

    public RecommendFeedAdapter(Context context, List<PlayInfo> items, int layoutId, boolean showDivider) {
        super(context, items, layoutId);
        WindowManager wm = ((Activity) context).getWindowManager();
        this.sqmTracker = new SqmEventManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        this.showDivider = showDivider;
    }

    /**
     * Acts only when the view is visible, so repeated hide events don't restart the animation. The
     * view is marked GONE before the out animation starts, and the animation object is shared
     * across views.
     */
    private void hideView(View v) {
        if (v != null && v.getVisibility() == View.VISIBLE) {
            v.setVisibility(View.GONE);
            v.clearAnimation();
            if (this.hideAnimation == null) {
                this.hideAnimation = AnimationUtils.loadAnimation(this.context, com.zendarel.video.mgsv_palyer_sdk.R.anim.mgsv_top_out);
            }
            v.startAnimation(this.hideAnimation);
        }
    }

    /**
     * Mirror of hideView: it acts only on a view that is not yet visible, makes it visible and
     * plays the cached in animation.
     */
    private void showView(View v) {
        if (v != null && v.getVisibility() != View.VISIBLE) {
            v.setVisibility(View.VISIBLE);
            v.clearAnimation();
            if (this.showAnimation == null) {
                this.showAnimation = AnimationUtils.loadAnimation(this.context, com.zendarel.video.mgsv_palyer_sdk.R.anim.mgsv_top_in);
            }
            v.startAnimation(this.showAnimation);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // With no payloads, this is a full bind through the base class. A non-empty payload on a
        // feed card only refreshes the user name and icon and never reads the payload contents,
        // while component rows ignore payload binds.
        if (payloads == null || payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
        } else if (holder instanceof FeedPlayerViewHolder) {
            FeedPlayerViewHolder feedViewHolder = (FeedPlayerViewHolder) holder;
            // getItemViewType gives a row the feed type only when its playback is non-null, so
            // adBean is set for rows bound to a feed card.
            AdBean adBean = this.dataList.get(position).getPlayback();
            // A click URL of GKE shows the playback's watermark and an image from its source URL,
            // with a placeholder. A null playback gives empty text and an empty load.
            if (TextUtils.equals(adBean.getClickUrl(), "GKE")) {
                feedViewHolder.userNameText.setText(adBean.getPlayback() != null ? adBean.getPlayback().getWatermark() : "");
                RequestBuilder<Drawable> glideRequest = Glide.with(this.context).load(adBean.getPlayback() != null ? adBean.getPlayback().getSourceUrl() : "");
                glideRequest.placeholder(R.drawable.icon_photo);
                glideRequest.skipMemoryCache(true);
                glideRequest.into(feedViewHolder.userIcon);
                return;
            }
            // Otherwise the raw source text and the view-count icon are shown. Unlike bindItem, no
            // play-count suffix is appended here.
            feedViewHolder.userNameText.setText(adBean.getSource());
            RequestBuilder<Drawable> viewCountIconRequest = Glide.with(this.context).load(R.drawable.icon_view_count);
            viewCountIconRequest.skipMemoryCache(true);
            viewCountIconRequest.into(feedViewHolder.userIcon);
        }
    }

    /**
     * Read only when a feed holder is created, so it must be set before feed cards are created for
     * it to apply to them.
     */
    public void setCardHeight(int height) {
        this.cardHeight = height;
    }

    /**
     * Replaces any previous listener. Null is allowed and stops all forwarding.
     */
    public void setListener(FeedListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 1 comes from getItemViewType for rows with playback. Every other type gets a
        // component holder inflated from the adapter's layoutId.
        if (viewType == 1) {
            return new FeedPlayerViewHolder(this.inflater.inflate(R.layout.mgsv_display_component_recommend_feed_item, parent, false));
        }
        return new ComponentViewHolder(this.inflater.inflate(this.layoutId, parent, false));
    }

    // Rows carrying playback data use the feed player layout (view type 1).
    @Override
    public int getItemViewType(int position) {
        // Out-of-range positions, null rows and rows without playback fall back to the base
        // class's type.
        if (0 > position || position >= this.dataList.size() || this.dataList.get(position) == null || this.dataList.get(position).getPlayback() == null) {
            return super.getItemViewType(position);
        }
        return 1;
    }

    @Override
    public void bindItem(BaseViewHolder holder, PlayInfo item) {
        // A null holder or item binds nothing. The two instanceof blocks handle component rows and
        // feed cards separately.
        if (holder != null && item != null) {
            if (holder instanceof ComponentViewHolder) {
                ComponentViewHolder viewHolder = (ComponentViewHolder) holder;
                View divider = viewHolder.divider;
                if (divider != null) {
                    // The divider first follows showDivider, then is hidden if the row produced no
                    // component.
                    divider.setVisibility(this.showDivider ? View.VISIBLE : View.GONE);
                }
                if (!viewHolder.addComponents(item) && divider != null) {
                    divider.setVisibility(View.GONE);
                }
            }
            if (holder instanceof FeedPlayerViewHolder) {
                MIGUNativeBigImgDataRef bigImgDataRef;
                AdBean adBean = item.getPlayback();
                // A feed card whose row has no playback keeps whatever an earlier bind set.
                if (adBean != null) {
                    FeedPlayerViewHolder feedViewHolder = (FeedPlayerViewHolder) holder;
                    MIGUNativeAdDataRef nativeAdDataRef = adBean.getNativeAdRef();
                    // This AdBean tag is what travels with the card view that the listener
                    // receives on a click.
                    feedViewHolder.itemView.setTag(adBean);
                    feedViewHolder.itemView.setOnClickListener((FeedPlayerViewHolder) holder);
                    // The player widget is hidden on every bind, and resetPlayer is called on it
                    // at the end of the bind.
                    feedViewHolder.playingWidget.setVisibility(View.GONE);
                    RequestBuilder<Drawable> glideRequest;
                    // A native ad reference turns the card into an ad card. Without one, it is a
                    // regular video card.
                    if (nativeAdDataRef != null) {
                        // Only the values 7, 5 and 0 from getMaterialType() are handled, each with its own cast.
                        // For any other value the cover, description, subtitle and play button are
                        // left as a previous bind set them, while the shared ad-layout settings
                        // below still apply.
                        if (nativeAdDataRef.getMaterialType() == 7) {
                            // Video ads reuse the card's slots: the owner goes to the title and
                            // description, desc to the duration text, the image URL value to the
                            // subtitle and the title to the ad mark. The play button is shown, and
                            // bindView attaches the ad to the click button.
                            MIGUNativeVideoAdDataRef videoAdDataRef = (MIGUNativeVideoAdDataRef) nativeAdDataRef;
                            glideRequest = Glide.with(this.context).load(videoAdDataRef.getIconUrl());
                            glideRequest.skipMemoryCache(true);
                            glideRequest.into(feedViewHolder.coverImage);
                            feedViewHolder.playingWidget.setVideoTitle(videoAdDataRef.getAdOwner());
                            feedViewHolder.durationText.setText(videoAdDataRef.getDesc());
                            feedViewHolder.playButton.setVisibility(View.VISIBLE);
                            feedViewHolder.descriptionText.setText(videoAdDataRef.getAdOwner());
                            feedViewHolder.adSubTitle.setText(videoAdDataRef.getImageUrl());
                            feedViewHolder.adMark.setText(videoAdDataRef.getTitle());
                            feedViewHolder.durationText.setVisibility(View.VISIBLE);
                            videoAdDataRef.bindView(feedViewHolder.adClickButton);
                        } else {
                            if (nativeAdDataRef.getMaterialType() == 5) {
                                bigImgDataRef = (MIGUNativeBigImgDataRef) nativeAdDataRef;
                                try {
                                    // Only the first image is loaded. An empty list or any other
                                    // exception here is swallowed, leaving the cover as it was.
                                    glideRequest = Glide.with(this.context).load((String) bigImgDataRef.getImages().get(0));
                                    glideRequest.skipMemoryCache(true);
                                    glideRequest.into(feedViewHolder.coverImage);
                                } catch (Exception e) {
                                }
                                // Image ads hide the play button and duration text. On every bind
                                // of the row, the click button is registered for the ad's clicks
                                // and an impression is reported against it.
                                feedViewHolder.playButton.setVisibility(View.GONE);
                                feedViewHolder.descriptionText.setText(bigImgDataRef.getTitle());
                                feedViewHolder.adSubTitle.setText(bigImgDataRef.getSubTitle());
                                feedViewHolder.adMark.setText(bigImgDataRef.getAdOwner());
                                bigImgDataRef.registerClickView(feedViewHolder.adClickButton);
                                bigImgDataRef.reportImpression(feedViewHolder.adClickButton);
                                feedViewHolder.durationText.setVisibility(View.GONE);
                            } else if (nativeAdDataRef.getMaterialType() == 0) {
                                MIGUNativeDefaultImgDataRef defaultImgDataRef = (MIGUNativeDefaultImgDataRef) nativeAdDataRef;
                                glideRequest = Glide.with(this.context).load(defaultImgDataRef.getImage());
                                glideRequest.skipMemoryCache(true);
                                glideRequest.into(feedViewHolder.coverImage);
                                feedViewHolder.playButton.setVisibility(View.GONE);
                                feedViewHolder.descriptionText.setText(defaultImgDataRef.getTitle());
                                feedViewHolder.adSubTitle.setText(defaultImgDataRef.getSubTitle());
                                feedViewHolder.adMark.setText(defaultImgDataRef.getAdOwner());
                                defaultImgDataRef.registerClickView(feedViewHolder.adClickButton);
                                defaultImgDataRef.reportImpression(feedViewHolder.adClickButton);
                                feedViewHolder.durationText.setVisibility(View.GONE);
                            }
                        }
                        // Subtitle visibility follows the text it holds after the branch above.
                        if (TextUtils.isEmpty(feedViewHolder.adSubTitle.getText())) {
                            feedViewHolder.adSubTitle.setVisibility(View.GONE);
                        } else {
                            feedViewHolder.adSubTitle.setVisibility(View.VISIBLE);
                        }
                        // Ad cards clear and hide the user row and show the ad layout.
                        feedViewHolder.userNameText.setText("");
                        feedViewHolder.userNameText.setVisibility(View.GONE);
                        feedViewHolder.userIcon.setVisibility(View.GONE);
                        feedViewHolder.adLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Regular cards load the cover from the play info's preferred name and
                        // show the title both as the description and as the player's title. The
                        // image URL value goes to the duration text.
                        ImageLoader.loadImage(this.context, adBean.getPlayInfo().getPreferredName(false, false), feedViewHolder.coverImage);
                        feedViewHolder.descriptionText.setText(adBean.getTitle());
                        feedViewHolder.playingWidget.setVideoTitle(adBean.getTitle());
                        feedViewHolder.durationText.setText(adBean.getImageUrl());
                        if (TextUtils.equals(adBean.getClickUrl(), "GKE")) {
                            feedViewHolder.userNameText.setText(adBean.getPlayback() != null ? adBean.getPlayback().getWatermark() : "");
                            glideRequest = Glide.with(this.context).load(adBean.getPlayback() != null ? adBean.getPlayback().getSourceUrl() : "");
                            glideRequest.placeholder(R.drawable.icon_photo);
                            glideRequest.skipMemoryCache(true);
                            glideRequest.into(feedViewHolder.userIcon);
                        } else {
                            // The source is shown as a play count with a Chinese plays suffix: a
                            // source of 1200 becomes 1200 followed by that suffix, and an empty
                            // source shows nothing.
                            feedViewHolder.userNameText.setText(TextUtils.isEmpty(adBean.getSource()) ? "" : adBean.getSource() + "次播放");
                            RequestBuilder<Drawable> viewCountIconRequest = Glide.with(this.context).load(R.drawable.icon_view_count);
                            viewCountIconRequest.skipMemoryCache(true);
                            viewCountIconRequest.into(feedViewHolder.userIcon);
                        }
                        // Regular cards show the user row, play button and duration text and hide
                        // the ad layout, undoing anything an earlier ad bind of this holder hid.
                        feedViewHolder.userNameText.setVisibility(View.VISIBLE);
                        feedViewHolder.userIcon.setVisibility(View.VISIBLE);
                        feedViewHolder.playButton.setVisibility(View.VISIBLE);
                        feedViewHolder.adLayout.setVisibility(View.GONE);
                        feedViewHolder.durationText.setVisibility(View.VISIBLE);
                    }
                    // Applies to both card kinds: the cover and description are shown and the
                    // player is reset for the new row.
                    feedViewHolder.coverImage.setVisibility(View.VISIBLE);
                    feedViewHolder.descriptionText.setVisibility(View.VISIBLE);
                    feedViewHolder.playingWidget.resetPlayer();
                }
            }
        }
    }

    /**
     * Empties the data list when it exists and always notifies a full data change, so the
     * RecyclerView redraws with no rows.
     */
    public void clearItems() {
        if (this.dataList != null) {
            this.dataList.clear();
        }
        notifyDataSetChanged();
    }
}
