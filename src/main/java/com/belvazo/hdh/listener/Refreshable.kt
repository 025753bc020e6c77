/*
 * Callback contract for anything that can be asked to reload its content.
 */
package com.belvazo.hdh.listener

interface Refreshable {
    fun onRefresh()
}
