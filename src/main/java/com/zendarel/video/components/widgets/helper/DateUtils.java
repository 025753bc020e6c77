package com.zendarel.video.components.widgets.helper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of the match strip. */
public class DateUtils {

    /** The date in text of the given pattern, or null when it does not parse. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
