/*
 * Base fragment offering the same menu-sync request as CustomActivity, sent with the host activity
 * as context, and a translucency check that also stores the status bar height in height.
 */
package com.belvazo.hyh.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.belvazo.hyh.engine.EngineClient;
import com.belvazo.hyh.proto.update.SyncRequest;
import com.belvazo.hyh.utils.FlowUtils;

import okhttp3.f;

public abstract class CustomFragment extends Fragment {

    private boolean mIsVisibleToUser;

    /**
     * Status bar height in pixels; set only by isTranslucentStatus on API 19 and above, otherwise
     * it stays 0.
     */
    protected int height;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    //get menu page list
    public void getMenuList(String tempId, int first,f callback) {

        SyncRequest sr = SyncRequest.newBuilder()
                .setChannel(FlowUtils.getChannel())
                .setTemplateType(1)
                .setTemplateId(tempId).setVersion(FlowUtils.getVersion()).setWithMenu(true).setWithData(false)
                .setBackButton(false).setBackButton(false).setShareButton(false)
                .setRequestType(1).setMenuStyle(first).build();
        // Call only while the fragment is attached, because getActivity() returns null otherwise.
        EngineClient.getInstance().request(getActivity(), "sync",
                null, sr.toByteArray(), callback);
    }

    //是否使用透明状态栏(安卓4.4及以上)
    public boolean isTranslucentStatus() {
        // The height is read as a side effect, and only on the path that returns true.
        if (Build.VERSION.SDK_INT >= 19) {
            getTaskbarHeight();
            return true;
        }
        return false;
    }

    /**
     * 获取状态栏高度
     *
     */
    private void getTaskbarHeight() {
        int resId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            height = getResources().getDimensionPixelSize(resId);
        }
    }


}
