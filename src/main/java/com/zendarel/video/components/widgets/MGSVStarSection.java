/*
 * Shows a horizontal list of stars and opens a popup with a star's details and works when one is
 * tapped. A tap calls showStar, which reuses the cached starDetail if its header subtitle matches
 * the name, or else calls loadStarInfo. The request callback stores the parsed Shelf in starDetail
 * and posts a code to MessageHandler: 0 builds the popup in getDataSuccess, 1 goes to retryLoad,
 * and 2 loads again. Any old popupWindow is dismissed before a new one is shown. Works inside the
 * popup navigate through JumpHelper and close it. setData must supply the list before any star
 * appears.
 */
package com.zendarel.video.components.widgets;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.d.binding.BlurUtils;
import com.zendarel.video.components.widgets.api.VideoApiClient;
import com.zendarel.video.components.widgets.bean.RecommendBean;
import com.zendarel.video.components.widgets.bean.SubjectListBean;
import com.zendarel.video.components.widgets.bean.feed.Shelf;
import com.zendarel.video.components.widgets.bean.feed.ShelfItem;
import com.zendarel.video.components.widgets.bean.parser.ResponseParser;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.tools.ResultCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MGSVStarSection extends MGSVBaseLinearLayout implements View.OnClickListener {

    private Context mContext;
    private RecyclerView starList;
    private SubjectListBean starData;

    private StarAdapter starAdapter;

    // 请求重试次数
    private int retryCount = 0;

    /**
     * Holds the section only through a WeakReference, so a queued message does not keep it
     * reachable. If the section has been collected, the message is dropped. Because the default
     * Handler constructor is used, messages are handled on the looper of the thread that
     * constructs the section.
     */
    private static class MessageHandler extends Handler {
        private final WeakReference<MGSVStarSection> mService;
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MGSVStarSection service = mService.get();
            if (service != null) {
                switch (msg.what) {
                    case 0:
                        service.getDataSuccess();
                        break;
                    case 1:
                        // For codes 1 and 2, msg.obj is the star name that loadStarInfo stored, so
                        // toString returns that name.
                        service.retryLoad(msg.obj.toString());
                        break;
                    case 2:
                        service.loadStarInfo(msg.obj.toString());
                        break;
                    default:
                        break;
                }
            }
        }

        private MessageHandler(MGSVStarSection mService) {
            this.mService = new WeakReference<>(mService);
        }


    }

    private MessageHandler handler;

    public MGSVStarSection(Context context) {
        super(context);
        setupViews(context);
    }

    private void setupViews(Context context) {
       // local context
        this.mContext = context;
        // 加载视图
        inflate(mContext, getResLayoutId(), this);

        // 获取屏幕宽高
        screenWidth = Math.min(mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels);
        Math.max(mContext.getResources().getDisplayMetrics().widthPixels,
                mContext.getResources().getDisplayMetrics().heightPixels);
        // The handler must exist before any load, because the loadStarInfo callbacks and retryLoad
        // post to it.
        handler =  new MessageHandler(this);
        starList =  findView(R.id.star_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(starList.getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        starList.setLayoutManager(linearLayoutManager);
        starList.addItemDecoration(new SpaceItemDecoration(25));
    }
    private int screenWidth;

    class StarAdapter extends RecyclerView.Adapter<MGSVStarSection.StarViewHolder> {
        List<RecommendBean> stars;

        /**
         * Takes a raw List; each element is cast to RecommendBean in onBindViewHolder, so other
         * element types fail at bind time.
         */
        public StarAdapter(List list) {
            stars = list;
        }

        @Override
        public void onBindViewHolder(StarViewHolder holder, int position) {
            View layout = holder.itemView;
            RecommendBean starItem = stars.get(position);
            // 绑定数据
            bindStarItem(layout, starItem);

        }

        @Override
        public StarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view  =  View.inflate(parent.getContext(), R.layout.mgsv_playdetail_star_item, null);
            StarViewHolder viewHolder = new StarViewHolder(view);
            return viewHolder;
        }

        @Override
        public int getItemCount() {
            return stars.size();
        }
    }

    /**
     * 绑定明星信息
     */
    private void bindStarItem(View layout, RecommendBean starInfo) {
        // Fills a star cell with a circular avatar, with a default drawable as placeholder, and
        // the name. The role is set and then hidden with GONE.
        ImageView pictureView = (ImageView) layout.findViewById(R.id.star_icon);
        ImageLoader.loadCircleImage(mContext, starInfo.getImg(), R.drawable.icon_avatar_default,
                pictureView);
        TextView nameText = (TextView) layout.findViewById(R.id.star_name);
        nameText.setText(starInfo.getName());
        TextView roleText = (TextView) layout.findViewById(R.id.star_role);
        roleText.setText(starInfo.getCareer());
        roleText.setVisibility(GONE);
        // The tag carries the RecommendBean to onClick, which acts only when the clicked root's id is
        // star_item_layout.
        layout.setTag(starInfo);
        layout.setOnClickListener(this);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_playdetail_star_section;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.star_item_layout) {
            RecommendBean starInfo = (RecommendBean) view.getTag();
            if (starInfo != null) {
                showStar(starInfo.getName());
            }
        }
    }

    /**
     * refreshUI
     */
    public void setData(SubjectListBean data) {
        // Replaces the adapter on each call. getSubjects must not return null, because
        // getItemCount calls size() on the list.
        starData = data;
        starAdapter = new StarAdapter(data.getSubjects());
        starList.setAdapter(starAdapter);
    }

    /**
     * 加载演员信息(基本信息及相关视频列表)
     * @param name 演员姓名
     */
    private void loadStarInfo(final String name){
        // A null or empty name returns without a request, so no message is sent and no retry
        // happens.
        if (TextUtils.isEmpty(name)){
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // The name travels URL-encoded as the query and pageSize is fixed at "0". If encoding
        // throws, the raw name is sent instead.
        params.put("pageSize", String.valueOf(0));
        // 以演员名称查找，名称需要转码
        String starName = name ;
        try {
            starName = URLEncoder.encode(name, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Both callbacks only post messages, so popup work and retries run on the handler's thread
        // rather than inside the callback.
        VideoApiClient.getInstance(appContext).fetchPlaylist(starName, params, new ResultCallback() {
            @Override
            public void onPlayUrlLoaded(String result) {
                starDetail = ResponseParser.parseSearchResult(result);

                Message msg = handler.obtainMessage();
                // A result that parses to null counts as a failure and takes the retry path, the
                // same as a network error.
                msg.what = starDetail != null ? 0 : 1;
                msg.obj = name;
                msg.sendToTarget();
            }

            @Override
            public void onPlayUrlError(String errorMsg) {
                // 请求失败，发消息重试
                Message msg = handler.obtainMessage();
                msg.what = 1;
                msg.obj = name;
                msg.sendToTarget();
            }
        });
    }

    /**
     * 显示用户所点击的明星信息
     * @param starName 点击的明星名称
     */
    private void showStar(String starName) {
        // The cache is reused when its subtitle equals the tapped name, or when its header is
        // null. A null header makes getDataSuccess show the error toast and clear starDetail, so
        // the next tap loads again.
        if (starDetail != null && (starDetail.getHeader() == null ||
                starDetail.getHeader().getSubtitle().equals(starName))) {
            // 演员信息已经加载
            getDataSuccess();
        } else {
            // 资源不存在则加载数据
            loadStarInfo(starName);
        }
    }

    // 演员信息加载完成后显示弹窗
    private void getDataSuccess() {
        // Dismissing first means at most one popup is open, even when a load finishes while an
        // earlier popup is still showing.
        if (popupWindow != null) {
            popupWindow.dismiss();
            popupWindow = null;
        }
        Shelf resultBean = starDetail;
        // Clearing starDetail on this path keeps a bad result out of the cache that showStar
        // checks.
        if (resultBean == null || resultBean.getHeader() == null){// 加载失败
            CommonUtils.showTextToast(appContext, appContext.getResources()
                    .getString(R.string.getting_star_info_error), false);
            // 将数据置空
            starDetail = null;
            return;
        }
        // 显示弹出页面
        LayoutInflater myInflater = LayoutInflater.from(mContext);
        final View view = myInflater.inflate(
                R.layout.mgsv_video_star_popup, null);
        // 加载演员背景高斯模糊图片
        ImageView blurImage = (ImageView) view.findViewById(R.id.blur_image);
        // The blurred background and the foreground photo both use the header link. The photo is
        // skipped when the link is empty.
        BlurUtils.loadBlurred( appContext, resultBean.getHeader().getLink(), blurImage);
        // 加载演员照片
        if (!TextUtils.isEmpty(resultBean.getHeader().getLink())) {
            ImageView headImage = (ImageView) view.findViewById(R.id.star_image);
            ImageLoader.loadImage(mContext, resultBean.getHeader().getLink(), headImage);
        }
        // 加载演员姓名
        TextView starNameText = (TextView) view.findViewById(R.id.name_text);
        starNameText.setText(resultBean.getHeader() != null? resultBean.getHeader().getSubtitle() : "");

        // 初始化演员类别
        TextView classText = (TextView) view.findViewById(R.id.class_text);
        classText.setText("类型：" + (TextUtils.isEmpty(resultBean.getHeader().getType()) ? "" : resultBean.getHeader().getType()));
        // 初始化演员生日信息
        TextView birthdayText = (TextView) view.findViewById(R.id.birthday_text);
        birthdayText.setText("出生年月："
                + (TextUtils.isEmpty(resultBean.getHeader().getIcon()) ? "" : resultBean.getHeader().getIcon()));

        // 初始化演员出生地信息
        TextView birthPlaceText = (TextView) view.findViewById(R.id.birth_place_text);
        birthPlaceText.setText("出生地："
                + (TextUtils.isEmpty(resultBean.getHeader().getBirthPlace()) ? "" : resultBean.getHeader().getBirthPlace()));

        // 加载演员简介信息
        TextView introductionText = (TextView) view.findViewById(R.id.introduction_text);
        introductionText
                .setText(!TextUtils.isEmpty(resultBean.getHeader().getTitle()) ? resultBean.getHeader().getTitle() : "");
        final LinearLayout introductionPanel = (LinearLayout) view.findViewById(R.id.introduction_panel);
        final TextView introductionButton = (TextView) view.findViewById(R.id.introduction_button);
        // The arrow icon follows the panel's starting visibility from the layout: down when GONE,
        // up when visible. The listener below toggles both together.
        if (introductionPanel.getVisibility() == View.GONE) {
            introductionButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.icon_dropmenu_gray), null);
        } else {
            introductionButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getResources().getDrawable(R.drawable.icon_upmenu_gray), null);
        }
        introductionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (introductionPanel.getVisibility() == View.GONE) {
                    introductionPanel.setVisibility(View.VISIBLE);
                    introductionButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.icon_upmenu_gray), null);
                } else {
                    introductionPanel.setVisibility(View.GONE);
                    introductionButton.setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getResources().getDrawable(R.drawable.icon_dropmenu_gray), null);
                }
            }
        });

        // 加载演员主要视频列表资源
        List<ShelfItem> movieItems = new ArrayList<>();
        List<ShelfItem> tvDramaItems = new ArrayList<>();
        // Secondary items are split by title: "TV_PLAY" goes to the TV list and "MOVIE" to the
        // movie list. Items with any other title are left out.
        if(resultBean.getSecondaryItems() != null){
            int size = resultBean.getSecondaryItems().size();
            for (int i = 0; i < size; i++) {
                ShelfItem rg = resultBean.getSecondaryItems().get(i);
                if (rg.getTitle().equals("TV_PLAY")) {
                    tvDramaItems.add(rg);
                } else if (rg.getTitle().equals("MOVIE")) {
                    movieItems.add(rg);
                }
            }
        }

        // Makes two passes over the same code: pass 0 fills related_movie_list, and pass 1 fills
        // related_tv_list.
        for (int i = 0; i < 2; i++) {
            // 动态加载演员作品列表(分电影和影视两类，当i=0时为电影， 当i=1时为影视剧)
            LinearLayout itemList = null;
            if (i == 0) {
                itemList = (LinearLayout) view.findViewById(R.id.related_movie_list);
            } else {
                itemList = (LinearLayout) view.findViewById(R.id.related_tv_list);
            }
            int size = 0;
            if (i == 0) {
                size = movieItems.size();
            } else {
                size = tvDramaItems.size();
            }
            // An empty group hides its whole panel. The inner loop then runs zero times, so
            // nothing is added to that list.
            if (size == 0) {//若size为0，则说明子列表为空，隐藏对应的面板
                if (i == 0) {
                    view.findViewById(R.id.related_movie_panel).setVisibility(View.GONE);
                } else {
                    view.findViewById(R.id.related_tv_panel).setVisibility(View.GONE);
                }
            }
            // All sizes are integer pixels. With screenWidth 1080 and 20dp equal to 60px,
            // bodyWidth is 1020, each item is 1020/3 = 340 wide, and the cover is 340*330/220 =
            // 510 high.
            int bodyWidth = screenWidth - CommonUtils.dpToPxByTypedValue(appContext, 20);
            int implicit_phone_width = 3;
            int channelItemWidth = bodyWidth / implicit_phone_width;
            int itemWidth = channelItemWidth;
            int itemHeight = (channelItemWidth * 330) / 220;

            LayoutInflater itemInflater = LayoutInflater.from(view.getContext());
            for (int j = 0; j < size; j++) {
                ShelfItem item = null;
                if (i == 0) {
                    item = movieItems.get(j);
                } else {
                    item = tvDramaItems.get(j);
                }
                // Inflating against itemList, without attaching, gives the root layout params
                // generated by that LinearLayout. The cast on the next line depends on this, and
                // addView then attaches the view with the adjusted params.
                View itemView = itemInflater.inflate(R.layout.mgsv_item_channel, itemList, false);

                LayoutParams lParams = (LayoutParams) itemView.getLayoutParams();
                lParams.width = itemWidth;
                lParams.height = LayoutParams.WRAP_CONTENT;
                lParams.rightMargin = CommonUtils.dpToPxByTypedValue(appContext, 10);
                itemList.addView(itemView, lParams);

                TextView headText = (TextView) itemView.findViewById(R.id.title_text);
                headText.setMaxLines(1);
                headText.setEllipsize(TextUtils.TruncateAt.END);
                // The visible title comes from item.getId(). The text is cut to one line and ends
                // with an ellipsis.
                headText.setText(item.getId());

                ImageView headImageIcon = (ImageView) itemView.findViewById(R.id.cover_image);
                ViewGroup.LayoutParams headImageIconLParams = headImageIcon.getLayoutParams();
                headImageIconLParams.height = itemHeight;
                headImageIconLParams.width = itemWidth;
                headImageIcon.setLayoutParams(headImageIconLParams);
                String itemUrl = item.getPlayer().getPreferredName(true, false);
                if (!TextUtils.isEmpty(itemUrl)) {
                    ImageLoader.loadImage(mContext, itemUrl, headImageIcon);
                }
                // The tag carries the ShelfItem to the listener. A tap navigates with JumpHelper
                // first and then dismisses and clears the popup.
                itemView.setTag(item);
                itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShelfItem item = (ShelfItem) v.getTag();
                        JumpHelper.jumpFromDetailItem(mContext, item);

                        if (popupWindow != null) {
                            popupWindow.dismiss();
                            popupWindow = null;
                        }
                    }
                });
            }
        }

        try {
            // The popup takes the size of the grandparent's visible rectangle. Any exception here,
            // such as a missing parent, is printed and no popup is shown.
            View parentView = (View)getParent().getParent();
            Rect rect = new Rect();
            parentView.getGlobalVisibleRect(rect);
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            popupWindow = new PopupWindow(view, width, height);


            view.findViewById(R.id.close_button).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (popupWindow != null) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                }
            });

            int[] location = new int[2];
            parentView.getLocationInWindow(location);

            popupWindow.setAnimationStyle(R.style.mypopwindow_anim_style);
            // Places the popup at the grandparent's position in the window, so it covers that
            // area.
            popupWindow.showAtLocation(parentView, Gravity.TOP, location[0], location[1]);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 重试加载资源,最多重试三次
    private void retryLoad(String starName){
        // retryCount only ever increases, so once three retries have been used, each later failure
        // shows the toast instead of retrying.
        if (retryCount < 3) {
            //重试次数小于3
            retryCount++;
            //再次发送请求
            Message msg = handler.obtainMessage();
            // Code 2 makes MessageHandler call loadStarInfo. The retry is queued as a message
            // instead of being called directly from the failure path.
            msg.what = 2;
            msg.obj = starName;
            msg.sendToTarget();
        } else {
            // 重试三次仍失败，提示用户
            CommonUtils.showTextToast(appContext, appContext.getResources().getString(R.string.getting_star_info_error_and_retry),
                    false);
        }
    }

    public class StarViewHolder extends RecyclerView.ViewHolder {

        public StarViewHolder(View itemView) {
            super(itemView);
        }
    }

    //点击时获取的此演员调用接口后的返回值
    private Shelf starDetail = null;
}
