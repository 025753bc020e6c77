/*
 * Declares what a home fragment's host supplies: a message-icon click handler and an item adapter
 * factory.
 */
package com.belvazo.hyhhome.fragment

import android.view.View
import com.belvazo.hyhhome.entity.base.BaseHomeItem
import com.belvazo.librv.AdapterFactory

interface HomeFragmentHelper {

    fun onMessageIconClicked(view: View)

    val adapter: AdapterFactory<BaseHomeItem>
}
