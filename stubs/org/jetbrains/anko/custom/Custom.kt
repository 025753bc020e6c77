// Stand-in for Anko's custom-view builder (org.jetbrains.anko.custom), which no registry serves.
@file:JvmName("CustomKt")

package org.jetbrains.anko.custom

import android.view.View
import android.view.ViewManager
import org.jetbrains.anko.AnkoInternals

/** Builds a view with factory (in a themed context when theme != 0), runs init, adds it to this. */
inline fun <T : View> ViewManager.ankoView(factory: (ctx: android.content.Context) -> T, theme: Int, init: T.() -> Unit): T {
    val ctx = AnkoInternals.wrapContextIfNeeded(AnkoInternals.getContext(this), theme)
    val view = factory(ctx)
    view.init()
    AnkoInternals.addView(this, view)
    return view
}
