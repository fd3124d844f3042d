// Stand-in for Jetpack Compose: Color (compiled form: the packed Long, boxed), Color.Black and copy(alpha).
package b0

class u_2(val value: Long) {
    companion object {
        /** Color.Black */
        @JvmField
        val b: Long = 0xFF000000L shl 32

        /** copy(alpha): the packed sRGB colour with its alpha byte replaced. */
        @JvmStatic
        fun b(alpha: Float, color: Long): Long = (color and 0x00FFFFFFFFFFFFFFL) or ((alpha * 255f + 0.5f).toLong() shl 56)
    }
}
