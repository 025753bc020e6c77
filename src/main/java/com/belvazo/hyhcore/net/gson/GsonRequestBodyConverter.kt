/*
 * Turns a request object into a JSON tree, stamps it with CALLSEQUENCE from the shared counter and
 * with CALLVERSION 1, and writes it as a UTF-8 JSON request body.
 */
package com.belvazo.hyhcore.net.gson

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Converter
import java.io.IOException
import java.io.OutputStreamWriter
import java.nio.charset.Charset

/**
 * 重载JSON请求体转换器；
 * 添加统一的通用参数：CALLSEQUENCE,CALLVERSION；
 */
class GsonRequestBodyConverter<T> internal constructor(private val gson: Gson, private val adapter: TypeAdapter<T>, private val sequence: GsonConverterFactory.CallSequence) : Converter<T, RequestBody> {

    @Throws(IOException::class)
    override fun convert(value: T): RequestBody {
        val tree = adapter.toJsonTree(value)
        // asJsonObject throws unless the value serializes to a JSON object, so request types that
        // become arrays or primitives fail here.
        val jsonObject = tree.asJsonObject
        // Any CALLSEQUENCE set on the request object is dropped, so the value sent always comes
        // from the counter.
        if (jsonObject.has("CALLSEQUENCE")) {
            jsonObject.remove("CALLSEQUENCE")
        }
        jsonObject.addProperty("CALLSEQUENCE", sequence.next())
        jsonObject.addProperty("CALLVERSION", 1)
        val buffer = Buffer()
        val writer = OutputStreamWriter(buffer.outputStream(), UTF_8)
        writer.use {
            val jsonWriter = gson.newJsonWriter(it)
            gson.toJson(jsonObject, jsonWriter)
        }
        return RequestBody.create(MEDIA_TYPE, buffer.readByteString())
    }

    companion object {
        private val MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8")
        private val UTF_8 = Charset.forName("UTF-8")
    }
}
