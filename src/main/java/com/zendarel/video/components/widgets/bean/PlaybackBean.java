/*
 * Gathers the inputs for playing one stream: source and stream addresses, a watermark string and
 * ten Object-typed settings (protocol, format, bitrate, definition, cdn, decoder, drm, headers,
 * sign, token). Only the three string values have getters. The Object fields take whatever a
 * caller passes, with no type check or conversion, so a bitrate may arrive as a number or as text
 * and is kept in that form.
 */
package com.zendarel.video.components.widgets.bean;

public class PlaybackBean {

    private String sourceUrl;
    private String streamUrl;
    /**
     * Typed as Object, so any representation is stored; casting a read value to the wrong type
     * throws ClassCastException.
     */
    private Object protocol;
    private Object format;
    private String watermark;
    private Object bitrate;
    private Object definition;
    private Object cdn;
    private Object decoder;
    private Object drm;
    private Object headers;
    private Object sign;
    private Object token;

    /**
     * Each setter is a plain assignment: null is accepted and a later call overwrites the earlier
     * value.
     */
    public void setWatermark(String watermark) { this.watermark= watermark; }
    public void setDefinition(Object definition) { this.definition= definition; }
    public void setStreamUrl(String streamUrl) { this.streamUrl= streamUrl; }
    public String getSourceUrl() {
        return sourceUrl;
    }

    public String getWatermark() {
        return watermark;
    }

    public String getStreamUrl() {
        return streamUrl;
    }
    public void setHeaders(Object headers) { this.headers= headers; }
    public void setToken(Object token) { this.token= token; }
    public void setBitrate(Object bitrate) { this.bitrate= bitrate; }
    public void setProtocol(Object protocol) { this.protocol= protocol; }
    public void setFormat(Object format) { this.format= format; }
    public void setDrm(Object drm) { this.drm= drm; }
    public void setSign(Object sign) { this.sign= sign; }
    public void setSourceUrl(String sourceUrl) { this.sourceUrl= sourceUrl; }
    public void setCdn(Object cdn) { this.cdn= cdn; }
    public void setDecoder(Object decoder) { this.decoder= decoder; }

    // Accepted but not stored.
    public void setContentId(String contentId) {}

    public void setDuration(int duration) {}

    public void setWidth(int width) {}

    public void setCodec(String codec) {}

    public void setAudioUrl(String audioUrl) {}

    public void setSubtitleUrl(String subtitleUrl) {}

    public void setCoverUrl(String coverUrl) {}

    public void setRateType(String rateType) {}

    public void setMediaType(String mediaType) {}

    public void setSessionId(String sessionId) {}

    public void setExpireTime(String expireTime) {}

    public void setUserId(String userId) {}

    public void setHeight(int height) {}

    public void setPlayType(String playType) {}

    public void setVersion(String version) {}
}
