/*
 * Supplies a property delegate that looks up a Fragment's view by id on every read rather than
 * caching it.
 */
package com.belvazo.hyhcommon.utils

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <T : View> Fragment.viewId(id: Int): ReadOnlyProperty<Fragment, T> {
    return object : ReadOnlyProperty<Fragment, T> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            // Throws when the fragment has no view yet or holds no view with this id.
            @Suppress("UNCHECKED_CAST")
            return thisRef.view?.findViewById<View>(id) as? T
                ?: throw IllegalStateException("The property must be used after onCreateView.")
        }
    }
}
