/*
 * Shows one native ad image in a row that stays hidden until an ad arrives. loadAd asks
 * AdRequester for ads under the first name of a ResourceGroup. The listener callbacks do no view
 * work; they post SUCCESS or ERROR messages to a Handler created in the constructor, which holds
 * this view weakly. On SUCCESS the first ad is shown only when its material type is 0: the image
 * is sized from the shorter screen side and a channel id is attached. On ERROR the row removes
 * itself from its parent, and metadata given to adListener can open an H5 page through JumpHelper.
 */
package com.zendarel.video.components.widgets.component;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zendarel.AdMetadata;
import com.zendarel.MIGUAdError;
import com.zendarel.MIGUNativeAdDataRef;
import com.zendarel.MiguAdListener;
import com.zendarel.NativeAdListener;
import com.zendarel.bussiness.nativead.MIGUNativeBigImgDataRef;
import com.zendarel.bussiness.nativead.MIGUNativeDefaultImgDataRef;
import com.zendarel.bussiness.nativead.MIGUNativeSmallImgDataRef;
import com.zendarel.bussiness.nativead.MIGUNativeThreeImgDataRef;
import com.zendarel.bussiness.nativead.MIGUNativeVideoAdDataRef;
import com.zendarel.video.components.R;
import com.zendarel.video.components.activities.navigation.JumpHelper;
import com.zendarel.video.components.widgets.bean.feed.ResourceGroup;
import com.zendarel.video.mgsv_palyer_sdk.mgad.AdRequester;
import com.zendarel.video.mgsv_palyer_sdk.tools.CommonUtils;
import com.zendarel.video.mgsv_palyer_sdk.tools.ImageLoader;
import com.zendarel.video.mgsv_palyer_sdk.widgets.base.MGSVBaseLinearLayout;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

/**
 * 第一段式广告  第一段更新组件
 */
public class MGSVDisplayComponentAD extends MGSVBaseLinearLayout implements View.OnClickListener {

    private ImageView adImage;
    private Context mContext;
    /**
     * Length of the shorter screen side in pixels, so the ad height does not depend on
     * orientation; set once in the constructor.
     */
    private int screenSize;

    public MGSVDisplayComponentAD(Context context) {
        super(context);
        mContext = context.getApplicationContext();
        // The handler must exist before loadAd runs, because the ad callbacks post through it.
        // Created without a Looper argument, it handles messages on the thread that runs this
        // constructor.
        handler = new MessageHandler(this);
        // For a 1080 x 2340 display this is 1080 in either orientation.
        screenSize = Math.min(mContext.getResources().getDisplayMetrics().widthPixels, mContext.getResources().getDisplayMetrics().heightPixels);
        initView(context);
    }

    private void initView(Context context) {

        View.inflate(context, getResLayoutId(), this);
        // Stays hidden until setDataSuccess shows a type 0 ad; no other code here makes it
        // visible.
        setVisibility(GONE);
        adImage = (ImageView) findViewAndSetClick(R.id.ad_image, this);
    }

