/*
 * Shares one default-configured Gson instance, created on first access to the object.
 */
package com.belvazo.hyhcore.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object GsonHolder {

    val gson: Gson = GsonBuilder().create()
}
