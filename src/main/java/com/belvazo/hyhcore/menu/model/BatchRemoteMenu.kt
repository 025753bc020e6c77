/*
 * Gson model whose batchmenutuple array fills contents; contents stays null when the key is
 * absent.
 */
package com.belvazo.hyhcore.menu.model

import com.google.gson.annotations.SerializedName

data class BatchRemoteMenu(
    @SerializedName("batchmenutuple")
    var contents: List<RemoteMenu>? = null,
)