    @Override
    protected int getResLayoutId() {
        return R.layout.mgsv_ad_section;
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    //打开H5页面
    public void openH5Page(Context context, String mUrl) {
        try {
            // Builds {"type":"JUMP_H5_BY_WEB_VIEW","params":{"url":mUrl}} and passes its string
            // form to JumpHelper. A JSON or jump failure is printed and swallowed, so the caller
            // gets no signal.
            JSONObject jumpJson = new JSONObject();
            String jumpType = "JUMP_H5_BY_WEB_VIEW";
            jumpJson.put("type", jumpType);
            JSONObject paramObj = new JSONObject();
            paramObj.put("url", mUrl);
            jumpJson.put("params", paramObj);
            JumpHelper.jumpWithParams(context, jumpJson.toString(), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private MessageHandler handler;

    public void loadAd(Activity activity, ResourceGroup resourceGroup) {
        // Without a group or a names list nothing is requested and the row stays hidden. Only the
        // first name is used, while all URLs are passed along.
        if (resourceGroup != null && resourceGroup.getNames() != null) {
            AdRequester adRequester = new AdRequester(mContext);
            adRequester.requestMaterialAd(activity,
                    resourceGroup.getNames().get(0), resourceGroup.getUrls(), new NativeAdListener() {
                        @Override
                        public void onAdError(MIGUAdError migAdError) {
                            // The callbacks only post messages, so setDataSuccess and removeSelf
                            // run on the handler's thread, not on the thread AdRequester calls
                            // back on.
                            Message message = handler.obtainMessage();
                            message.what = MessageHandler.ERROR;
                            message.sendToTarget();
                        }

                        @Override
                        public void onAdsLoaded(List<MIGUNativeAdDataRef> nativeAdDataRefs) {
                            Message message = handler.obtainMessage();
                            message.what = MessageHandler.SUCCESS;
                            // The whole list travels in obj; setDataSuccess casts it back and uses
                            // only its first entry.
                            message.obj = nativeAdDataRefs;
                            message.sendToTarget();
                        }
                    });
        }
    }


    /**
     * 处理其他Thread传递给UI Thread的Message
     */
    private static class MessageHandler extends Handler {
        /**
         * 数据请求成功
         */
        static final int SUCCESS = 1;
        /**
         * 请求失败
         */
        static final int ERROR = 2;

        /**
         * Held weakly so a queued message does not keep a discarded view alive. Once the view is
         * collected, handleMessage drops the message.
         */
        private final WeakReference<MGSVDisplayComponentAD> adRef;

        // 使用WeakReference解决Handler导致的内存泄露
        private MessageHandler(MGSVDisplayComponentAD adView) {
            adRef = new WeakReference<MGSVDisplayComponentAD>(adView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MGSVDisplayComponentAD adView = adRef.get();
            if (adView != null) {
                switch (msg.what) {
                    case SUCCESS:
                        adView.setDataSuccess(msg.obj);
                        break;
                    case ERROR:
                        // A failed request detaches the still hidden row from its parent.
                        adView.removeSelf();
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void removeSelf() {
        // Assumes any parent is a LinearLayout; another parent type makes this cast throw
        // ClassCastException. A view with no parent is left as is.
        LinearLayout parent = (LinearLayout) getParent();
        if (parent != null) parent.removeView(this);
    }

    private void setDataSuccess(Object data) {
        try {
            // Unchecked cast. A list of another type, or an ad object that does not match its
            // material type, lands in the outer catch and leaves the row hidden.
            List<MIGUNativeAdDataRef> nativeAdDataRefs = (List<MIGUNativeAdDataRef>) data;
            if (nativeAdDataRefs != null && nativeAdDataRefs.size() > 0) {
                MIGUNativeAdDataRef nativeAdDataRef=nativeAdDataRefs.get(0);
                int materialType=nativeAdDataRef.getMaterialType();
                // Only material type 0 is rendered, and only this branch reaches
                // setVisibility(VISIBLE). Types 4 to 7 are only cast, and any other type leaves
                // the row hidden.
                if(materialType==0) {
                    //只显示一个 图片
                    MIGUNativeDefaultImgDataRef autoCycleDataRef = (MIGUNativeDefaultImgDataRef) nativeAdDataRef;
                    ImageLoader.loadImage(mContext, autoCycleDataRef.getImage(), adImage);
                    autoCycleDataRef.setAdListener(adListener);
                    //高度是屏幕宽度*110/750 加上上下两边边距
                    ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
                    // With screenSize 1080: 1080 * 110 / 750 = 158 in integer math, plus 8 dp
                    // converted to pixels.
                    layoutParams.height = screenSize * 110 / 750 + CommonUtils.dpToPxByTypedValue(mContext, 8);
                    adImage.setLayoutParams(layoutParams);
                    // Impression and click tracking are attached to adImage once it has its image,
                    // listener and final height.
                    autoCycleDataRef.reportImpression(adImage);
                    autoCycleDataRef.registerClickView(adImage);
                    // 设置渠道号
                    try {
                        // Reads the MGSV_CHANNEL_ID meta-data entry of the app. If the app has no
                        // meta-data at all, metaData is null; the inner catch prints the error and
                        // the ad is still shown.
                        ApplicationInfo appInfo = mContext.getPackageManager().getApplicationInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
                        String playersource = appInfo.metaData.getString("MGSV_CHANNEL_ID");
                        if (playersource != null) {
                            // Single quotes are stripped; a value made only of quotes becomes
                            // empty and is then not sent.
                            playersource = playersource.replaceAll("'", "");
                        }
                        if (!TextUtils.isEmpty(playersource)) {
                            autoCycleDataRef.setExtra("playersource", playersource);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setVisibility(VISIBLE);
                }
                if(materialType==4){
                    //小图
                    MIGUNativeSmallImgDataRef autoCycleDataRef=(MIGUNativeSmallImgDataRef) nativeAdDataRef;
                }
                if(materialType==5){
                    //大图
                    MIGUNativeBigImgDataRef autoCycleDataRef=(MIGUNativeBigImgDataRef  ) nativeAdDataRef;
                }
                if(materialType==6){
                    //三图
                    MIGUNativeThreeImgDataRef autoCycleDataRef=(MIGUNativeThreeImgDataRef ) nativeAdDataRef;
                }
                if(materialType==7){
                    //视频
                    MIGUNativeVideoAdDataRef autoCycleDataRef=(MIGUNativeVideoAdDataRef  ) nativeAdDataRef;

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attached to type 0 ads in setDataSuccess. Only onAdLoaded acts; status changes and errors
     * are ignored.
     */
    private MiguAdListener adListener = new MiguAdListener() {
        @Override
        public void onAdLoaded(String adType, AdMetadata adMetadata) {
            if (adMetadata == null) {
                return;
            }
            // Only an empty title together with a non-empty description triggers a jump, and the
            // description is then used as the page URL. Every other combination does nothing.
            if (TextUtils.isEmpty(adMetadata.getTitle()) && !TextUtils.isEmpty(adMetadata.getDescription())) {
                //直接内部打开H5页面
                String url = adMetadata.getDescription();
                openH5Page(mContext, url);
            }
        }

        @Override
        public void onStatusChanged(int stateCode) {

        }

        @Override
        public void onAdError(MIGUAdError error) {

        }
    };
}
