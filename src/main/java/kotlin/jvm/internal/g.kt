/*
 * Exposes Double.NaN through a held value returned by a().
 */
package kotlin.jvm.internal

object g {
    private val a = Double.NaN

    fun a(): Double = a
}
