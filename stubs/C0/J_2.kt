// Stand-in for Jetpack Compose: TextRange (obfuscated C0.J_2), packed start (high 32 bits) and end (low 32 bits).
package C0

object J_2 {
    /** equals */
    @JvmStatic
    fun a(first: Long, second: Long): Boolean = first == second

    /** max */
    @JvmStatic
    fun d(range: Long): Int = maxOf((range shr 32).toInt(), range.toInt())

    /** min */
    @JvmStatic
    fun e(range: Long): Int = minOf((range shr 32).toInt(), range.toInt())
}
