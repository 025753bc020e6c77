/*
 * Answers three questions about the running app. It finds which activity is not paused, through
 * reflection on framework internals; it checks whether the app's process is in the foreground
 * according to ActivityManager; and it checks whether a view lies inside the screen area minus a
 * margin. The visibility check combines getViewRect and getScreenRect, both of which use screen
 * pixel coordinates.
 */
package com.zendarel.adutil;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ViewUtils {
    /**
     * Reflection failures are thrown to the caller. Null comes back when every recorded activity
     * is paused or none is recorded.
     */
    public static Activity getCurrentActivity()  throws ClassNotFoundException, NoSuchMethodException, IllegalAccessException, InvocationTargetException, NoSuchFieldException {
        Class activityThreadClass = Class.forName("android.app.ActivityThread");
        Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
        Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
        activitiesField.setAccessible(true);
        HashMap activities = (HashMap) activitiesField.get(activityThread);
        // HashMap order is unspecified, so when several records are unpaused, any one of them may
        // be returned.
        for (Object activityRecord : activities.values()) {
            Class activityRecordClass = activityRecord.getClass();
            Field pausedField = activityRecordClass.getDeclaredField("paused");
            pausedField.setAccessible(true);
            if (!pausedField.getBoolean(activityRecord)) {
                Field activityField = activityRecordClass.getDeclaredField("activity");
                activityField.setAccessible(true);
                return (Activity) activityField.get(activityRecord);
            }
        }
        return null;
    }
    public static boolean isAppInBackground(Context context) {
        String pkg = context.getPackageName();
        ActivityManager am =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List procList = am.getRunningAppProcesses();
        if (procList == null)     // procList 为空时，认为app在后台
        {
            return true;
        }

        Iterator i = procList.iterator();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo procInfo =
                    (ActivityManager.RunningAppProcessInfo) i.next();

            // Only a process named exactly like the package counts, and no match means background.
            // Any importance other than IMPORTANCE_FOREGROUND also counts as background.
            if (procInfo.processName.equals(pkg)) {
                if (procInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return false;
                }
                return true;
            }
        }

        return true;
    }

    public static boolean isViewVisible(Context context,View view){
        Rect screenRect = getScreenRect(context);
        Rect viewRect = getViewRect(view);
        // Only the top and bottom of the screen are shrunk. Example: a 200-pixel-tall view on a
        // 1080x1920 screen gives an offset of 60 and a test area from y 60 to 1860. The view
        // counts as visible if any part overlaps that area, so a top of 1800 passes and a top of
        // 1870 does not.
        int offset = (int)((viewRect.bottom-viewRect.top) * 0.3);
        screenRect = new Rect(screenRect.left,screenRect.top+offset,screenRect.right,screenRect.bottom-offset);
        Log.i("NativeData",viewRect+"---"+screenRect);
        boolean intersects = Rect.intersects(screenRect, viewRect);
        boolean contains = screenRect.contains(viewRect);

        return intersects || contains;
    }

    public static Rect getViewRect(View view) {
        int[] position = new int[2];
        // getLocationOnScreen fills in x, then y, of the view's top-left corner.
        view.getLocationOnScreen(position);
        return new Rect(position[0], position[1], position[0] + view.getWidth(),position[1] + view.getHeight());
    }

    public static Rect getScreenRect(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // Takes the width and height of the default display from the deprecated Display getters.
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        return new Rect(0, 0, screenWidth, screenHeight);
    }
}
