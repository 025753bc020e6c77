/*
 * Displays a capped list of ContentBean rows in styles picked by mainType and subType: left text
 * with right image, left image with right text, and, under LEFT_TXT_RIGHT_IMG_01, the BIG_PICS
 * layout on every fifth position. getItemViewType marks those positions, onCreateViewHolder
 * inflates the layout that resolveLayoutId returns, and bindItem sizes the cover, loads its image
 * and fills the texts. Each bind also requests a view count keyed by the item's getActors value,
 * which ViewCountCallback and ViewCountUpdater later write into the holder. getItemCount returns 0
 * until setData has run.
 */
package com.zendarel.video.components.widgets.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.constants.ComponentTypes;
import com.zendarel.video.components.d.binding.TagViewHelper;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseRecyclerViewAdapter;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for left-text/right-image and left-image/right-text rows. Under LEFT_TXT_RIGHT_IMG_01,
 * every fifth row switches to the big-picture layout and sizing. That choice is decided by the
 * row's view type, which getItemViewType gives from the adapter position.
 */
public class LeftRightImageAdapter extends BaseRecyclerViewAdapter<ContentBean> {

    /**
     * Rows reported by getItemCount: the smaller of the list size and displayCount, set only by
     * setData.
     */
    private int itemCount = 0;
    private BaseViewHolder.OnItemClickListener itemClickListener;
    private String mainType;
    private String subType;
    /**
     * Both flags go to getPreferredName for every cover URL this adapter loads.
     */
    private boolean useBigCover;
    private boolean useWaterMark;
    private int displayCount;
    /**
     * Counts completed bindItem calls, starting at 1; setData never resets it. The big-picture
     * choice does not read it.
     */
    private int bindCount = 1;
    /**
     * Shorter screen side in pixels, taken once at construction, so big rows get the same width in
     * portrait and landscape.
     */
    private int screenMinSide = 0;
    /**
     * 大图的类型
     */
    private String bigPicsType = "BIG_PICS";

