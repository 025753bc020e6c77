/*
 * Overrides a to attach exception to cause as a suppressed exception.
 */
package kotlin.internal.d

open class a : kotlin.internal.a() {
    override fun a(cause: Throwable, exception: Throwable) {
        cause.addSuppressed(exception)
    }
}
