package com.valrerex.analitics.common;

/**
 * The event SDK's server addresses. The shipped SDK's own hosts are not in the tree: every address
 * comes from the base that the stored SDK configuration gives (SdkConfig.loadConfig, its
 * "uploadPath"), and stays empty, so that nothing is sent, until a configuration is stored.
 */
public class ApiUrls {
    /** Scheme, host and path of the SDK's server, ending in '/'. */
    public static String crystalBaseUrl = "";
    public static String tokenUrl = "";
    public static String dataCollectionUrl = "";
    public static String dataEventUrl = "";
    public static String sessionSubmitUrl = "";
    public static String sessionHeartbeatUrl = "";
}
