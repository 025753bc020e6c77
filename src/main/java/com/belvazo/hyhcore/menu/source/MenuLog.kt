package com.belvazo.hyhcore.menu.source

import android.util.Log

/**
 * Logs a warning for the menu sources; the message is only built when warnings are logged.
 */
internal inline fun warn(message: () -> Any?) {
    if (Log.isLoggable("MenuSource", Log.WARN)) {
        Log.w("MenuSource", message().toString())
    }
}
