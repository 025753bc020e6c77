package com.belvazo.hyhcommon.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import com.belvazo.hyhcommon.routing.ActionRouter;
import com.belvazo.hyhcore.net.RemoteHelper;
import com.belvazo.statscore.StatsHelper;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * Must match the whole string, so a URL with leading spaces or an uppercase scheme is not
     * treated as http.
     */
    private static final Pattern URL_PATTERN = Pattern.compile("http(s)?://.*");

    private static String appendTimestamp(@NonNull String urlString) {
        return appendParam(urlString, Pair.create("timestamp", String.valueOf(System.currentTimeMillis())));
    }

    private static String resolveActUrl(@NonNull Context context, @NonNull String url) {
        if(!url.startsWith("act")) return null;
        try {
            String root = getH5BaseUrl(context) + "/";
            String[] tokens = url.split(";");
            return tokens[0].replaceFirst("act://", root);
        }catch (Exception e) {
            //DO NOTHING
        }
        return null;
    }

    public static String resolveUrl(@NonNull Context context, String url){
        // url must not be null, because isHttpUrl passes it straight to Pattern.matcher; a string
        // matching none of the prefixes below returns null.
        if (isHttpUrl(url) || url.startsWith("file://")) {
            return url;
        }else if (url.startsWith("h5")) {
            return resolveH5Url(context, url);
        }else if (url.startsWith("sso")) {
            return resolveSsoUrl(context, url);
        }else if (url.startsWith("life")) {
            return resolveLifeUrl(context, url);
        }else if (url.startsWith("act")) {
            return resolveActUrl(context, url);
        }else if (url.startsWith("migujx")) {
            return resolveMigujxUrl(context, url);
        } else if (url.startsWith("migu://")) {
            return resolveMiguUrl(context, url);
        } else if (url.startsWith("/")) {
            // a path relative to the base url
            return Uri.parse(RemoteHelper.INSTANCE.getBaseUrl())
                    .buildUpon()
                    .path(url)
                    .build()
                    .toString();
        }
        return null;
    }

    @NonNull
    private static String getH5BaseUrl(@NonNull Context context) {
        String baseUrl = RemoteHelper.INSTANCE.getBaseUrl();
        return baseUrl + "/h5";
    }

    private static String resolveH5Url(@NonNull Context context, @NonNull String url) {
        if(!url.startsWith("h5"))return null;
        String root = getH5BaseUrl(context)+"/";
        String baseUrl = url.replaceFirst("h5://", root);
        return appendTimestamp(baseUrl);
    }

    private static String resolveLifeUrl(@NonNull Context context, @NonNull String url) {
        if(!url.startsWith("life"))return null;
        try {
            String[] tokens = url.split(";");
            int menuId = CommonUtils.parseInt(tokens[1].replaceFirst("menuid=", ""), 0);
            String baseUrl = getH5BaseUrl(context);
            return appendTimestamp(baseUrl + "/sso?menuid=" + menuId);
        }catch (Exception e) {
            //DO NOTHING
        }
        return null;
    }

    public static String appendParam(String url, Pair<String, String> kv) {
        // Neither key nor value is URL-encoded; the separator is & when the URL already holds a
        // '?', so a?x=1 plus (k, v) gives a?x=1&k=v.
        return new StringBuilder()
                .append(url)
                .append(url.contains("?") ? "&" : "?")
                .append(kv.first)
                .append("=")
                .append(kv.second)
                .toString();
    }

    private static String resolveMiguUrl(@NonNull Context context, @NonNull String url) {
        try {
            String[] tokens = url.split(";");
            int menuId = CommonUtils.parseInt(tokens[1].replaceFirst("menuid=", ""), 0);
            String baseUrl = getH5BaseUrl(context);
            return appendTimestamp(baseUrl + "/sso?menuid=" + menuId);
        } catch (Exception e) {
            // Unlike the other menuid forms, a parse failure here is also recorded as a stats
            // event that carries the url.
            StatsHelper.recordEvent(context, "Cannot parse Migu Url: " + url);
            return null;
        }
    }

    private static String resolveMigujxUrl(@NonNull Context context, @NonNull String url) {
        if(!url.startsWith("migujx"))return null;
        try {
            String[] tokens = url.split(";");
            int menuId = CommonUtils.parseInt(tokens[1].replaceFirst("menuid=", ""), 0);
            String baseUrl = getH5BaseUrl(context);
            return appendTimestamp(baseUrl + "/sso?menuid=" + menuId);
        }catch (Exception e) {
            //DO NOTHING
        }
        return null;
    }

    private static String resolveSsoUrl(@NonNull Context context, @NonNull String ssoUrl) {
        if(!ssoUrl.startsWith("sso"))return null;
        try {
            String[] tokens = ssoUrl.split(";");
            int menuId = CommonUtils.parseInt(tokens[1].replaceFirst("menuid=", ""), 0);
            String baseUrl = getH5BaseUrl(context);
            return appendTimestamp(baseUrl + "/sso?menuid=" + menuId);
        }catch (Exception e) {
            //DO NOTHING
        }
        return null;
    }

    public static boolean isHttpUrl(String url) {
        Matcher matcher = URL_PATTERN.matcher(url);
        return matcher.matches();
    }

    /**
     * 统一在此处解决URL跳转问题。
     * @param view 用来提供context。
     * @param url 符合URL格式的字符串。
     */
    public static void onLinkClicked(View view, String url) {
        // A null url is ignored; any other value, including non-http forms, goes to ActionRouter
        // unchanged.
        if (url != null) ActionRouter.openUri(view.getContext(), url);
    }
}
