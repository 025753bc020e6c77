/*
 * View contract for reloading, loading and empty states, and supplying its current
 * HdhSubPhoneInfoItem list, which may be null.
 */
package com.belvazo.hdh.listener

import com.belvazo.hdh.entity.HdhSubPhoneInfoItem

interface SubPhoneView {
    fun reload()

    fun showLoading()

    fun hideLoading()

    fun showEmpty()

    fun getSubItems(): List<HdhSubPhoneInfoItem>?
}
