// Stand-in for Jetpack Compose: Constraints (renamed unit.ConstraintValues), read from the packed Long: two
// selector bits give the width's bit count (13, 15, 16 or 18; height gets the rest of 31); minima from
// bit 2, maxima (stored plus one, 0 for unbounded) from bit 33.
package unit

object ConstraintValues {
    private fun widthBits(constraints: Long): Int = intArrayOf(13, 15, 16, 18)[(constraints and 3L).toInt()]

    private fun field(constraints: Long, shift: Int, bits: Int): Int = ((constraints ushr shift) and ((1L shl bits) - 1)).toInt()

    private fun max(stored: Int): Int = if (stored == 0) Int.MAX_VALUE else stored - 1

    @JvmStatic
    fun minWidth(constraints: Long): Int = field(constraints, 2, widthBits(constraints))

    @JvmStatic
    fun minHeight(constraints: Long): Int =
        field(constraints, 2 + widthBits(constraints), 31 - widthBits(constraints))

    @JvmStatic
    fun maxWidth(constraints: Long): Int = max(field(constraints, 33, widthBits(constraints)))

    @JvmStatic
    fun maxHeight(constraints: Long): Int =
        max(field(constraints, 33 + widthBits(constraints), 31 - widthBits(constraints)))

    @JvmStatic
    fun hasBoundedWidth(constraints: Long): Boolean = maxWidth(constraints) != Int.MAX_VALUE
}
