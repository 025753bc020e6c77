/*
 * Stand-in for Anko (org.jetbrains.anko), which no registry serves any more: the members that the
 * core layer calls. The common part owns the rest of the Anko stand-in.
 */
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

/** Runs f on the main thread: at once when called there, else posted to the main looper. */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.getMainLooper() == Looper.myLooper()) f() else Handler(Looper.getMainLooper()).post { f() }
}
