/*
 * Turns fixed pixel sizes into fractions of a panel's size: a width, a horizontal padding and a
 * vertical padding. The constructor fills a table keyed by a Quality name followed by "true" for a
 * full-screen (全面屏) display or "false" otherwise. computeScale looks up the entry for the given
 * quality and flag. It divides by the panel's measured width and height and rounds each result to
 * three decimals.
 */
package com.zendarel.video.mgsv_palyer_sdk.tools;

import android.view.View;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MGSVClothTools {

    /**
     * Each list holds width, horizontal padding and vertical padding in that order, and
     * computeScale accepts only lists of exactly three.
     */
    private Map<String, List<Integer>> presets;
    private static MGSVClothTools instance;


    public enum Quality{
        _480p,
        _540p,
        _720p,
        _1080p,
        _2k,
        _4k
    }

    private void putPreset(String key, int widthPixel, int paddingHorPixel, int paddingVerPixel){
        List<Integer> list = new ArrayList<>();
        list.add(widthPixel);
        list.add(paddingHorPixel);
        list.add(paddingVerPixel);

        this.presets.put(key, list);
    }


    /**
     * Lazily creates one shared instance. The constructor is also public, so separate tables can
     * exist.
     */
    public static MGSVClothTools getInstance() {
        if(instance == null){
            instance = new MGSVClothTools();
        }
        return instance;
    }


    public MGSVClothTools(){
        presets = new HashMap<>();
        //命名规则 +true/false，true全面屏，false非全面屏
        //非全面屏
        putPreset(Quality._480p.name()+false,  120, 15, 15);
        putPreset(Quality._540p.name()+false,  128, 20, 20);
        putPreset(Quality._720p.name()+false,  168, 30, 30);
        putPreset(Quality._1080p.name()+false, 264, 44, 44);
        putPreset(Quality._2k.name()+false,    350, 62, 62);
        putPreset(Quality._4k.name()+false,    463, 84, 84);


        //全面屏
        putPreset(Quality._480p.name()+true,  96, 20, 20);
        putPreset(Quality._540p.name()+true,  110, 22, 22);
        putPreset(Quality._720p.name()+true,  144, 24, 24);
        putPreset(Quality._1080p.name()+true, 218, 32, 32);
        putPreset(Quality._2k.name()+true,    288, 44, 44);
        putPreset(Quality._4k.name()+true,    436, 78, 78);
    }

    public QualityConfig computeScale(View paddingPanelLayout, Quality quality, boolean isFullScreen){

        if(paddingPanelLayout == null) return null;
        double screenWidth = paddingPanelLayout.getWidth();
        double screenHeight = paddingPanelLayout.getHeight();

        // A view that has not been laid out yet reports a width or height of 0, so the result is
        // null until layout.
        if(screenWidth <= 0 || screenHeight <=0 || quality == null){
            return null;
        }

        QualityConfig qualityConfig = new QualityConfig();
        // Key example: Quality._720p with false gives "_720pfalse", and a quality with no entry
        // returns null.
        List<Integer> list = presets.get(quality.name() + String.valueOf(isFullScreen));
        if(list != null && list.size() == 3){
            // Example: _720p, not full screen, on a 1280×720 panel. Width 168/1280 = 0.13125
            // rounds half up to 0.131, horizontal padding 30/1280 = 0.0234375 to 0.023, and
            // vertical padding 30/720 = 0.0416… to 0.042.
            double scale = new BigDecimal(list.get(0)/screenWidth).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            double scaleRight = new BigDecimal(list.get(1)/screenWidth).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();
            double scaleTop = new BigDecimal(list.get(2)/screenHeight).setScale(3, BigDecimal.ROUND_HALF_UP).doubleValue();

            qualityConfig.setScale(scale);
            qualityConfig.setScaleRight(scaleRight);
            qualityConfig.setScaleTop(scaleTop);
            return qualityConfig;
        }
        return null;
    }




    /**
     * Holds three fractions: width over panel width, horizontal padding over panel width, and
     * vertical padding over panel height.
     */
    public static class QualityConfig{
        private double scale;
        private double scaleRight;
        private double scaleTop;

        public double getScale() {
            return scale;
        }

        public double getScaleRight() {
            return scaleRight;
        }

        public double getScaleTop() {
            return scaleTop;
        }

        public void setScale(double scale) {
            this.scale = scale;
        }

        public void setScaleRight(double scaleRight) {
            this.scaleRight = scaleRight;
        }

        public void setScaleTop(double scaleTop) {
            this.scaleTop = scaleTop;
        }


        @Override
        public String toString() {
            return "scale=" + scale +
                    " scale_right=" + scaleRight +
                    " scale_top=" + scaleTop;
        }
    }

}
