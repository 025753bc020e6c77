/*
 * Holds one shared Context in a static DeviceInfo field; setContext stores its argument's
 * application context.
 */
package app.sdk.session;

import android.content.Context;

import com.valrerex.analitics.common.DeviceInfo;

public class AppContext {

	public static Context getContext() {
		return DeviceInfo.appContext;
	}

	public static void setContext(Context context) {
		DeviceInfo.appContext = context.getApplicationContext();
	}
}
