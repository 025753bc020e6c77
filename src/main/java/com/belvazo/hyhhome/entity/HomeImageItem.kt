/*
 * Home list item with a nullable image URL, title and link.
 */
package com.belvazo.hyhhome.entity

data class HomeImageItem(
    var imageUrl: String?,
    var title: String?,
    var link: String?
) : HyhHomeItem()
