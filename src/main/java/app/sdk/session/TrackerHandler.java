/*
 * Handler that, for every message it receives, calls SessionManager.doHeartbeat with the session
 * manager given at construction.
 */
package app.sdk.session;

import android.os.Handler;
import android.os.Message;

final class TrackerHandler extends Handler
{
    final SessionManager tracker;

    TrackerHandler(SessionManager sessiontracker)
    {
        tracker = sessiontracker;
    }

    @Override
    public final void handleMessage(Message message)
    {
        super.handleMessage(message);
        SessionManager.doHeartbeat(tracker);
    }
}
