// Stand-in for Jetpack Compose: Density (renamed unit.Density). Nothing is laid out here: one dp is one
// pixel (O0.b_2) and the font scale is 1.
package unit

interface Density : O0.b_2 {
    fun fontScale(): Float = 1f

    /** TextUnit (sp).toPx */
    fun toPx(textUnit: Long): Float = TextUnits.value(textUnit) * fontScale()

    /** Float (px).toSp */
    fun toSp(px: Float): Long = (1L shl 32) or ((px / fontScale()).toRawBits().toLong() and 0xFFFFFFFFL)
}
