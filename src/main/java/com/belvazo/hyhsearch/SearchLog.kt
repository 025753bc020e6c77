package com.belvazo.hyhsearch

import com.belvazo.hyhlibrary.util.Logger

// The search module's log lines, through the app's one Logger.

internal fun String.logVerbose(tag: String) = Logger.v(tag, this)

internal fun String.logError(tag: String) = Logger.e(tag, this)

internal inline fun Any.logd(message: () -> String) = Logger.d(javaClass.simpleName, message())
