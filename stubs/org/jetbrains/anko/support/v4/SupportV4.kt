// Stand-in for Anko's support-library members (org.jetbrains.anko.support.v4), which no registry
// serves: a fragment's UI block and the NestedScrollView builder, on androidx.
@file:JvmName("SupportV4Kt")

package org.jetbrains.anko.support.v4

import android.view.ViewManager
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import org.jetbrains.anko.AnkoContext
import org.jetbrains.anko.custom.ankoView

/** Builds a view tree in the fragment's activity context; the block's root becomes `view`. */
inline fun Fragment.UI(init: AnkoContext<Fragment>.() -> Unit): AnkoContext<Fragment> =
        AnkoContext.create(requireActivity(), this).apply(init)

inline fun ViewManager.nestedScrollView(init: NestedScrollView.() -> Unit = {}): NestedScrollView =
        ankoView({ NestedScrollView(it) }, 0, init)
