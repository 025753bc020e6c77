/*
 * Declares a callback that receives one text message through onMessage.
 */
package app.http.codec

interface MessageCallback {
    fun onMessage(msg: String)
}
