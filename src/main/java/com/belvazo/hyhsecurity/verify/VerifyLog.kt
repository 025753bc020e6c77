package com.belvazo.hyhsecurity.verify

import com.belvazo.hyhlibrary.util.Logger

/**
 * Logs the built message at info level, tagged with the caller's class name.
 */
internal inline fun Any.logI(message: () -> String) = Logger.i(javaClass.simpleName, message())
