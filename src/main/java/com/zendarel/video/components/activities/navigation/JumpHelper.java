/*
 * Turns a JSON jump action, taken from a content item or passed in directly, into navigation:
 * JUMP_DETAIL_PAGE opens VideoPlayingActivity, JUMP_H5_BY_WEB_VIEW opens a web view, and an action
 * of any other type, or one missing its id or url, is handed unchanged to AppDownloader for the
 * fixed external package. The public jump methods map fields of a ContentBean, PlayList or
 * ShelfItem onto the action, dataVideoType, programId, vodType and previewImage parameters, then
 * call one of two private dispatchers. dispatchAction also ignores calls that come too quickly and
 * keeps the calling WebViewHost in a static field, so a web action can load in that host.
 * dispatchActionAtPosition does neither, and instead adds fullscreen and position extras. Both
 * dispatchers finish the calling Activity when the top task activity is a VideoPlayingActivity,
 * and they catch and log exceptions raised in their bodies.
 */
package com.zendarel.video.components.activities.navigation;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import com.zendarel.mgsv.sdk.download.AppDownloader;
import com.zendarel.video.components.PlayerConfig;
import com.zendarel.video.components.activities.MGSVWebViewActivity;
import com.zendarel.video.components.activities.VideoPlayingActivity;
import com.zendarel.video.components.widgets.PlayPositionStore;
import com.zendarel.video.components.widgets.bean.ContentBean;
import com.zendarel.video.components.widgets.bean.feed.PlayList;
import com.zendarel.video.components.widgets.bean.feed.ShelfItem;
import com.zendarel.video.components.widgets.host.WebViewHost;
import com.zendarel.video.mgsv_palyer_sdk.player.MGSVBaseIxveVik;
import com.zendarel.video.mgsv_palyer_sdk.tools.Logger;

import org.json.JSONObject;

/***
 * 咪咕视频sdk播放或者落地页，跳转咪咕视频app的工具类
 */


public class JumpHelper {
    /**
     * Time in milliseconds of the last call to dispatchAction that passed the double-tap guard; it
     * starts at 0, so the first call always passes, and dispatchActionAtPosition neither reads nor
     * writes it.
     */
    private static long lastJumpTime;

    /**
     * Set on every dispatchAction call, even one then dropped by the guard; it is read only by the
     * H5 branch of that same method.
     */
    private static WebViewHost webViewHost;


    /***
     *
     * @param context 上下文
     * 打开或下载咪咕视频APP
     */

    public static void openValreRexApp(Context context) {
        // Passes an empty action, so the app or its detail page is opened with no target content.
        AppDownloader.getInstance(context.getApplicationContext()).openAppOrDetail("com.cmcc.valrerex","");
    }


    /**
     *
     * @param context 上下文
     * @param item 播放实体
     * 根据ContentBean 执行跳转
     */
    public static void jumpFromItem(Context context, ContentBean item) {
        // The description is parsed as the action JSON, the episode name becomes dataVideoType,
        // the rating programId, the director vodType, and the player's preferred name
        // previewImage; a null player gives an empty preview.
        dispatchAction(context, item.getDescription(), item.getEpisodeName(), item.getRating(), item.getDirector(),
                item.getPlayer() != null ? item.getPlayer().getPreferredName(false, true) : "");
    }

    /***
     * @param context 上下文
     * @param item ContentBean实体
     * @param fullscreen 是否打开全屏
     * @param position  当前播放位置
     *
     * 根据ContentBean 执行跳转
     */
    public static void jumpFromItemAtPosition(Context context, ContentBean item, boolean fullscreen, int position) {
        // Same field mapping as jumpFromItem, but this path has no double-tap guard and does not
        // update webViewHost.
        dispatchActionAtPosition(context, item.getDescription(), item.getEpisodeName(), item.getRating(), item.getDirector(),
                item.getPlayer() != null ? item.getPlayer().getPreferredName(false, true) : "", fullscreen, position);
    }

    /***
     *
     * @param context 上下文
     * @param item PlayList实体
     *
     * 根据PlayList 执行跳转
     */

    public static void jumpFromSimpleItem(Context context, PlayList item) {
        // Only the title (as action) and cover (as programId) are used, so resolveEpisodeValue
        // receives an empty vodType and no dataVideoType or preview extra is added.
        dispatchAction(context, item.getTitle(), "", item.getCover(), "", "");
    }

    /***
     *
     * @param context 上下文
     * @param item ShelfItem实体
     *
     * 根据ShelfItem 执行跳转
     */

