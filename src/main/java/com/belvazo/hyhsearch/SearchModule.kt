package com.belvazo.hyhsearch

import android.content.Context

import cn.kruan.moduleglue.api.GlueModule
import cn.kruan.moduleglue.core.AuthClient
import cn.kruan.moduleglue.core.AuthResultBuilder

import com.belvazo.hyhmodulehub.search.HistoryProvider

class SearchModule : GlueModule {
    override fun onClientReady(client: AuthClient) {
    }

    override fun onCreate(context: Context) {
    }

    /**
     * Binds the HistoryProvider interface to SearchServiceProvider; onClientReady and onCreate do
     * nothing.
     */
    override fun serviceBuilder(): AuthResultBuilder = SearchServiceProvider(HistoryProvider::class.java)
}
