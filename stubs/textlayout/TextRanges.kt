// Stand-in for Jetpack Compose: TextRange (renamed textlayout.TextRanges), packed start (high 32 bits) and end (low 32 bits).
package textlayout

object TextRanges {
    @JvmStatic
    fun start(range: Long): Int = (range shr 32).toInt()

    @JvmStatic
    fun end(range: Long): Int = range.toInt()

    @JvmStatic
    fun length(range: Long): Int = C0.J_2.d(range) - C0.J_2.e(range)

    @JvmStatic
    fun collapsed(range: Long): Boolean = start(range) == end(range)
}
