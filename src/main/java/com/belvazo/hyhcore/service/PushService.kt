/*
 * IntentService that reads a JSON sync list from the "sync" extra and turns each entry whose d1
 * starts with "notify:" into a system notification. The text after the prefix is a menu group id
 * looked up through ApiClient; empty groups are filtered out, the first menu is taken, and its
 * description JSON is decoded into a HyhNotification filled with id, title, link and image. The
 * result is delivered on the main thread to NotificationHelper, and errors go to a consumer that
 * does nothing. Entries starting with "main-act:" and all other entries are skipped.
 */
package com.belvazo.hyhcore.service

import android.app.IntentService
import android.content.Intent
import com.google.gson.JsonSyntaxException
import com.belvazo.hyhcore.entity.HyhMenu
import com.belvazo.hyhcore.entity.HyhMenuGroup
import com.belvazo.hyhcore.entity.HyhNotification
import com.belvazo.hyhcore.kernel.menu.ApiClient
import com.belvazo.hyhcore.kernel.entity.SyncUpdateList
import com.belvazo.hyhcore.utils.JsonUtils
import com.belvazo.hyhcore.utils.NotificationHelper
import com.belvazo.hyhlibrary.util.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * 消息推送 IntentService
 */
class PushService : IntentService("PushIntentService") {
    private lateinit var menuRepo: ApiClient
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()
        // Set before any onHandleIntent call, so the lateinit field is ready when handleNotifyMenu
        // runs.
        menuRepo = ApiClient.getInstance(this)
    }

    override fun onHandleIntent(intent: Intent?) {
        Logger.d(TAG, "onHandleIntent")
        // A missing extra, a list that parses to null or a null menus list all end handling
        // without any notification.
        intent?.getStringExtra(EXTRA_SYNC)?.let {
            JsonUtils.parseJson(it, SyncUpdateList::class.java)?.let {
                it.menus?.forEach {
                    when {
                        it.d1.startsWith("notify:") -> handleNotifyMenu(it)
                        it.d1.startsWith("main-act:") -> {
                            // 不处理
                        }
                    }
                }
            }
        }
    }

    /**
     * 处理通知
     */
    private fun handleNotifyMenu(data: SyncUpdateList.MenuData) {
        val d1 = data.d1
        // The prefix is checked again here so the method does nothing when it is called with any
        // other d1; for example "notify:12" gives the group id "12".
        if (!d1.startsWith(CUSTOM_MENU_D1_NOTIFY)) {
            return
        }
        val groupId = d1.removePrefix(CUSTOM_MENU_D1_NOTIFY)
        // If getMenuGroup returns null, the safe calls skip the whole chain and nothing is
        // subscribed.
        menuRepo.getMenuGroup(groupId)
                ?.filter(NonEmptyMenuPredicate)
                ?.map(FirstMenuMapper)
                ?.map(MenuNotificationMapper)
                ?.toObservable()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    Logger.d(TAG, "imageType = ${it.imagetype}")
                    NotificationHelper.showNotification(applicationContext, it)
                }, PushErrorConsumer)
    }

    /**
     * 非空菜单过滤器
     */
    private object NonEmptyMenuPredicate : Predicate<HyhMenuGroup> {
        override fun test(t: HyhMenuGroup): Boolean {
            // FirstMenuMapper depends on this check, because first() on an empty list would throw.
            return t.menutuple.isNotEmpty()
        }
    }

    /**
     * 第一个菜单映射器
     */
    private object FirstMenuMapper : Function<HyhMenuGroup, HyhMenu> {
        override fun apply(t: HyhMenuGroup): HyhMenu? {
            return firstMenuOf(t)
        }

        fun firstMenuOf(menuGroup: HyhMenuGroup) = menuGroup.menutuple?.first()
    }

    /**
     * 菜单通知映射
     */
    private object MenuNotificationMapper : Function<HyhMenu, HyhNotification> {
        override fun apply(t: HyhMenu): HyhNotification {
            return toNotification(t)
        }

        fun toNotification(menu: HyhMenu): HyhNotification {
            Logger.d(TAG, "menu enname=${menu.description}")
            // The menu's description field is expected to hold the notification itself as JSON.
            val raw = JsonUtils.parseJson(menu.description, HyhNotification::class.java)
            raw?.let {
                // The id stays -1 when menuId is not an integer, so "42" gives 42 while "abc"
                // gives -1.
                var id = -1
                try {
                    id = menu.menuId.toInt()
                } catch (ex: Exception) {
                }
                it.id = id
                it.actTitle = menu.title
                // The link is overwritten only when the menu has one, so otherwise a link decoded
                // from the description stays.
                menu.link?.let { link ->
                    it.link = link
                }
                it.imageUrl = menu.img
                return it
            }
            // A description that parses to null becomes an error that ends the stream at
            // PushErrorConsumer, so no notification is shown.
            throw JsonSyntaxException("Unable to resolve HyhNotification menu")
        }
    }

    private object PushErrorConsumer : Consumer<Throwable> {
        override fun accept(it: Throwable) {
            onPushError(it)
        }

        fun onPushError(e: Throwable) {
        }
    }

    companion object {
        private const val TAG = "PushIntentService"
        private const val EXTRA_SYNC = "sync"
        private const val CUSTOM_MENU_D1_NOTIFY = "notify:"
    }
}
