/*
 * Iterates an array by index. Running past the end undoes the increment and throws
 * NoSuchElementException instead.
 */
package kotlin.jvm.internal

internal class a<T>(array: Array<T>) : Iterator<T> {
    private var l = 0
    private val m: Array<T> = array

    override fun hasNext(): Boolean = l < m.size

    override fun next(): T {
        try {
            return m[l++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            l--
            throw NoSuchElementException(e.message)
        }
    }
}
