/*
 * Exposes methods that page JavaScript can call and turns each call into a native action: dialing,
 * sharing, routing to native modules, setting page actions, showing floaters and dispatching
 * commands. Methods that change the view post to the UI thread through runOnUiThread and then call
 * HybridView. Results reach the page only through those view calls, a javascript: URL or a return
 * value. Several methods catch exceptions and return quietly, so a bad argument from the page
 * leaves the screen as it was. Floater suppression times are kept in the CommonInfo preferences.
 */
package com.belvazo.hyhweb.hybrid

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.util.Pair
import cn.kruan.moduleglue.ModuleRegistry
import com.google.gson.reflect.TypeToken
import com.belvazo.hyhcommon.action.ActionDispatcher
import com.belvazo.hyhcommon.entity.FloaterBean
import com.belvazo.hyhcommon.entity.PageAction
import com.belvazo.hyhcommon.utils.getShareCode
import com.belvazo.hyhcommon.utils.JsonUtils
import com.belvazo.hyhcommon.utils.SignedDayStore
import com.belvazo.hyhcommon.utils.UrlUtils
import com.belvazo.hyhcore.entity.SSOLogin
import com.belvazo.hyhcore.prefs.getSharedPreferences
import com.belvazo.hyhcore.prefs.savePreference
import com.belvazo.hyhcore.user.UserRepository
import java.net.URLDecoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.jetbrains.anko.runOnUiThread

class HyhJsInterface(private val context: Context, private val uiHandler: HybridView) {

  @JavascriptInterface
  fun dialTo(phoneNo: String) {
    // A malformed number or a missing dialer app is swallowed here, so the page gets no feedback.
    try {
      val intent = Intent(Intent.ACTION_DIAL)
      intent.data = Uri.parse("tel:$phoneNo")
      context.startActivity(intent)
    } catch (e: Exception) {
      // ignored
    }
  }

  @JavascriptInterface
  fun share() {
    context.runOnUiThread {
      uiHandler.showShareDialog()
    }
  }

  @JavascriptInterface
  fun share(codesign: String) {
    share()
  }

  @JavascriptInterface
  fun share(title: String?, url: String?, code: String?, imageUrl: String?) {
    // A null imageUrl throws inside this try and is caught below, so no action is set and no
    // dialog appears.
    try {
      val decodedUrl = URLDecoder.decode(url, "UTF-8")
      val decodedImageUrl = imageUrl?.let { URLDecoder.decode(it, "UTF-8") } ?: throw NullPointerException()
      val action = PageAction(code, title, type = "share", url = decodedUrl, imageUrl = decodedImageUrl)
      uiHandler.setPageActions(listOf(action))
      context.runOnUiThread {
        uiHandler.setActionsVisible(false)
        share()
      }
    } catch (e: Exception) {
      Log.getStackTraceString(e)
    }
  }

  @JavascriptInterface
  fun navToNative(path: String, functionName: String) {
    context.runOnUiThread {
      val routeResult = ModuleRegistry.getInstance().navigate(this, path)
      var responseJson: String
      // The JS function named by functionName receives {"result":"lost"} when no route matches and
      // the page stays. Otherwise it receives {"result":"ok"} and the page then reloads.
      if (routeResult != ModuleRegistry.FOUND) {
        responseJson = JsonUtils.toJson(mapOf("result" to "lost"))
        uiHandler.loadUrl("javascript:" + functionName + "(" + responseJson + ")")
      } else {
        responseJson = JsonUtils.toJson(mapOf("result" to "ok"))
        uiHandler.loadUrl("javascript:" + functionName + "(" + responseJson + ")")
        uiHandler.reloadPage()
      }
    }
  }

