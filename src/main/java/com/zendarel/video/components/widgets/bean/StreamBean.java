/*
 * Describes one stream variant by codec name, width, height, frame rate, bitrate and a DRM flag.
 * The numbers default to 0 and the flag to false. There are no range checks, so a negative width
 * or a zero fps is stored as given.
 */
package com.zendarel.video.components.widgets.bean;

public class StreamBean {


    private String codec;
    private int width;
    private int height;
    private int fps;
    private int bitrate;
    private boolean drm;



    public int getBitrate() {
        return bitrate;
    }

    public int getHeight() {
        return height;
    }

    public String getCodec() {
        return codec;
    }

    public int getFps() {
        return fps;
    }

    public int getWidth() {
        return width;
    }

    public boolean getDrm() {
        return drm;
    }

    public void setBitrate(int bitrate) { this.bitrate= bitrate; }
    public void setHeight(int height) { this.height= height; }
    public void setDrm(boolean drm) { this.drm= drm; }
    public void setCodec(String codec) { this.codec= codec; }
    public void setFps(int fps) { this.fps= fps; }
    public void setWidth(int width) { this.width= width; }
}
