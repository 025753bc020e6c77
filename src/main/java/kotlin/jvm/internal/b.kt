/*
 * Static factory that returns an index-based Iterator over the given array.
 */
package kotlin.jvm.internal

object b {
    @JvmStatic
    fun <T> a(array: Array<T>): Iterator<T> {
        return kotlin.jvm.internal.a(array)
    }
}
