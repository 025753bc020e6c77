/*
 * Covariant three-state result; Idle and Failure, typed Nothing, fit any Result2<T>.
 */
package com.belvazo.hyhcommon.arch

sealed class Result2<out R> {
    object Idle : Result2<Nothing>()
    data class Success<out T>(val data: T) : Result2<T>()
    data class Failure(val exception: Throwable) : Result2<Nothing>()
}
