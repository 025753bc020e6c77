/*
 * Converts a PageAction into the payload each share channel expects: Bundles for QQ chats and
 * Qzone, an SMS compose intent, a Weibo message and WeChat requests for chats and Moments.
 * Thumbnails are fetched through RxJava on the io scheduler, but blockingGet makes the calling
 * thread wait for the download. A failed download or decode is caught, and the share then goes out
 * without an image. The WeChat mappers pass the bytes through toThumbBytes so that large images
 * are shrunk first.
 */
package com.belvazo.hyhweb.share

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import com.belvazo.hyhcommon.R
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.utils.CommonUtils
import com.sina.weibo.sdk.api.WebpageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.utils.Utility
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream

fun PageAction.toQQConversationBundle(context: Context): Bundle = Bundle().apply {
    putInt("req_type", 1)     //分享的类型
    putString("title", this@toQQConversationBundle.title)           //分享的标题
    putString("summary", this@toQQConversationBundle.content)    //分享的消息摘要
    putString("targetUrl", this@toQQConversationBundle.url)                             //这条分享消息被好友点击后的跳转URL
    putString("imageUrl", this@toQQConversationBundle.imageUrl)                     //分享的图片URL
    putString("appName", context.resources.getString(R.string.app_name))                          //应用名称

}

fun PageAction.toQzoneBundle(): Bundle = Bundle().apply {
    putInt("req_type", 1)
    putString("title", this@toQzoneBundle.title)           //分享的标题
    putString("summary", this@toQzoneBundle.content)    //分享的消息摘要
    putString("targetUrl", this@toQzoneBundle.url)                             //这条分享消息被好友点击后的跳转URL
    // Qzone takes a list of image URLs, so the single URL is wrapped; a null imageUrl still yields
    // a one-element list holding null.
    putStringArrayList("imageUrl", arrayListOf(this@toQzoneBundle.imageUrl))
}

/**
 * The "smsto:" URI has no number, so the SMS app opens with the body filled in and the recipient
 * left empty.
 */
fun PageAction.toSmsIntent(): Intent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")).addCategory(Intent.CATEGORY_DEFAULT).putExtra("sms_body", "我刚在星享汇参加了${title}活动，快来参加：$url 精彩活动，更多流量，尽在星享汇")

fun PageAction.toWeiboMessage(): WeiboMultiMessage {
    val webpageObject = WebpageObject().apply {
        // generateGUID gives each built message a fresh identify value.
        identify = Utility.generateGUID()
        title = this@toWeiboMessage.title
        description = this@toWeiboMessage.content
        actionUrl = this@toWeiboMessage.url
        defaultText = content
    }
    val imageUrl = this.imageUrl
    if (imageUrl != null) {
        // Fetches the image before the message is built; a failure here leaves the share without a
        // thumbnail.
        val bitmap: Bitmap? = try {
            Single.just(imageUrl).subscribeOn(Schedulers.io()).map(ToBitmap).blockingGet()
        } catch (e: Exception) {
            null
        }
        if (bitmap != null) {
            webpageObject.setThumbImage(bitmap)
            bitmap.recycle()
        }
    }
    val message = WeiboMultiMessage().apply { mediaObject = webpageObject }
    return message
}

fun PageAction.toWxConversation(): SendMessageToWX.Req {
    val webPage = WXWebpageObject().apply {
        webpageUrl = this@toWxConversation.url
    }
    val msg = WXMediaMessage(webPage).apply {
        title = this@toWxConversation.title
        description = this@toWxConversation.content
        thumbData = try {
            this@toWxConversation.imageUrl?.let { Single.just(it).subscribeOn(Schedulers.io()).map(ThumbBytesForConversation).blockingGet() }
        } catch (e: Exception) {
            null
        }
    }
    val req = SendMessageToWX.Req().apply {
        // The millisecond timestamp makes the transaction string different for each request, so a
        // WeChat response can be matched to its request.
        transaction = "webpage${System.currentTimeMillis()}"
        message = msg
        scene = SendMessageToWX.Req.WXSceneSession
    }

    return req
}

fun PageAction.toWxMoment(): SendMessageToWX.Req {
    val webPage = WXWebpageObject().apply {
        webpageUrl = this@toWxMoment.url
    }
    val msg = WXMediaMessage(webPage).apply {
        title = this@toWxMoment.title
        description = this@toWxMoment.content
        thumbData = try {
            this@toWxMoment.imageUrl?.let { Single.just(it).subscribeOn(Schedulers.io()).map(ThumbBytesForMoment).blockingGet() }
        } catch (e: Exception) {
            null
        }
    }
    val req = SendMessageToWX.Req().apply {
        transaction = "webpage${System.currentTimeMillis()}"
        message = msg
        // This scene value posts to Moments, where toWxConversation uses WXSceneSession; the two
        // builders are otherwise the same.
        scene = SendMessageToWX.Req.WXSceneTimeline
    }

    return req
}

private object ToBitmap : Function<String, Bitmap> {
    /**
     * Downloads the image bytes with CommonUtils.fetchHtmlBytes and decodes them into a Bitmap
     * while running on the io scheduler.
     */
    override fun apply(it: String): Bitmap = BitmapFactory.decodeByteArray(CommonUtils.fetchHtmlBytes(it), 0,CommonUtils.fetchHtmlBytes(it).size)
}

/**
 * ThumbBytesForConversation and ThumbBytesForMoment run the same download-and-shrink path and
 * differ only in which WeChat builder uses them.
 */
private object ThumbBytesForConversation : Function<String, ByteArray> {
    override fun apply(it: String): ByteArray = toThumbBytes(CommonUtils.fetchHtmlBytes(it))

}

private object ThumbBytesForMoment : Function<String, ByteArray> {
    override fun apply(it: String): ByteArray = toThumbBytes(CommonUtils.fetchHtmlBytes(it))

}

private const val THUMB_SIZE = 150

/**
 * An image over WeChat's thumbnail limit is scaled to THUMB_SIZE pixels on its longer side and
 * sent as JPEG; a smaller one goes as it is.
 */
private fun toThumbBytes(bytes: ByteArray): ByteArray {
    // Bytes at or under the SDK limit are returned unchanged and never decoded.
    if (bytes.size <= WXMediaMessage.THUMB_LENGTH_LIMIT) return bytes
    // If the bytes do not decode, the following width access throws; the mapper's try catches this
    // and the share has no thumbnail.
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    // Example: a 600×300 image gives a scale of 150/600 = 0.25, so the thumbnail is 150×75.
    val scale = THUMB_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height)
    val thumb = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
    return ByteArrayOutputStream().also { thumb.compress(Bitmap.CompressFormat.JPEG, 85, it) }.toByteArray()
}
