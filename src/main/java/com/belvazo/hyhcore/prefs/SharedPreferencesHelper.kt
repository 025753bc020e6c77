/*
 * Stores and reads single SharedPreferences values, each typed by the runtime type of the value or
 * default. All three operations get their store from getSharedPreferences. That uses the named
 * private file when fileName is given and the app's default preferences otherwise. @file:JvmName
 * exposes the functions to Java as static methods of SharedPreferencesHelper.
 */
@file:JvmName("SharedPreferencesHelper")

package com.belvazo.hyhcore.prefs

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

fun removePreference(context: Context, key: String, fileName: String?) {
    getSharedPreferences(context,fileName).edit().remove(key).apply()
}
@SuppressLint("CommitPrefEdits")
fun savePreference(
        context: Context, key: String, value: Any, fileName: String? = null
) {
    val editor = getSharedPreferences(context,fileName).edit()

    // The when expression yields the editor returned by each put, so apply runs on it. A Double, a
    // Short or any other type throws before anything is written.
    when (value) {
        is Long -> editor.putLong(key, value)
        is String -> editor.putString(key, value)
        is Int -> editor.putInt(key, value)
        is Boolean -> editor.putBoolean(key, value)
        is Float -> editor.putFloat(key, value)
        else -> throw IllegalArgumentException(
                "Cannot save $key into SharedPreference, because the type is unsupported"
        )
    }.apply()
}

fun <T> getPreference(
        context: Context,
        key: String,
        defaultValue: T,
        fileName: String? = null
): T {
    val preferences =getSharedPreferences(context,fileName)
    // The branch is picked from defaultValue, so its type decides how the stored value is read; a
    // null default returns null without reading.
    @Suppress("UNCHECKED_CAST")
    return when (defaultValue) {
        is Long -> preferences.getLong(key, defaultValue)
        is String -> preferences.getString(key, defaultValue)
        is Int -> preferences.getInt(key, defaultValue)
        is Boolean -> preferences.getBoolean(key, defaultValue)
        is Float -> preferences.getFloat(key, defaultValue)
        null -> null
        else ->
            throw IllegalArgumentException(
                    "Cannot get $key from SharedPreference, because the value is unsupported"
            )
    } as T
}

fun getSharedPreferences(context:Context,fileName: String?):SharedPreferences{
    if (fileName != null) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE) ?: PreferenceManager.getDefaultSharedPreferences(
                context
        )
    }
    return PreferenceManager.getDefaultSharedPreferences(
            context
    )
}
