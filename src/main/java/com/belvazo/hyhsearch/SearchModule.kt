/*
 * Plugs search into the module framework: route registration and init do nothing, and its service
 * provider serves the HistoryProvider interface through SearchServiceProvider.
 */
package com.belvazo.hyhsearch

import android.content.Context

import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder
import cn.kruan.moduleglue.module.Module

import com.belvazo.hyhmodulehub.search.HistoryProvider

class SearchModule : Module {
    override fun registerRoutes(client: AuthClient) {
    }

    override fun init(context: Context) {
    }

    override fun createServiceProvider(): AuthResultBuilder = SearchServiceProvider(HistoryProvider::class.java)
}
