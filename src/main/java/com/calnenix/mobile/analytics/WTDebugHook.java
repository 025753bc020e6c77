package com.calnenix.mobile.analytics;

import java.util.Observable;

/**
 * Observable singleton that passes SDK debug events to registered observers only while the DEBUG
 * setting is true.
 */
public class WTDebugHook extends Observable
{
    // Public enum for the event type.
    public enum WTDebugEventType
    {
        APPEND_SESSION_INFO,
        INITIALIZE,
        INITIATE_EVENT_SEND,
        LOAD_CONFIG,
        PROCESS_EVENT,
        REFERRER_CHECK,
        SET_CONFIG_SETTING,
        SET_RCS_METADATA,
        SET_SESSION_INFO,
        GET_CONFIG_VALUE,
        HTTP_POST,
        TOGGLE_EVENT_SEND
    }

    // Inner class that extends object.
    // The purpose of this class is to encapsulate data about each event.
    public static class DebugEvent
    {
        /**
         * Only the payload is kept; observers receive it wrapped in this DebugEvent.
         */
        private final Object payload;

        // Constructor for the DebugEvent.
        public DebugEvent(WTDebugEventType eventType, Object payload)
        {
            // The payload object on the event object.
            this.payload = payload;
        }
    }

    // Gets the singleton instance of the debug hook.
    // Using the Initialization-on-demand holder idiom.
    public static WTDebugHook getInstance()
    {
        return DebugHookHolder.instance;
    }

    // The private holder for the singleton instance of the debug hook.
    private static class DebugHookHolder
    {
        /**
         * Created on the first getInstance call; class initialization guarantees a single instance
         * across threads.
         */
        private static final WTDebugHook instance = new WTDebugHook();
    }

    // Used internally (ie inside the SDK) to notify observers of debug events.  Encapsulates
    // the checking of whether debugging is enabled or not to reduce code clutter in the SDK.
    public void notifyEvent (WTDebugEventType eventType, Object payload)
    {
        // Determine if debugging is enabled.
        if ((Boolean)WTCoreConfigSetting.DEBUG.getValue() == true)
        {
            // Set the class as having changed.
            this.setChanged();

            // Store the event type and payload in an object.
            DebugEvent event = new DebugEvent(eventType, payload);

            // Notify the observers directly.
            this.notifyObservers(event);

            // Clear the changed state so as to not impact subsequent operations.
            this.clearChanged();
        }
    }
}
