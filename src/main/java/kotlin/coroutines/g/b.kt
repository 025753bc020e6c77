package kotlin.coroutines.g

/**
 * Context element that wraps continuations; its companion is the key it is stored under.
 */
interface b : c_2.a {
    /**
     * Lets the type name itself be passed wherever a c_2.b<b> key is expected.
     */
    companion object a : c_2.b<b>

    /**
     * Returns the continuation to use in place of [continuation].
     */
    fun <T> a(continuation: kotlin.coroutines.g.a<T>): kotlin.coroutines.g.a<T>
}
