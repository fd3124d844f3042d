// Stand-in for Jetpack Compose: TextUnit (renamed unit.TextUnits): the unit type (bits 32..39) and the float value (low 32 bits).
package unit

object TextUnits {
    @JvmStatic
    fun type(textUnit: Long): Long = textUnit and 0xFF00000000L

    @JvmStatic
    fun value(textUnit: Long): Float = Float.fromBits(textUnit.toInt())
}
