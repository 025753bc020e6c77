/*
 * Builds a SearchProvider as the service object for the given service class.
 */
package com.belvazo.hyhsearch

import cn.kruan.moduleglue.api.GlueApi
import cn.kruan.moduleglue.core.AuthResultBuilder

class SearchServiceProvider(service: Class<*>) : AuthResultBuilder(service) {
    override fun createService(): GlueApi = SearchProvider()
}
