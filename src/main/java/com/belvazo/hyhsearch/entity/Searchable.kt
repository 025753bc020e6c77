/*
 * Defines the parcelable item that search rows are shown as, with a style code for its kind, and
 * factory functions that fill the fields each style uses. The parcel holds name, description, url,
 * imageUrl, style and then source, in that order. createFromParcel must read them in the same
 * order, so any new field has to be added at the same position in both methods.
 */
package com.belvazo.hyhsearch.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.UUID

/**
 * Negative styles mark title and loader rows, and positive ones mark entries with icons.
 */
const val STYLE_TITLE = -1
const val STYLE_LOADER = -2
const val STYLE_ICON_TEXT = 1
const val STYLE_ICON_TITLE_DESC = 2
const val STYLE_LARGE_ICON_TITLE_DESC = 3

fun titleSearchable(name: String) = Searchable(name, null, null, null, STYLE_TITLE)

/**
 * A random UUID goes in the description slot, so each loader item gets a different description
 * even when two share a name.
 */
fun loaderSearchable(name: String) = Searchable(name, UUID.randomUUID().toString(), null, null, STYLE_LOADER)

fun iconTextSearchable(name: String, url: String, imageUrl: String) = Searchable(name, null, url, imageUrl, STYLE_ICON_TEXT)

fun smallIconTitleDescSearchable(name: String, url: String, description: String?, imageUrl: String)
        = Searchable(name, description, url, imageUrl, STYLE_ICON_TITLE_DESC)

fun largeIconTitleDescSearchable(name: String, url: String, description: String?, imageUrl: String)
        = Searchable(name, description, url, imageUrl, STYLE_LARGE_ICON_TITLE_DESC)

class Searchable(
        val name: String,
        val description: String?,
        val url: String?,
        val imageUrl: String?,
        val style: Int) : Parcelable {

    @Suppress("UNCHECKED_CAST")
    companion object CREATOR : Parcelable.Creator<Searchable> {
        override fun createFromParcel(source: Parcel): Searchable {
            // The constructor takes a non-null name, so a parcel whose name is null throws here.
            val name = requireNotNull(source.readString())
            val description = source.readString()
            val url = source.readString()
            val imageUrl = source.readString()
            val style = source.readInt()
            val searchable = Searchable(name, description, url, imageUrl, style)
            // source is always in the parcel: writeToParcel writes null when it is unset,
            // and then it stays unset here.
            val parcelledSource = source.readString()
            if (parcelledSource != null) {
                searchable.source = parcelledSource
            }
            return searchable
        }

        override fun newArray(size: Int): Array<Searchable?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // Set after construction rather than in the constructor. Reading it before it is set throws,
    // so writeToParcel checks isInitialized first.
    lateinit var source: String

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(url)
        dest.writeString(imageUrl)
        dest.writeInt(style)
        // Always written, as null when unset, so readers consume the same fields each time.
        dest.writeString(if (::source.isInitialized) source else null)
    }
}
