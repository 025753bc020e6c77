/*
 * Lets Glide load HyhUrl models by turning each one into its actualUrl string and fetching that
 * through an OkHttp-backed GlideUrl loader.
 */
package com.belvazo.hyhcommon.component.app

import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import com.belvazo.hyhcore.entity.HyhUrl
import com.belvazo.hyhcore.net.RemoteHelper
import java.io.InputStream

class HyhUrlLoader(concreteLoader: ModelLoader<GlideUrl, InputStream>) : BaseGlideUrlLoader<HyhUrl>(concreteLoader){
    /**
     * Claims every HyhUrl model.
     */
    override fun handles(model: HyhUrl): Boolean = true

    /**
     * A null model or a null actualUrl yields null.
     */
    override fun getUrl(url: HyhUrl?, width: Int, height: Int, options: Options?): String? = url?.actualUrl

    class HyhUrlLoaderFactory : ModelLoaderFactory<HyhUrl, InputStream>{
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<HyhUrl, InputStream> {
            // Each build makes a new loader on the shared RemoteHelper.httpClient.
            return HyhUrlLoader(OkHttpUrlLoader( RemoteHelper.httpClient))
        }

        override fun teardown() {}
    }
}
