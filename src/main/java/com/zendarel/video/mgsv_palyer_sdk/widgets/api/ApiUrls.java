/*
 * Builds the full request URLs for the SDK's server endpoints by appending a fixed path to one of
 * two hosts, both of which resolve through ConfigStore.serverOr. The host is worked out again on
 * every call, so a serverUrl set by ConfigStore.loadServer after this class is first used takes
 * effect on the next URL requested. When serverUrl is set, gate URLs and API URLs share that one
 * host.
 */
package com.zendarel.video.mgsv_palyer_sdk.widgets.api;

/**
 * API 地址配置类
 */
public class ApiUrls {

    /**
     * Gate URLs use https on port 3443, while getApiHost is plain http. Both give way to the
     * server of the app's environment setting (ConfigStore.serverUrl).
     */
    private static String getGateHost() {
        return ConfigStore.serverOr("https://gateway.example:3443");
    }

    private static String getApiHost() {
        return ConfigStore.serverOr("http://api.example");
    }

    public static String getAuthUrl() {
        return getGateHost() + "/gate/api/transfer/transfer/auth";
    }

    public static String getMemberUrl() {
        return getGateHost() + "/gate/api/transfer/transfer/member";
    }

    public static String getCompsUrl() {
        // Paths ending in "/" expect the caller to append an id. For example, LiveInfoClient
        // appends a cid to the tv-data path.
        return getApiHost() + "/display/v1/data/comps/";
    }

    public static String getGroupsUrl() {
        return getApiHost() + "/display/v1/data/groups/";
    }

    public static String getLayoutPagesUrl() {
        return getApiHost() + "/display/v1/layout/pages/";
    }

    public static String getContentInfoUrl() {
        return getApiHost() + "/program/v1/cont/content-info/";
    }

    public static String getSubContentInfoUrl() {
        return getApiHost() + "/program/v1/cont/subContent-info/";
    }

    public static String getLiveTvDataUrl() {
        return getApiHost() + "/live/v2/tv-data/";
    }

    public static String getPlayTimesUrl() {
        return getApiHost() + "/playtimes/v1/play-times/";
    }

    public static String getRecommendFeedUrl() {
        // This path has no trailing slash, so it is used as a complete endpoint.
        return getApiHost() + "/recommend/search/v1/recommendFeed";
    }

    public static String getRecommendRelatedUrl() {
        return getApiHost() + "/search/v1/recommend-related-long/";
    }

    public static String getLiveTvProgramsUrl() {
        return getApiHost() + "/live/v3/tv-programs-data/";
    }

    public static String getUserInfosUrl() {
        // Ends inside an open query, so the caller appends the user ids as the value of userIds.
        return getApiHost() + "/user/v1/user-infos/?userIds=";
    }

    public static String getPlayUrl() {
        return getApiHost() + "/playurl/v1/play/playurl";
    }

    public static String getSearchUrl() {
        return getApiHost() + "/search/v1/open-search/";
    }
}
