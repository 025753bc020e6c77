/*
 * Gson deserializer that turns {"action": ..., "params": {...}} into a HyhAction, picking the
 * params class from the action string. The action field is required; params are attached only when
 * present, when the action has a registered class, and when Gson yields a non-null object.
 * Otherwise the result carries just the action name.
 */
package com.belvazo.hyhcommon.action

import androidx.collection.ArrayMap
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.belvazo.hyhcommon.action.base.BaseParam
import com.belvazo.hyhcommon.action.params.BannerDialogParam
import com.belvazo.hyhcommon.action.params.DismissDialogParam
import com.belvazo.hyhcommon.action.params.RouteParam
import com.belvazo.hyhcommon.action.params.TextDialogParam
import com.belvazo.hyhcommon.action.params.WebViewParam
import java.lang.reflect.Type

class ActionDeserializer : JsonDeserializer<HyhAction> {

    /**
     * Exact, case-sensitive lookup by action name; "browser" and "h5" share WebViewParam.
     */
    private val paramClasses = ArrayMap<String, Class<out BaseParam>>().apply {
        put("popup", BannerDialogParam::class.java)
        put("browser", WebViewParam::class.java)
        put("dismiss", DismissDialogParam::class.java)
        put("route", RouteParam::class.java)
        put("textPopup", TextDialogParam::class.java)
        put("h5", WebViewParam::class.java)
    }


    /**
     * Delegates to the Gson context, so nested fields use the same Gson configuration's adapters.
     */
    private fun <T : BaseParam> parseParams(paramElement: JsonElement, context: JsonDeserializationContext, clazz: Class<T>): T? {
        return context.deserialize(paramElement, clazz)
    }

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): HyhAction {
        // action必须存在，否则报错。后续未识别仅返回action
        val action = json.asJsonObject.get("action").asString
        // params是可选项，它的具体类型也要根据action的类型来确定
        val params = json.asJsonObject.get("params")?.asJsonObject ?: return HyhAction(action)
        // An unknown action keeps its name but no params, e.g. action "foo" yields
        // HyhAction("foo") with params null.
        val paramClazz = paramClasses[action] ?: return HyhAction(action)

        val param = parseParams(params, context, paramClazz) ?: return HyhAction(action)
        return HyhAction(action).also { it.params = param }
    }
}
