/*
 * Copies a collection into an array by iterating it, using size only as a first guess. The result
 * is trimmed if fewer elements arrive and grown if more do. a returns a new Object array, or the
 * shared empty one. b fills the caller's array when it fits, otherwise it allocates one of the
 * same component type.
 */
@file:JvmName("e_2")

package kotlin.jvm.internal

private val a = arrayOfNulls<Any?>(0)

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return a
    var result = arrayOfNulls<Any?>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (index * 3 + 1) ushr 1
            val MAX_ARRAY_SIZE = 2_147_483_645
            // ushr treats index*3+1 as unsigned, so index 10 gives 31 ushr 1 = 15. Once the
            // product passes 2^32, newSize falls to or below index and the cap applies.
            if (newSize <= index) {
                if (index >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // Fewer elements than size: with size 5 and three yielded, this returns a 3-element
            // copy.
            return result.copyOf(index)
        }
    }
}

fun b(collection: Collection<*>, os: Array<Any?>?): Array<Any?> {
    // a null target array is rejected with a NullPointerException
    if (os == null) throw NullPointerException()
    val size = collection.size
    if (size == 0) {
        // For an empty collection, the caller's array comes back with null in slot 0 marking the
        // end.
        if (os.size > 0) os[0] = null
        return os
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (os.size > 0) os[0] = null
        return os
    }
    // Reuses os when it fits; otherwise allocates exactly size slots of os's component type.
    var result = if (size <= os.size) os else java.lang.reflect.Array.newInstance(os.javaClass.componentType, size) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (index * 3 + 1) ushr 1
            val MAX_ARRAY_SIZE = 2_147_483_645
            if (newSize <= index) {
                if (index >= MAX_ARRAY_SIZE) throw OutOfMemoryError()
                newSize = MAX_ARRAY_SIZE
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            if (result === os) {
                // index is below os.size here, so the null just after the last element marks the
                // end.
                os[index] = null
                return os
            }
            // An allocated array that came up short is trimmed to the count seen.
            return result.copyOf(index)
        }
    }
}
