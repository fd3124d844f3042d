// Stand-in for Jetpack Compose: Offset (obfuscated a0.e_2), x and y packed as float bits in one Long.
package a0

object e_2 {
    /** getDistance */
    @JvmStatic
    fun c(offset: Long): Float = Math.hypot(d(offset).toDouble(), e(offset).toDouble()).toFloat()

    /** x */
    @JvmStatic
    fun d(offset: Long): Float = Float.fromBits((offset ushr 32).toInt())

    /** y */
    @JvmStatic
    fun e(offset: Long): Float = Float.fromBits(offset.toInt())
}
