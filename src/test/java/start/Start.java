package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): Robolectric is the host. Starts the stand-in server, then the launcher
 * activity that the manifest names with its MAIN/LAUNCHER intent (or, with -Dstart.uri=hyh://…,
 * the activity that takes that link), follows each activity that one starts, and prints every
 * screen reached with the texts it shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    private static final int MAX_SCREENS = 10;
    private static final long WAIT_MS = 30_000;

    @Test
    public void start() throws Exception {
        StandInServer server = StandInServer.start();
        System.out.println("stand-in server: " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        String uri = System.getProperty("start.uri", "");
        Intent intent = uri.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(app.getPackageName());
        // The user grants what the app asks for at its first start.
        String[] permissions = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
        if (permissions != null) {
            shadowOf(app).grantPermissions(permissions);
        }
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            if (target == null) {
                System.out.println("No activity in the manifest takes " + intent);
                return;
            }
            Class<? extends Activity> type = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
            intent.setClassName(app, type.getName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            // The screen's own timers run on the main looper; its background work (database,
            // server) on other threads: wait for the next screen up to WAIT_MS of real time.
            intent = null;
            for (long end = System.currentTimeMillis() + WAIT_MS; intent == null && System.currentTimeMillis() < end; ) {
                ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
                intent = nextStarted(app, activity);
                if (intent == null) {
                    Thread.sleep(50);
                }
            }
            System.out.println("== screen " + screen + ": " + type.getName());
            print(activity.getWindow().getDecorView());
        }
    }

    private static Intent nextStarted(Application app, Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next != null ? next : shadowOf(app).getNextStartedActivity();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
