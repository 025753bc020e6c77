package kotlin.coroutines.g

/**
 * Context made of elements that are looked up by their key.
 */
interface c_2 {
    /**
     * Key for the elements of [c_2]. [E] is a type of element with this key.
     */
    interface b<E : a>

    /**
     * Returns the element with the given [key] from this context.
     */
    fun <E : a> b(key: b<E>): E?

    /**
     * An element of the [c_2]; an element is itself a context.
     */
    interface a : c_2 {

    }

}