    public static void jumpFromDetailItem(Context context, ShelfItem item) {
        // Subtitle is the action, rating becomes dataVideoType, url programId, and title vodType.
        dispatchAction(context, item.getSubtitle(), item.getRating(), item.getUrl(), item.getTitle(), item.getPlayer() != null ? item.getPlayer().getPreferredName(false, true) : "");
    }

    /***
     *
     * @param context  上下文
     * @param action 跳转动作(JSON)
     * @param dataVideoType 传给播放页的dataVideoType
     */
    public static void jumpWithParams(Context context, String action, String dataVideoType) {
        // programId and vodType are empty here, so the episode id is resolved from the action's
        // contentID alone.
        dispatchAction(context, action, dataVideoType, "", "", "");
    }


    /***
     *
     * @param context 上下文
     * @param action 跳转动作(JSON)
     * @param dataVideoType 传给播放页的dataVideoType
     * @param programId  用于解析节目id的参数
     * @param vodType  用于解析节目id的参数
     * @param previewImage  预览图片地址
     */


    private static void dispatchAction(Context context, String action, String dataVideoType, String programId, String vodType, String previewImage) {
        try {
            // When the context is not a WebViewHost this static field is cleared, so no host
            // stored by an earlier call is used.
            webViewHost = context instanceof WebViewHost ? (WebViewHost) context : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 防止双击
        if (System.currentTimeMillis() - lastJumpTime < ViewConfiguration.getJumpTapTimeout() * 2) {
            return;
        }
        // Stamped before the action is parsed, so even a malformed action opens a new guard
        // window.
        lastJumpTime = System.currentTimeMillis();
        boolean success = false;
        boolean needAnim = false;
        try {
            // A value that is not a JSON object throws here into the outer catch, and nothing is
            // opened, not even the AppDownloader fallback.
            JSONObject jsonAction = new JSONObject(action);
            Logger.logDebug("devtag", "action=" + action);
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            // An empty task list or a null topActivity throws into the outer catch and abandons
            // the whole jump.
            ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
            String currentActivityName = info.topActivity.getShortClassName();
            // Any short class name containing this text matches, and the finish happens before the
            // action type is examined, so it also occurs when only the fallback runs.
            if (!TextUtils.isEmpty(currentActivityName) && currentActivityName.contains("VideoPlayingActivity")) {
                needAnim = true;
                // If context is not an Activity, the cast fails, the error is logged, and dispatch
                // continues.
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String type = jsonAction.optString("type");

            // With no type or no params object, the method ends without opening anything or
            // falling back.
            if (!TextUtils.isEmpty(type) && jsonAction.optJSONObject("params") != null) {
                // 跳转视频播放页
                if (type.equalsIgnoreCase("JUMP_DETAIL_PAGE")) {
                    String contId = jsonAction.optJSONObject("params").optString("contentID");
                    // The episode id comes from programId, contentID and vodType; an empty result
                    // skips the player and leads to the fallback below.
                    String vid = PlayPositionStore.resolveEpisodeValue(context.getApplicationContext(), programId, contId, vodType);
                    String pageID = jsonAction.optJSONObject("params").optString("pageID");
                    if (!TextUtils.isEmpty(vid)) {
                        Intent intent = new Intent(context, VideoPlayingActivity.class);
                        intent.putExtra("programId", vid);
                        intent.putExtra("pageID", pageID);
                        intent.putExtra("videoType", MGSVBaseIxveVik.VideoType.NORMAL);
                        if (dataVideoType != null && !TextUtils.isEmpty(dataVideoType)) {
                            intent.putExtra("dataVideoType", dataVideoType);
                        }
                        if (!TextUtils.isEmpty(previewImage)) {
                            intent.putExtra("previewImg", previewImage);
                        }
                        // Needed because context may be an application context, and starting an
                        // activity from a non-Activity context without this flag throws.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        // Suppresses the transition when the current player was just finished, so
                        // the swap is instant; if context is not an Activity, this cast throws
                        // into the outer catch after the activity has already started, and the
                        // fallback is skipped.
                        if (needAnim) {
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                        success = true;
                    }
                }
                // 跳转webview
                else if (type.equalsIgnoreCase("JUMP_H5_BY_WEB_VIEW")) {
                    String url = jsonAction.optJSONObject("params").optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        // After config load, a URL is loaded in the WebViewHost that made this
                        // call rather than in a new activity, though a matching top player was
                        // still finished above.
                        if (PlayerConfig.configLoaded && webViewHost != null) {
                            webViewHost.loadUrl(url);
                        } else {
                            Intent intent = new Intent(context, MGSVWebViewActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("web_H5", url);
                            context.startActivity(intent);
                            if (needAnim) {
                                ((Activity) context).overridePendingTransition(0, 0);
                            }
                        }
                        success = true;
                    }
                }
                // Reached for an unknown type, an empty resolved id, or an empty url; the raw
                // action string is forwarded unchanged.
                if (!success) {
                    // 未能处理的动作交给咪咕视频app
                    AppDownloader.getInstance(context.getApplicationContext()).openAppOrDetail("com.cmcc.valrerex", action);
                }
            }
        } catch (Exception e) {
            // Any failure, including a bad cast or startActivity error, ends here with only
            // logging.
            e.printStackTrace();
            Logger.logDebug("devtag", "e=" + e.toString());
        }
    }


    /***
     *
     * @param context 上下文
     * @param action 跳转动作(JSON)
     * @param dataVideoType 传给播放页的dataVideoType
     * @param programId  用于解析节目id的参数
     * @param vodType  用于解析节目id的参数
     * @param previewImage  预览图片地址
     * @param fullscreen 是否打开全屏
     * @param position  当前播放位置
     */

    private static void dispatchActionAtPosition(Context context, String action, String dataVideoType, String programId, String vodType, String previewImage, boolean fullscreen, int position) {
        // Unlike dispatchAction there is no double-tap guard and webViewHost is not touched;
        // otherwise the flow is the same.
        boolean success = false;
        boolean needAnim = false;
        try {
            JSONObject jsonAction = new JSONObject(action);
            Logger.logDebug("devtag", "action=" + action);
            ActivityManager am = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.RunningTaskInfo info = am.getRunningTasks(1).get(0);
            String currentActivityName = info.topActivity.getShortClassName();
            if (!TextUtils.isEmpty(currentActivityName) && currentActivityName.contains("VideoPlayingActivity")) {
                needAnim = true;
                try {
                    ((Activity) context).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            String type = jsonAction.optString("type");

            if (!TextUtils.isEmpty(type) && jsonAction.optJSONObject("params") != null) {
                // 跳转视频播放页
                if (type.equalsIgnoreCase("JUMP_DETAIL_PAGE")) {
                    String contId = jsonAction.optJSONObject("params").optString("contentID");
                    String vid = PlayPositionStore.resolveEpisodeValue(context.getApplicationContext(), programId, contId, vodType);
                    String pageID = jsonAction.optJSONObject("params").optString("pageID");
                    if (!TextUtils.isEmpty(vid)) {
                        Intent intent = new Intent(context, VideoPlayingActivity.class);
                        intent.putExtra("programId", vid);
                        // fullscreen and position let the player start in the requested mode and
                        // at the requested playback position.
                        intent.putExtra("programFullScreen", fullscreen);
                        intent.putExtra("programPos", position);
                        intent.putExtra("pageID", pageID);
                        intent.putExtra("videoType", MGSVBaseIxveVik.VideoType.NORMAL);
                        if (dataVideoType != null && !TextUtils.isEmpty(dataVideoType)) {
                            intent.putExtra("dataVideoType", dataVideoType);
                        }
                        if (!TextUtils.isEmpty(previewImage)) {
                            intent.putExtra("previewImg", previewImage);
                        }
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        if (needAnim) {
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                        success = true;
                    }
                }
                // 跳转webview
                else if (type.equalsIgnoreCase("JUMP_H5_BY_WEB_VIEW")) {
                    String url = jsonAction.optJSONObject("params").optString("url");
                    if (!TextUtils.isEmpty(url)) {
                        // A new MGSVWebViewActivity is started even when a WebViewHost exists,
                        // because this path never uses the host.
                        Intent intent = new Intent(context, MGSVWebViewActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("web_H5", url);
                        context.startActivity(intent);
                        if (needAnim) {
                            ((Activity) context).overridePendingTransition(0, 0);
                        }
                        success = true;
                    }
                }
                // Same fallback rule as dispatchAction: an unhandled type or an empty id or url
                // forwards the raw action.
                if (!success) {
                    // 未能处理的动作交给咪咕视频app
                    AppDownloader.getInstance(context.getApplicationContext()).openAppOrDetail("com.cmcc.valrerex", action);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logDebug("devtag", "e=" + e.toString());
        }
    }
}
