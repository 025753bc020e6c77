/*
 * Abstract client configuration: base URL, a PayloadCodec and a URL resolver function.
 */
package app.http.client

import app.http.codec.PayloadCodec
import java.net.URL

abstract class AppConfig(val baseUrl: String) {
    abstract fun getCodec(): PayloadCodec

    abstract fun getUrlResolver(): (URL, String) -> Map<String, String>
}