    public LeftRightImageAdapter(Context context, String mainType, String subType, final BaseViewHolder.OnItemClickListener itemClickListener, int mDisplayCount, boolean useBigCover, boolean useWaterMark) {
        super(context);
        this.mainType = mainType;
        this.subType = subType;
        this.itemClickListener = itemClickListener;
        this.displayCount = mDisplayCount;
        this.useBigCover = useBigCover;
        this.useWaterMark = useWaterMark;
        screenMinSide = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int screenMaxSide = Math.max(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        Logger.logInfo("VIDEO_PLAYING","mDisplayCount="+mDisplayCount);
    }

    /**
     * Maps a main type and sub type to a layout resource, or 0 when no pair matches; IMG_02 and
     * IMG_03 share one layout, and BIG_PICS maps to one layout whatever the sub type. The
     * LEFT_IMG_RIGHT_TXT branch reads the subType field rather than the parameter, and its caller
     * passes that same value.
     */
    private int resolveLayoutId(String mainType, String subType) {
        if (ComponentTypes.LEFT_TXT_RIGHT_IMG.equals(mainType)) {
            if (ComponentTypes.LEFT_TXT_RIGHT_IMG_01.equals(subType)) {
                return R.layout.mgsv_display_component_left_text_right_image_item_one;
            } else if (ComponentTypes.LEFT_TXT_RIGHT_IMG_02.equals(subType)) {
                return R.layout.mgsv_display_component_left_text_right_image_item_three;
            } else if (ComponentTypes.LEFT_TXT_RIGHT_IMG_03.equals(subType)) {
                return R.layout.mgsv_display_component_left_text_right_image_item_three;
            }
        } else if (ComponentTypes.LEFT_IMG_RIGHT_TXT.equals(mainType)) {
            if (ComponentTypes.LEFT_IMG_RIGHT_TXT_01.equals(this.subType)) {
                return R.layout.mgsv_display_component_right_text_left_image_item;
            }
        } else if (bigPicsType.equals(mainType)) {
            return R.layout.mgsv_display_component_top_text_bottom_image_item;
        }
        return 0;
    }

    /**
     * The 5th, 10th and 15th rows (positions 4, 9, 14) are of view type 1, the big-picture rows
     * under LEFT_TXT_RIGHT_IMG_01; the other types inflate one layout for both view types.
     */
    @Override
    public int getItemViewType(int position) {
        // The +1 counts rows from one, so 5 % 5 == 0 gives type 1 and 1 % 5 == 1 gives type 0.
        return (position + 1) % 5 == 0 ? 1 : 0;
    }

    /**
     * Inflates with attachToRoot false so RecyclerView attaches the row itself; IMG_02, IMG_03 and
     * LEFT_IMG_RIGHT_TXT_01 ignore viewType.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;

        if (mainType != null) {
            if (ComponentTypes.LEFT_TXT_RIGHT_IMG.equals(mainType)) {
                if (ComponentTypes.LEFT_TXT_RIGHT_IMG_02.equals(subType) || ComponentTypes.LEFT_TXT_RIGHT_IMG_03.equals(subType)) {
                    view = LayoutInflater.from(context).inflate(resolveLayoutId(mainType, subType), parent, false);
                } else if (ComponentTypes.LEFT_TXT_RIGHT_IMG_01.equals(subType)) {
                    // The layout is chosen from the view type, so a recycled holder only shows
                    // rows of its own kind.
                    if (viewType != 1) {
                        view = LayoutInflater.from(context).inflate(resolveLayoutId(mainType, subType), parent, false);
                    } else {
                        view = LayoutInflater.from(context).inflate(resolveLayoutId(bigPicsType, subType), parent, false);
                    }
                }
            } else if (ComponentTypes.LEFT_IMG_RIGHT_TXT.equals(mainType)) {
                if (ComponentTypes.LEFT_IMG_RIGHT_TXT_01.equals(subType)) {
                    view = LayoutInflater.from(context).inflate(resolveLayoutId(mainType, subType), parent, false);
                }
            }
        }
        return new LeftRightViewHolder(view);
    }

    /**
     * Returns early on a null holder or item. Otherwise it tags the root view with the item, lets
     * the mainType/subType branch size the cover with new FrameLayout params and fill its texts,
     * and then, for every type, requests the view count and sets the click listener.
     */
    @Override
    public void bindItem(BaseViewHolder viewHolder, ContentBean data) {

        if (viewHolder == null || data == null) {
            return;
        }

        LeftRightViewHolder videoViewHolder = (LeftRightViewHolder) viewHolder;

        videoViewHolder.rootView.setTag(data);

        if (mainType != null) {
            if (ComponentTypes.LEFT_TXT_RIGHT_IMG.equals(mainType)) {
                if (ComponentTypes.LEFT_TXT_RIGHT_IMG_03.equals(subType)) {
                    // IMG_03 uses a fixed 280dp by 170dp cover and shows the genre in
                    // updateTimeText; TextUtils.isEmpty also turns a null genre into a blank
                    // label.
                    int width = (int) context.getResources().getDimension(R.dimen.mgsv_280dp);
                    int height = (int) context.getResources().getDimension(R.dimen.mgsv_170dp);
                    videoViewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    String imgUrl = data.getPlayer().getPreferredName(useBigCover, useWaterMark);
                    ImageLoader.loadImage(context, imgUrl, videoViewHolder.coverImage);

                    videoViewHolder.descriptionText.setText(data.getTitle());
                    videoViewHolder.updateTimeText.setText(TextUtils.isEmpty(data.getGenre()) ? "" : data.getGenre());
                } else if (ComponentTypes.LEFT_TXT_RIGHT_IMG_01.equals(subType)) {
                    // Only non-fifth rows set durationText visible here.
                    if (mainType != null && videoViewHolder.getItemViewType() != 1 && mainType.equals(ComponentTypes.LEFT_TXT_RIGHT_IMG)) {
                        videoViewHolder.durationText.setVisibility(View.VISIBLE);
                    }

                    // Big rows take the screen's short side less 22dp and keep a 706:330 ratio,
                    // multiplying before dividing to keep integer precision. With screenMinSide
                    // 1080 and 22dp as 66px, width is 1014 and height is 330 * 1014 / 706 = 473.
                    if (mainType != null && (videoViewHolder.getItemViewType() == 1 || mainType.equals(ComponentTypes.BIG_PLAY_IMG))) {
                        int width = screenMinSide - (CommonUtils.dpToPx(context.getApplicationContext(), 22));
                        int height = 330 * width / 706;
                        videoViewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    } else {
                        // Other rows use a fixed 249dp by 150dp cover.
                        int width = (int) context.getResources().getDimension(R.dimen.mgsv_249dp);
                        int height = (int) context.getResources().getDimension(R.dimen.mgsv_150dp);
                        videoViewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));
                    }

                    String imgUrl = data.getPlayer().getPreferredName(useBigCover, useWaterMark);
                    ImageLoader.loadImage(context, imgUrl, videoViewHolder.coverImage);
                    TagViewHelper.applyTitle(context, videoViewHolder.durationText, data);
                    Logger.logInfo("VIDEO_PLAYING", "data.getDetail()=" + data.getStatus());

                    // Both branches set the same title and differ only in topBg, shown on big rows
                    // and hidden on the rest; topBg is null-checked because findViewById returns
                    // null when the inflated layout lacks that id.
                    if (videoViewHolder.getItemViewType() == 1) {
                        videoViewHolder.descriptionText.setText(data.getTitle());
                        if (videoViewHolder.topBg != null) {
                            videoViewHolder.topBg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        videoViewHolder.descriptionText.setText(data.getTitle());
                        if (videoViewHolder.topBg != null) {
                            videoViewHolder.topBg.setVisibility(View.GONE);
                        }
                    }
                }
            } else if (ComponentTypes.LEFT_IMG_RIGHT_TXT.equals(mainType)) {
                if (ComponentTypes.LEFT_IMG_RIGHT_TXT_01.equals(subType)) {
                    // LEFT_IMG_RIGHT_TXT_01 uses the same fixed 249dp by 150dp cover as the small
                    // IMG_01 rows.
                    videoViewHolder.durationText.setVisibility(View.VISIBLE);
                    int width = (int) context.getResources().getDimension(R.dimen.mgsv_249dp);
                    int height = (int) context.getResources().getDimension(R.dimen.mgsv_150dp);
                    videoViewHolder.coverImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));

                    String imgUrl = data.getPlayer().getPreferredName(useBigCover, useWaterMark);
                    ImageLoader.loadImage(context, imgUrl, videoViewHolder.coverImage);

                    TagViewHelper.applyTitle(context, videoViewHolder.durationText, data);

                    videoViewHolder.descriptionText.setText(data.getTitle());
                    if (videoViewHolder.topBg != null) {
                        videoViewHolder.topBg.setVisibility(View.GONE);
                    }

                }
            }
        }
        // A one-item request keyed by getActors is sent on every bind, rebinds of the same item
        // included; ViewCountCallback looks up that same key in the reply.
        List<String> idList = new ArrayList<>();
        idList.add(data.getActors());
        VideoApiClient.getInstance(context.getApplicationContext()).fetchByIds(idList, new ViewCountCallback(this, videoViewHolder, data));

        ((LeftRightViewHolder) videoViewHolder).setListener(itemClickListener);
        bindCount++;
    }


    /**
     * Null input is ignored and the old data stays. A different, non-empty old list is cleared in
     * place before it is replaced, so a caller still holding it sees it emptied. Passing the same
     * list again skips the clear, which would otherwise empty the new data. category is not read
     * here.
     */
    public void setData(List<ContentBean> videoInfos, String category) {

        if (videoInfos == null) { return; }

        if (dataList != null && dataList != videoInfos && dataList.size() > 0) {
            dataList.clear();
        }

        this.dataList = videoInfos;

        // itemCount becomes min(size, displayCount): with displayCount 10, 12 items show 10, 3
        // items show 3 and an empty list shows none.
        if (dataList.size() >= displayCount) {
            itemCount = displayCount;
        } else if (dataList.size() < displayCount) {
            itemCount = dataList.size();
        }
        Logger.logInfo("VIDEO_PLAYING","mDisplayCount dataList.size()="+dataList.size());
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Looks up each child view once; an id absent from the inflated layout leaves its field null,
     * which is why topBg, shareButton and viewCountText are null-checked before use.
     */
    class LeftRightViewHolder extends BaseViewHolder {

        private View rootView;
        private ImageView coverImage;
        private ImageView topBg;
        private TextView durationText;
        private TextView descriptionText;
        private TextView updateTimeText;
        private TextView shareButton;
        TextView viewCountText;

        public LeftRightViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            coverImage = (ImageView) rootView.findViewById(R.id.left_right_image_cover_image);
            durationText = (TextView) this.rootView.findViewById(R.id.left_right_image_duration_text);
            descriptionText = (TextView) this.rootView.findViewById(R.id.left_right_image_description_text);
            topBg = (ImageView) this.rootView.findViewById(R.id.top_bg);
            viewCountText = (TextView) this.rootView.findViewById(R.id.left_right_image_view_count_text);
            updateTimeText = (TextView) this.rootView.findViewById(R.id.left_right_update_time_text);
            shareButton = (TextView) this.rootView.findViewById(R.id.left_right_share);
            TextView collectButton = (TextView) this.rootView.findViewById(R.id.left_right_comment_text);

            if (shareButton != null) {
                shareButton.setOnClickListener(this);
            }
        }

        /**
         * Share taps show a toast; every other click is passed to BaseViewHolder.onClick.
         */
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.left_right_share) {
                String string = "share click ";
                CommonUtils.showTextToast(context.getApplicationContext(), string, false);
            } else {
                super.onClick(v);
            }
        }
    }
}
