/*
 * Pairs a required title tag bean with an optional subtitle. It is not a HyhHomeItem.
 */
package com.belvazo.hyhhome.entity

data class HomeItemTitle(
    var title: TagItemBean,
    var subtitle: TagItemBean?
)
