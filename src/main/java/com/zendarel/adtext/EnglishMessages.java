/*
 * Holds the English counterparts of the Chinese messages and labels. Each index must keep the same
 * meaning in both arrays, because ErrorMessages indexes whichever array it picks with the same
 * code.
 */
package com.zendarel.adtext;

public class EnglishMessages {
    public static String [] messages = new String[]{"succes","network error", "server error",
            "invalid ad request", "no fill","invalid ad unit id","permission error",
            "unknown error","request over limit","invalid appid","ad page load timeout","ad page load error","invalid browser","exposured success","exposured failed"};

    public static  String [] labels = new String[]{"Error code", "Unexpected error"};
}
