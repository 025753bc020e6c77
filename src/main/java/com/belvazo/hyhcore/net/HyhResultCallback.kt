/*
 * Parses each delivered message as a HyhResult and throws ApiError carrying it when isSuccessful
 * returns false; successful results pass silently.
 */
package com.belvazo.hyhcore.net

import app.http.codec.MessageCallback
import com.google.gson.Gson
import com.belvazo.hyhcore.entity.HyhResult

class HyhResultCallback(private val gson: Gson) : MessageCallback {
    override fun onMessage(source: String) {
        val hyhResult = gson.fromJson(source, HyhResult::class.java)
        if (!hyhResult.isSuccessful())
            throw ApiError(hyhResult)
    }
}
