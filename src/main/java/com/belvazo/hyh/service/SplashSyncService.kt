/*
 * Runs on the IntentService worker thread and decides whether the cached splash menu group needs
 * refreshing. It parses User.syncLastUpdateList as JSON and collects positive ids from menus whose
 * d1 carries the "splashy:" prefix. With no ids, the cached group under NEW_SPLASHY is removed. If
 * the cached group's menu count matches the id count, nothing happens. Otherwise the group is
 * fetched, split into single menus by MenuMapper, and each menu's img path is appended to a base
 * address and handled in the final lambda.
 */
package com.belvazo.hyh.service

import android.app.IntentService
import android.content.Intent
import com.bumptech.glide.i
import com.google.gson.JsonSyntaxException
import com.belvazo.hyhcore.User
import com.belvazo.hyhcore.entity.HyhMenu
import com.belvazo.hyhcore.entity.HyhMenuGroup
import com.belvazo.hyhcore.entity.SyncUpdateList
import com.belvazo.hyhcore.model.AccountDataModel
import com.belvazo.hyhlibrary.util.JsonUtils
import com.belvazo.hyhlibrary.util.Logger
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * 检查启动画面的IntentService
 */
class SplashSyncService : IntentService("SplashSyncService") {

    private val tag = "SplashSyncService"
    private val splashPrefix = "splashy:"
    private val newSplashyKey = "NEW_SPLASHY"

    override fun onHandleIntent(intent: Intent?) {

        intent?.run {
            Logger.debug(tag, "Start Processing")
            // Only malformed JSON is caught; it yields null, and the block below is skipped.
            val syncUpdateList = try {
                JsonUtils.fromJson(User.syncLastUpdateList, SyncUpdateList::class.java)
            } catch (e: JsonSyntaxException) {
                Logger.e(tag, "cannot resolve syncUpdateList")
                null
            }
            syncUpdateList?.run {
                // Example: d1 "splashy:12" gives 12, "splashy:abc" gives -1, and "splashy:0" gives
                // 0; the last two are dropped by the positive filter.
                val splashyIds = menus
                        .filter { it.d1.startsWith(splashPrefix) }
                        .map {
                            try {
                                it.d1.removePrefix(splashPrefix).toInt()
                            } catch (e: NumberFormatException) {
                                -1
                            }
                        }
                        .filter { it > 0 }
                if (splashyIds.isEmpty()) {
                    Logger.debug(tag, "No splashy id received, clean cache")
                    AccountDataModel.UserInfoModel.removeMenuGroups(newSplashyKey)
                    // Ends this run block, so nothing is fetched after the cache is cleared.
                    return@run
                }
                val cachedId = AccountDataModel.UserInfoModel.getCachedMenuGroup(newSplashyKey)
                // A refetch happens when no group is cached or its menu count differs
                // from the number of ids.
                if(cachedId != null && cachedId.menutuple != null && cachedId.menutuple!!.size == splashyIds.size) {
                    Logger.debug(tag, "Splash infos are up-to-date")
                    return@run
                }
                AccountDataModel.UserInfoModel.fetchMenuGroup(newSplashyKey, 0)
                        .c(MenuMapper)
                        .c(Observable.c<HyhMenu>())
                        .d {
                            Logger.debug(tag, "Getting splash from ${it.img}")
                            i.b(applicationContext).a("https://portal.example${it.img}").c(1080, 1920)
                        }
            }
        }
    }

    /**
     * Stateless singleton mapping one HyhMenuGroup to an Observable of the menus in its menutuple,
     * so every menu is handled separately downstream.
     */
    private object MenuMapper : Function<HyhMenuGroup, Observable<HyhMenu>> {
        override fun apply(t: HyhMenuGroup) = toMenuObservable(t)
        fun toMenuObservable(hyhMenuGroup: HyhMenuGroup) = Observable.a(hyhMenuGroup.menutuple)
    }

}
