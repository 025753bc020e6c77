package com.belvazo.hyhsecurity.gesture

import com.belvazo.hyhlibrary.util.Logger

/**
 * Logs this text at info level under the gesture tag.
 */
internal fun String.logi() = Logger.i("Gesture", this)
