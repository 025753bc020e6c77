/*
 * Builds the player's configuration objects. loadPlayerConfig parses the cloud config string saved
 * in preferences, copies its values into a new MGPlayerConfig and caches that in the static field.
 * When there is no string or parsing fails, it returns the previous cache instead, which can be
 * null. getDefaultPlayerConfig hands out that cache if there is one, else a fresh default that is
 * not stored. createLogoConfig builds a one-entry banner-logo sequence whose image path comes from
 * LogoManager's saved download.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.content.Context;

import cn.valrerex.xlncz.javadish.MGLogUtil.MGLog;

import com.ixvevik.player.playerConfig.MGCDNConfig;
import com.ixvevik.player.playerConfig.MGDolbyConfig;
import com.ixvevik.player.playerConfig.MGPlayerConfig;
import com.ixvevik.player.playerConfig.MGPlayerPropertyConfig;
import com.ixvevik.player.playerConfig.MGSequenceConfig;

public class LogoBuilder {

    /**
     * Shared by all callers. Only loadPlayerConfig writes it, and it stays null until a parse
     * succeeds.
     */
    private static MGPlayerConfig config;

    public static String getVersion(){
        return "v2.3.1";
    }


    /**
     * The three scale arguments go straight into the SeqInfo padding and scale fields, and the
     * logo is anchored top right. If LogoManager has not yet saved a "BANNER_LOGO" path, path is
     * the empty string.
     */
    public static MGSequenceConfig createLogoConfig(Context context, double scaleH, double scaleV, double scale) {

        MGLog.d( "VIDEO_CONFIG","scaleH="+scaleH+"scaleV=="+scaleV+"  scale="+scale);
        MGSequenceConfig.SeqInfo seqInfo = new MGSequenceConfig.SeqInfo();
        seqInfo.paddingScaleH = scaleH;
        seqInfo.paddingScaleV = scaleV;
        seqInfo.scale = scale;
        seqInfo.type = MGSequenceConfig.SeqType.BANNER_LOGO;
        seqInfo.path = LogoManager.getLocalImagePath(context,"BANNER_LOGO");
        seqInfo.alignment = MGSequenceConfig.SeqAlignment.TOP_RIGHT;

        MGSequenceConfig seqConfig = new MGSequenceConfig();

        seqConfig.logoInfos.add(seqInfo);
        return seqConfig;
    }

    public static MGPlayerConfig getDefaultPlayerConfig() {
        // instanceof is false for null, so this only tests whether a config has been cached.
        if (config instanceof MGPlayerConfig) {
            return config;
        } else {
            // 默认配置不写回缓存字段
            MGPlayerConfig defaultConfig = new MGPlayerConfig();
            defaultConfig.getPlayerPropertyConfig().hlsQuickStart = true;
            defaultConfig.getPlayerPropertyConfig().isHlsQuickSeek = true;
            defaultConfig.getPlayerPropertyConfig().isHwDecoder = true;
            // 100*60000 is 6,000,000 for both timeouts, well inside int range.
            defaultConfig.getPlayerPropertyConfig().bufferingTimeout = 100*60000;
            defaultConfig.getPlayerPropertyConfig().loadingTimeout = 100*60000;
            return defaultConfig;
        }
    }

    public static MGPlayerConfig loadPlayerConfig(Context context,boolean isSupportLogo) {
        com.zendarel.video.mgsv_palyer_sdk.widgets.playerconfig.PlayerConfig cloudConfig;
        String configrealm = PreferenceUtil.getPrefString(context, "config");
        // The method goes on only when a non-null stored string parses to a non-null PlayerConfig.
        // Every other case returns the cache unchanged.
        if (configrealm != null) {
            cloudConfig = ConfigParser.parseConfig(configrealm, context, false);
            if (cloudConfig == null) {
                return config;
            }
        } else {
            return config;
        }
        // From here the cache is replaced. Fields the cloud config does not set keep
        // MGPlayerConfig's own defaults, not the values from getDefaultPlayerConfig.
        config = new MGPlayerConfig();
        MGPlayerPropertyConfig playerPropertyConfig = config.getPlayerPropertyConfig();
        if (playerPropertyConfig != null) {
            //ipv4  ipv6
            playerPropertyConfig.addrFamilyPriority = cloudConfig.getAddrFamilyPriority();
            // Values outside 0 to 2 are forced to 1. For example, 3 or -1 both end up as 1, while
            // 0, 1 and 2 pass through.
            if (cloudConfig.getAddrFamilyPriority() > 2 || cloudConfig.getAddrFamilyPriority() < 0) {
                playerPropertyConfig.addrFamilyPriority = 1;
            }
            playerPropertyConfig.hlsKeyPath = cloudConfig.getHlsKeyPath();
            playerPropertyConfig.isHwDecoder = cloudConfig.isHwDecoder();
            playerPropertyConfig.dnsCache = cloudConfig.getDnsCache();
            playerPropertyConfig.hlsQuickStart = cloudConfig.getHlsQuickStart();

            playerPropertyConfig.httpKeepAlive = cloudConfig.getHttpKeepAlive();
            playerPropertyConfig.playbackRate = cloudConfig.getPlaybackRate();
            playerPropertyConfig.bufferingTimeLimit = cloudConfig.getBufferingTimeLimit();
            playerPropertyConfig.loadingTimeout = cloudConfig.getLoadingTimeout();
            playerPropertyConfig.bufferingTimeout = cloudConfig.getBufferingTimeout();
            // rtmpLowLatency takes the hlsQuickStart value, so the two fields always match.
            playerPropertyConfig.rtmpLowLatency = cloudConfig.getHlsQuickStart();
            playerPropertyConfig.reconnectTimeout = cloudConfig.getReconnectTimeout();
            playerPropertyConfig.mutePlay = cloudConfig.isMutePlay();
            playerPropertyConfig.flvProbeSize = cloudConfig.getFlvProbeSize();
            playerPropertyConfig.isHlsQuickSeek = cloudConfig.getHlsQuickSeek();
            playerPropertyConfig.downloadRate = cloudConfig.getDownloadRate();
            playerPropertyConfig.tsDownloadCntPrepared = cloudConfig.getTsDownloadCntPrepared();
            playerPropertyConfig.minCachedMilliSecondWhenSeeking = cloudConfig.getMinCachedMilliSecondWhenSeeking();
            playerPropertyConfig.hlsVodCacheEnabled = cloudConfig.getHlsVodCache();
            playerPropertyConfig.bufferDataPrepared = cloudConfig.getBufferDataPrepared();

            // Logger.logInfo writes nothing, so these log calls produce no output.
            Logger.logInfo("VIDEO_CONFIG", "Set Player Config == " + playerPropertyConfig.toString());
        }

        MGCDNConfig cdnConfig = config.getCDNConfig();
        if (cdnConfig != null) {
            // cdnDomain is overwritten only when the cloud config has headers, otherwise the CDN
            // config keeps its default.
            if (cloudConfig.getHeaders() != null) {
                cdnConfig.cdnDomain = cloudConfig.getHeaders();
            }
            Logger.logInfo("VIDEO_CONFIG", "Set CDN Config == " + cdnConfig.toString());
        }

        MGDolbyConfig dolbyConfig = config.getDolbyConfig();
        if (dolbyConfig != null) {
            // A getter result of -2 selects the fallback. For example, getOpenTimeout() returning
            // -2 gives mDolbyDapOnOff 1, and any other value is copied as is. mDolbyMainIndex
            // falls back to 0, the other three to 1.
            dolbyConfig.mDolbyDapOnOff = cloudConfig.getOpenTimeout() != -2 ? cloudConfig.getOpenTimeout() : 1;
            dolbyConfig.mDolbyDialogEnhancementGain = cloudConfig.getRetryLimit() != -2 ? cloudConfig.getRetryLimit() : 1;
            dolbyConfig.mDolbyEndPoint = cloudConfig.getSourceIndex() != -2 ? cloudConfig.getSourceIndex() : 1;
            dolbyConfig.mDolbyMainIndex = cloudConfig.getRetryInterval() != -2 ? cloudConfig.getRetryInterval() : 0;
            Logger.logInfo("VIDEO_CONFIG", "Set Dolby Config == " + dolbyConfig.toString());
        }

        // Cloud logo entries replace the defaults only when the caller supports logos and the
        // cloud list is non-null.
        if (isSupportLogo) {
            MGSequenceConfig logoConfig = config.getLogoConfig();
            if (logoConfig != null) {
                if (cloudConfig.getSeqInfoList() != null) {
                    logoConfig.logoInfos = cloudConfig.getSeqInfoList();
                }
                Logger.logInfo("VIDEO_CONFIG", "Set Logo Config == " + logoConfig.logoInfos.toString());
            }
        }


        return config;
    }


}
