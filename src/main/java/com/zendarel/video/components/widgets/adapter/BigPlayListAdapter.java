/*
 * Shows up to maxItems content items as image tiles with a title, a second text line and corner
 * tags, sized from the shorter screen side. setItems copies the items and stores the style; for
 * non-static styles it pads the list by cycling from its start until the count is a multiple of
 * the items per row. onBindViewHolder sizes the image by item count and grid mode and switches tag
 * visibility by style. Each row is tagged with its ContentBean, and clicks go to the listener
 * given at construction.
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

import androidx.recyclerview.widget.RecyclerView;

import com.zendarel.video.components.R;
import com.zendarel.video.components.d.binding.TagViewHelper;
import com.zendarel.video.mgsv_palyer_sdk.tools.EpisodeTagHelper;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BigPlayListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private Context context;
    private boolean isGrid;
    private boolean showInfo;
    private List<ContentBean> items;
    private View.OnClickListener clickListener;
    /**
     * Shorter display side in pixels; every tile width in onBindViewHolder is derived from it.
     */
    private int screenSide;
    private String style;

    private int maxItems;

    public BigPlayListAdapter(Context context, View.OnClickListener clickListener, boolean isGrid, boolean showInfo, int maxItems) {
        this.context = context;
        this.isGrid = isGrid;
        this.showInfo = showInfo;
        this.items = new ArrayList<>();
        this.clickListener = clickListener;
        this.maxItems = maxItems;
        this.screenSide = Math.min(this.context.getResources().getDisplayMetrics().widthPixels, this.context.getResources().getDisplayMetrics().heightPixels);
        int maxSide = Math.max(this.context.getResources().getDisplayMetrics().widthPixels, this.context.getResources().getDisplayMetrics().heightPixels);
    }

    /**
     * style must be non-null, since it is compared with equals here and again on every bind; a
     * null item list leaves the current items untouched.
     */
    public void setItems(List<ContentBean> items, String style) {
        if (items == null) {
            return;
        }
        this.items.clear();
        // Copies at most maxItems entries into the adapter's own list, so later additions or
        // removals in the caller's list do not affect it.
        for (int i = 0; i < (items.size() > maxItems ? maxItems : items.size()); i++) {
            this.items.add(items.get(i));
        }
        this.style = style;
        // Only the three BIG_STATIC_IMG styles skip padding; every other style, including unknown
        // ones, is padded to a multiple of count.
        boolean needAppendGame = !style.equals("BIG_STATIC_IMG-01") && !style.equals("BIG_STATIC_IMG-02") && !style.equals("BIG_STATIC_IMG-03");
        if (needAppendGame && items.size() > 0) {
            // 凑齐每列个数的倍数
            int count = 2;
            // 每一列排两个item项目
            if("TOP_IMG_BOTTOM_TXT-01".equals(style)){
                count = 2;
                // 每一列排3个item项目
            }else if("TOP_IMG_BOTTOM_TXT-02".equals(style)){
                count = 3;
            }
            // Padding reuses source items from index 0, wrapping at the end of the source list,
            // until the size is a multiple of count. For example, with maxItems 4, seven items and
            // TOP_IMG_BOTTOM_TXT-02, four are copied and items 0 and 1 are added to reach 6; each
            // pass adds one, so the loop runs at most count - 1 times.
            for (int i = 0; this.items.size() % count != 0; ) {
                this.items.add(items.get(i));
                i++;
                if (i >= items.size()) {
                    i = 0;
                }
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onClick(View view) {
        // Row clicks pass through this adapter to the external listener; with a null listener they
        // do nothing.
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.mgsv_display_top_image, viewGroup, false);
        return new BigPlayItemHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        if (items == null || items.size() <= pos) {
            return;
        }
        ContentBean item = items.get(pos);
        if (item == null) {
            return;
        }
        BigPlayItemHolder itemHolder = (BigPlayItemHolder) holder;
        String coverUrl;
        // A single item spans the shorter screen side at 16:9, e.g. 1080 px wide gives 1080 * 9 /
        // 16 = 607 px high, and takes its URL from getDisplayName instead of getPreferredName.
        if (items.size() == 1) {
            int viewWidth = screenSide;
            int viewHeight = viewWidth * 9 / 16;
            itemHolder.image.setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));
            String photoUrl = item.getPlayer().getDisplayName();
            ImageLoader.loadImage(context, photoUrl, itemHolder.image);

        } else {
            int viewWidth;
            int viewHeight;
            // With several items, grid tiles are a third of the side at 2:3, e.g. 360 x 540 from
            // 1080 px, and list tiles are half the side at 16:9, e.g. 540 x 303.
            if (isGrid) {
                viewWidth = screenSide / 3;
                viewHeight = viewWidth * 3/2;
            } else {
                viewWidth = screenSide / 2;
                viewHeight = viewWidth * 9 / 16;
            }
            itemHolder.image.setLayoutParams(new FrameLayout.LayoutParams(viewWidth, viewHeight));
            coverUrl = item.getPlayer().getPreferredName(isGrid, this.showInfo);
            ImageLoader.loadImage(context, coverUrl, itemHolder.image);

        }


        // Empty texts are cleared as well as hidden with GONE, so a recycled row does not keep the
        // previous item's text.
        if(!TextUtils.isEmpty(item.getTitle())){
            itemHolder.nameText.setText(item.getTitle());
            itemHolder.nameText.setVisibility(View.VISIBLE);
        }else{
            itemHolder.nameText.setText("");
            itemHolder.nameText.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(item.getCoverUrl())){
            itemHolder.titleText.setText(item.getCoverUrl());
            itemHolder.titleText.setVisibility(View.VISIBLE);
        }else{
            itemHolder.titleText.setText("");
            itemHolder.titleText.setVisibility(View.GONE);
        }
        //按左上角标签更新来设置标签内容
        EpisodeTagHelper.setEpisodeTag(itemHolder.vipTagText,item.getLanguage(),item.getArea());
        // The right and left tag views are filled the same way; the style block below decides
        // which of them stays visible.
        EpisodeTagHelper.setEpisodeTag(itemHolder.vipTagLeftText,item.getLanguage(),item.getArea());
        // Made visible on every bind before the style switch, undoing an INVISIBLE set for a
        // static style in a recycled row.
        itemHolder.updateTimeText.setVisibility(View.VISIBLE);
        TagViewHelper.applyTitle(context,itemHolder.updateTimeText,item);
        TagViewHelper.applyTitle(context,itemHolder.updateLeftText,item);
        //按样式选择设置标签 图片样式不需要显示这些
        if(style.equals("BIG_STATIC_IMG-01")){
            // BIG_STATIC_IMG-01 moves the title into the left text and hides the rest; INVISIBLE
            // keeps the tags' space, while GONE collapses the name and second line.
            // BIG_STATIC_IMG-02 keeps everything as set above.
            itemHolder.updateTimeText.setVisibility(View.INVISIBLE);
            itemHolder.ticketTagImage.setVisibility(View.INVISIBLE);
            itemHolder.vipTagText.setVisibility(View.INVISIBLE);
            itemHolder.nameText.setVisibility(View.GONE);
            itemHolder.titleText.setVisibility(View.GONE);
            itemHolder.updateLeftText.setVisibility(View.VISIBLE);
            itemHolder.updateLeftText.setText(TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        }else if(style.equals("BIG_STATIC_IMG-02")){
        }else if(style.equals("BIG_STATIC_IMG-03")){
            itemHolder.updateTimeText.setVisibility(View.INVISIBLE);
            itemHolder.ticketTagImage.setVisibility(View.INVISIBLE);
            itemHolder.vipTagText.setVisibility(View.INVISIBLE);
            itemHolder.updateLeftText.setVisibility(View.VISIBLE);
        }else{
            // Non-static styles hide only the left tag, leaving the right-hand tag in view.
            itemHolder.vipTagLeftText.setVisibility(View.INVISIBLE);
        }
            //给条目设定数据和监听器
        itemHolder.itemView.setTag(item);
        // The ContentBean is the row's tag, so the constructor's listener can read the clicked
        // item from the view it receives.
        itemHolder.itemView.setOnClickListener(this);


    }

    /**
     * Looks up the tile's views once per inflated row so binding does not repeat the lookups;
     * every id comes from the mgsv_display_top_image layout.
     */
    private class BigPlayItemHolder extends RecyclerView.ViewHolder {

        View itemView;
        ImageView image;
        TextView updateTimeText;
        TextView vipTagText;
        TextView vipTagLeftText;
        ImageView ticketTagImage;
        TextView nameText;
        TextView titleText;
        TextView updateLeftText;

        public BigPlayItemHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            image = (ImageView) itemView.findViewById(R.id.image);
            updateTimeText = (TextView) this.itemView.findViewById(R.id.update_time);
            vipTagText = (TextView) this.itemView.findViewById(R.id.vip_tag);
            vipTagLeftText = (TextView) this.itemView.findViewById(R.id.vip_tag_left);
            ticketTagImage = (ImageView) this.itemView.findViewById(R.id.ticket_tag);
            nameText = (TextView)this.itemView.findViewById(R.id.name);
            titleText = (TextView)this.itemView.findViewById(R.id.title);
            updateLeftText = (TextView) this.itemView.findViewById(R.id.update_left);
        }
    }

}
