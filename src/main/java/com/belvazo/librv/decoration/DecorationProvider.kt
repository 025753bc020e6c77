/*
 * Lets an item layout helper supply an optional decorator for its view type.
 */
package com.belvazo.librv.decoration

import com.belvazo.librv.AdapterFactory

interface DecorationProvider {

    fun getDecorator(): AdapterFactory.ItemDecorator?

}
