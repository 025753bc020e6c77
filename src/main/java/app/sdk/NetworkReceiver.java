/*
 * Reacts to connectivity broadcasts registered by Analytics.init. It compares the upload manager's
 * current network type name with Analytics.networkType and, when they differ, stores the new name
 * and asks SessionManager to update the session with the reason "Network Changed". Broadcasts
 * arriving while uploadManager is null are ignored.
 */
package app.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import analytics.buffer.FileLogger;
import app.sdk.session.SessionManager;

public class NetworkReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (intent.getAction().equals(
				ConnectivityManager.CONNECTIVITY_ACTION)) {
			// Null until init finishes, so early broadcasts are skipped.
			if (Analytics.uploadManager != null) {
				String currentNetworkTypeName = Analytics.uploadManager
						.getNetworkTypeName();
				if (!currentNetworkTypeName.equals(Analytics.networkType)) {
					FileLogger.logInfo("----networkChanged----from networktype---->"+Analytics.networkType+"----to networktype---->"+currentNetworkTypeName);
					// Stored before the session update so the next broadcast compares against the
					// new type.
					Analytics.networkType = currentNetworkTypeName;
					SessionManager.getInstance().updateSession(
							"Network Changed");
				}else {
					FileLogger.logInfo("----networkNoChanged----networktype---->"+currentNetworkTypeName);
				}
			}
		}
	}

}
