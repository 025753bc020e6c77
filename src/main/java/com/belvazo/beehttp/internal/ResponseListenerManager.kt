/*
 * Maps a CALLMSGID value to the MessageCallback that ResponseBodyInterceptor calls with a matching
 * response body; putting the same id again replaces the earlier callback.
 */
package com.belvazo.beehttp.internal

import app.http.codec.MessageCallback

class ResponseListenerManager {

    private val listeners = mutableMapOf<String, MessageCallback>()

    fun getListener(callMsgId: String): MessageCallback? {
        return listeners[callMsgId]
    }

    fun putListener(callMsgId: String, listener: MessageCallback) {
        listeners[callMsgId] = listener
    }
}
