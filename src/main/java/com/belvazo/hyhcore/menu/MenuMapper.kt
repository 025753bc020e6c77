/*
 * Contract for turning a Menu into any result type T, given an Android Context.
 */
package com.belvazo.hyhcore.menu

import android.content.Context
import com.belvazo.hyhcore.menu.model.Menu

interface MenuMapper<out T> {

    fun convert(context: Context, menu: Menu): T

}
