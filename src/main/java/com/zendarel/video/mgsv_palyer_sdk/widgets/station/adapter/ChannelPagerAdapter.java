/*
 * Supplies ViewPager pages, one per entry in the category list given to setData, each page being a
 * ChannelView set up with that category's key and the adapter-wide key. Page count and titles come
 * from the category list, while the program list only decides whether instantiateItem builds a
 * page. Item events from every page are relayed to whichever callback setChannelCallback last
 * stored.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.station.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.zendarel.video.mgsv_palyer_sdk.a.KeyValueCallback;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.channel.ChannelView;
import com.zendarel.video.mgsv_palyer_sdk.widgets.station.model.ChannelData;

import java.util.List;

public class ChannelPagerAdapter extends PagerAdapter {
    private Context context;
    private String key;
    private KeyValueCallback callback;
    private List<ChannelData.Program> channels;
    private List<ChannelData.Category> programs;

    public ChannelPagerAdapter(Context context) {
        this.context = context;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        // The object here is the view that instantiateItem added and returned, so removing it
        // undoes that add.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        if (programs != null && programs.size() > 0) {
            return programs.size();
        } else {
            return 0;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        String title = "";
        if (programs != null && programs.size() > 0) {
            title =programs.get(position).getName();
        }
        return title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (channels != null && channels.size() > 0) {
            ChannelView view = new ChannelView(context);
            view.init(context,programs.get(position).getKey(),key);
            // The callback field is read when an event fires, not captured here, so a callback set
            // after the page exists still receives events, and with none set they are dropped.
            view.setChannelDataCallBackInterface(new KeyValueCallback() {
                @Override
                public void accept(Object program, Object view) {
                    if(callback!=null){
                        callback.accept(program,view);
                    }
                }

            });
            container.addView(view);
            return view;
        } else {
            return null;
        }

    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key object.
        return view == object;
    }
    public void setChannelCallback(KeyValueCallback callback) {
        this.callback = callback;
    }


    public void setData(List<ChannelData.Category> programs, List<ChannelData.Program> channels, String key) {
        this.channels = channels;
        this.programs= programs;
        this.key = key;
        // All three fields are replaced before the refresh, so getCount, getPageTitle and
        // instantiateItem read one data set.
        notifyDataSetChanged();
    }


}
