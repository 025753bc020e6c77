/*
 * Picks the first menu whose d1 starts with "main-act:", loads that menu group on an IO thread,
 * and asks the act handler about each usable child until one reports a positive activestatus. That
 * child goes to handleAction on the main thread. No match, any failure, or a missing url or
 * imageUrl runs backupAction instead.
 */
package com.belvazo.hyhhome.popup.impl

import android.content.Context
import com.belvazo.hyhcore.entity.JsonRequest.ActHandleRequest
import com.belvazo.hyhcore.entity.JsonResponse.ActHandleResponse
import com.belvazo.hyhcore.menu.MenuRepository
import com.belvazo.hyhcore.menu.model.Menu
import com.belvazo.hyhcore.menu.model.MenuGroup
import com.belvazo.hyhcore.net.RemoteHelper
import com.belvazo.hyhcore.user.UserRepository
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class MainActPopup(context: Context) {

    fun getPopupInfo(handleAction: (menu: Menu) -> Unit, backupAction: Runnable) {
        // Without a current user, a sync menu list or a main-act entry, the method returns and
        // runs neither callback.
        val currentUser = UserRepository.currentUser ?: return
        val menuList = currentUser.syncUpdateList?.menus ?: return
        val targetMenu = menuList.firstOrNull {
            it.d1?.startsWith("main-act:") == true
        } ?: return
        val source = targetMenu.d1 ?: return
        // For example, d1 "main-act:42" gives menuId "42".
        val menuId = source.removePrefix("main-act:")

        Single.create<MenuGroup> {
            if (it.isDisposed) {
                return@create
            }
            // runBlocking holds the emitter until loadNew returns, and the subscribeOn below moves
            // this blocking wait onto an IO thread instead of the caller's.
            runBlocking(Dispatchers.IO) {
                try {
                    val result = MenuRepository.loadNew(menuId)
                    it.onSuccess(result)
                } catch (e: Exception) {
                    it.onError(e)
                }
            }
        }.subscribeOn(Schedulers.io())
            .flatMapObservable { source -> Observable.fromIterable(source.children) }
            .filter { menu -> menu.imageUrl != null && menu.url != null && menu.title.isNullOrBlank().not() }
            .flatMapMaybe { menu ->
                Maybe.create<ActHandleResponse> {
                    runBlocking(Dispatchers.IO) {
                        try {
                            // Children are queried by title. An exception here errors the whole
                            // chain, so one failed request leads to backupAction.
                            val result = RemoteHelper.apiService
                                .handleAct(ActHandleRequest(menu.title, 0))
                            it.onSuccess(result)
                        } catch (e: Exception) {
                            it.onError(e)
                        }
                    }
                }.filter { response -> response.activestatus > 0 }
                    .map { menu }
            }.take(1)
            .firstElement()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ menu ->
                if (menu.url == null || menu.imageUrl == null) {
                    backupAction.run()
                } else {
                    handleAction(menu)
                }
            }, { backupAction.run() }, { backupAction.run() })
    }
}
