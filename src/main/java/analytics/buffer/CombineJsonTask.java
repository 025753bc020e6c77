/*
 * Routes one collected analytics payload into a ReportBuffer. The task holds the buffer and the
 * payload, and run compares the payload's runtime type against twelve domain classes, then hands
 * it to the matching buffer method. Because it is a Runnable, the write happens on whichever
 * thread executes it.
 */
package analytics.buffer;

import com.valrerex.analitics.domain.AnalyticsPayload;
import com.valrerex.analitics.domain.BufferSessionData;
import com.valrerex.analitics.domain.ClickEventData;
import com.valrerex.analitics.domain.ClientDate;
import com.valrerex.analitics.domain.DeviceData;
import com.valrerex.analitics.domain.ExceptionData;
import com.valrerex.analitics.domain.MapData;
import com.valrerex.analitics.domain.SDKSessionInfo;
import com.valrerex.analitics.domain.SessionEndBean;
import com.valrerex.analitics.domain.SessionStartBean;
import com.valrerex.analitics.domain.TimeStayData;
import com.valrerex.analitics.domain.UserInfo2;
import com.valrerex.analitics.domain.WifiConnectionData;

final class CombineJsonTask implements Runnable {
    final ReportBuffer store;
    final AnalyticsPayload event;

    CombineJsonTask(ReportBuffer store, AnalyticsPayload event) {
        this.store = store;
        this.event = event;
    }

    @Override
    public final void run() {
        FileLogger.logInfo("combineJson：run");
        // The instanceof checks run in this order and stop at the first match, so a payload that
        // is an instance of several listed types reaches only the earliest branch. A null payload,
        // or one matching none of the types, is dropped after the log line. Each cast sits behind
        // its own check, so no branch can throw ClassCastException.
        if (this.event instanceof TimeStayData) {
            this.store.addSessionEnd((TimeStayData) this.event);
        } else if (this.event instanceof ClickEventData) {
            this.store.addTrack((ClickEventData) this.event);
        } else if (this.event instanceof WifiConnectionData) {
            this.store.addWifiInfo((WifiConnectionData) this.event);
        } else if (this.event instanceof ExceptionData) {
            this.store.addException((ExceptionData) this.event);
        } else if (this.event instanceof DeviceData) {
            this.store.addDeviceInfo((DeviceData) this.event);
        } else if (this.event instanceof MapData) {
            this.store.addCustomInfo((MapData) this.event);
        } else if (this.event instanceof ClientDate) {
            this.store.addClientInfo((ClientDate) this.event);
        } else if (this.event instanceof UserInfo2) {
            this.store.saveUserInfo((UserInfo2) this.event);
        } else if (this.event instanceof SDKSessionInfo) {
            this.store.addSdkSessionField((SDKSessionInfo) this.event);
        } else if (this.event instanceof BufferSessionData) {
            this.store.addAppSessionInfo((BufferSessionData) this.event);
        } else if (this.event instanceof SessionStartBean) {
            this.store.addSessionStart((SessionStartBean) this.event);
        } else if (this.event instanceof SessionEndBean) {
            this.store.addSessionEndBean((SessionEndBean) this.event);
        }
    }
}
