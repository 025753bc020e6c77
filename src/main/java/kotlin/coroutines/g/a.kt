/*
 * Continuation contract: it exposes its context and resumes with either a value or an exception.
 */
package kotlin.coroutines.g

interface a<in T> {

    fun getContext(): c_2

    fun resume(value: T)

    fun resumeWithException(exception: Throwable)
}
