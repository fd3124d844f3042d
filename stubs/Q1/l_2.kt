// Stub: kotlin.collections joinToString (u0), plus (z0), sorted (B0), first (o0), hands on to the stdlib.
package Q1

object l_2 {
    /** joinToString; a null argument takes the stdlib default (the callers' mask marks exactly those). */
    @JvmStatic
    fun u0(items: Iterable<*>, separator: CharSequence?, prefix: CharSequence?, postfix: CharSequence?,
           transform: ((Any?) -> CharSequence)?, mask: Int): String =
        items.joinToString(separator ?: ", ", prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic
    fun <T> z0(first: Collection<T>, second: Iterable<T>): List<T> = first + second

    @JvmStatic
    fun <T : Comparable<T>> B0(items: Iterable<T>): List<T> = items.sorted()

    @JvmStatic
    fun <T> o0(items: List<T>): T = items.first()
}
