/*
 * Builds Retrofit converters around one Gson instance, looking up a Gson adapter for each declared
 * type. Every request converter from this factory shares one counter, so each serialized request
 * body gets its own sequence number; response converters only get the adapter.
 */
package com.belvazo.hyhcore.net.gson

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import java.lang.reflect.Type

/**
 *Gson转换工厂
 */
class GsonConverterFactory constructor(private val gson: Gson) : Converter.Factory() {
    /**
     * One counter per factory instance, so numbers are unique only among requests converted
     * through this factory.
     */
    private val callSequence = CallSequence()

    override fun requestBodyConverter(type: Type?, parameterAnnotations: Array<Annotation>?, methodAnnotations: Array<Annotation>?, retrofit: Retrofit?): Converter<*, RequestBody>? {
        val adapter = this.gson.getAdapter(TypeToken.get(type))
        return GsonRequestBodyConverter(gson, adapter, callSequence)
    }

    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>?, retrofit: Retrofit?): Converter<ResponseBody, *>? {
        val adapter = this.gson.getAdapter(TypeToken.get(type))
        return GsonResponseBodyConverter(gson, adapter)
    }

    internal class CallSequence {
        @Volatile
        private var value = 0
        @Synchronized
        fun next(): Int {
            // Returns the current value and then increments it, so the first call yields 0 and the
            // next yields 1.
            return value++
        }
    }
}
