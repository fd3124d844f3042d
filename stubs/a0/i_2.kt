// Stand-in for Jetpack Compose: Size (obfuscated a0.i_2), width and height packed as float bits in one Long.
package a0

object i_2 {
    /** height */
    @JvmStatic
    fun b(size: Long): Float = Float.fromBits(size.toInt())

    /** width */
    @JvmStatic
    fun d(size: Long): Float = Float.fromBits((size ushr 32).toInt())
}
