package cn.valrerex.xlncz.javadish.MGLogUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Time texts for MGLog (log file names and line stamps) and the player (seek offsets).
 */
public class DataUtil {

    /** Local time as yyyy-MM-dd-HH-mm-ss, safe in a file name. */
    public static String getCurrentDateAndTime() {
        return new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date());
    }

    /** A count of seconds as HH:mm:ss, e.g. 3725 gives "01:02:05". */
    public static String stringForTime(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