  @JavascriptInterface
  fun checkSSOLoginStatus(ssosingle: String?, sidvalid: Int, lastupdate: Int): String {
    // errorcode is always 0 here. The page gets back JSON holding only the three values it passed
    // in.
    val ssoLogin = SSOLogin()
    ssoLogin.errorcode = 0
    ssoLogin.ssosingle = ssosingle
    ssoLogin.sidvalid = sidvalid
    ssoLogin.lastupdate = lastupdate
    var base: String? = null
    var hybridId: String? = null
    if (ssosingle != null && ssosingle.contains("//")) {
      val parts = ssosingle.split("//".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
      base = parts[0]
      hybridId = parts[1]
    }
    return JsonUtils.toJson(ssoLogin)
  }

  @JavascriptInterface
  fun setIsTranslucent(translucent: Boolean) {
    context.runOnUiThread {
      uiHandler.setPageTranslucent(translucent)
    }
  }

  @JavascriptInterface
  fun setPageActions(command: String) {
    // Malformed JSON yields null, so nothing changes on the page.
    JsonUtils.parseJsonTypeSafely<List<PageAction>>(command, PageActionListType().type)?.let { list ->
      list.map { pageAction ->
        if (pageAction.type == "share" && pageAction.code == null) {
          // Blocks the calling bridge thread until getShareCode finishes. On failure the code
          // stays null and the link is shared without it.
          pageAction.code = runBlocking(Dispatchers.IO) {
            try {
              getShareCode(context)
            } catch (e: Exception) {
              // use original share link without code
              null
            }
          }
        }
        pageAction.imageUrl = pageAction.imageUrl?.let { imageUrl ->
          UrlUtils.resolveUrl(context, imageUrl)
        }
        // A url with code c gets a shareCode=c parameter through appendParam and is then resolved
        // against the context. Without a code, the url is only resolved.
        pageAction.url = pageAction.url
          ?.let { url ->
            pageAction.code?.let {
              UrlUtils.appendParam(url, Pair("shareCode", it))
            } ?: url
          }
          ?.let { UrlUtils.resolveUrl(context, it) }
        pageAction
      }.also { protectedList ->
        context.runOnUiThread {
          uiHandler.setPageActions(protectedList)
          uiHandler.setActionsVisible(true)
        }
      }
    }
  }

  class PageActionListType : TypeToken<List<PageAction>>()

  @JavascriptInterface
  fun requestForMsgNo() {
  }

  @JavascriptInterface
  fun loadUrlNatively(url: String) {
    try {
      val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
      context.startActivity(intent)
    } catch (e: Exception) {
      Log.getStackTraceString(e)
    }
  }

  @JavascriptInterface
  fun markSignedToday() : Boolean {
    // Returns false and stores nothing when no user is signed in.
    return UserRepository.currentUser?.let { user ->
      SignedDayStore.markSignedToday(context.applicationContext, user.userName)
      true
    } ?: false
  }

  @JavascriptInterface
  fun invokeAction(command: String?) : Unit? {
    // The method returns null when parseAction rejects the command. Otherwise it returns Unit
    // after posting the dispatch to the UI thread.
    val action = ActionDispatcher.parseAction(command)
    // null means the command is illegal
    return action?.let {
      context.runOnUiThread {
        ActionDispatcher.getInstance().dispatch(this, action)
      }
    }
  }

  @JavascriptInterface
  fun showFloater(command: String) {
    JsonUtils.parseJsonSafely(command, FloaterBean::class.java)?.let { floater ->
      val lastTime = getSharedPreferences(context, "CommonInfo")
        .getLong("FLOATER_ID_${floater.id}", -1L)
      floater.takeIf {
        // The floater is shown when it was never suppressed or when its stored time has already
        // passed.
        lastTime < 0L || lastTime < System.currentTimeMillis()
      }
    }?.let { floater ->
      context.runOnUiThread {
        uiHandler.showFloaterView(floater, View.OnClickListener { view ->
          if (floater.latent > 0) {
            // With latent 30, a click stores now plus 30000 ms, which hides this floater id for 30
            // seconds. A latent of 0 stores nothing.
            savePreference(view.context, "FLOATER_ID_${floater.id}", System.currentTimeMillis() + floater.latent * 1000, "CommonInfo")
          }
        })
      }
    }
  }

  @JavascriptInterface
  fun reset(command: String?) {
    // Restores the defaults: an opaque page, cleared state, no actions and hidden actions. The
    // command argument is not used.
    context.runOnUiThread {
      uiHandler.setPageTranslucent(false)
      uiHandler.clearPageState()
      uiHandler.setPageActions(emptyList())
      uiHandler.setActionsVisible(false)
    }
  }

  private companion object

}
