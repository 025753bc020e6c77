/*
 * Callback through which a chosen address string is handed to its listener.
 */
package com.belvazo.hdh.listener

interface AddressListener {
    fun onAddressSelected(address: String)
}
