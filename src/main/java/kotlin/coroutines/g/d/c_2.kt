/*
 * Declares a private open subclass of b that adds no members.
 */
package kotlin.coroutines.g.d

private open class c_2 : b() {
}
