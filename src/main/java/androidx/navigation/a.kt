/*
 * Adds an Activity shortcut that finds the NavController for a view id by delegating to
 * Navigation.
 */
@file:JvmName("a")

package androidx.navigation

import android.app.Activity
import androidx.annotation.IdRes

fun Activity.findNavController(@IdRes viewId: Int): NavController {
    return Navigation.findNavController(this, viewId)
}
