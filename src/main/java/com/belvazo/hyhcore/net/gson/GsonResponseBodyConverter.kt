/*
 * Parses the response body from its character stream with the Gson adapter, and closes the body
 * afterwards even when parsing throws.
 */
package com.belvazo.hyhcore.net.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * response body 适配器，
 * 定制化
 */
class GsonResponseBodyConverter<T> constructor(private val gson: Gson, private val adapter: TypeAdapter<T>) : Converter<ResponseBody, T> {

    override fun convert(value: ResponseBody): T {
        return value.use {
            val jsonReader = gson.newJsonReader(it.charStream())
            adapter.read(jsonReader)
        }
    }
}
