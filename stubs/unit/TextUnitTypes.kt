// Stand-in for Jetpack Compose: TextUnitType (renamed unit.TextUnitTypes; 1 shl 32 Sp, 2 shl 32 Em): its equals.
package unit

object TextUnitTypes {
    @JvmStatic
    fun isEqual(first: Long, second: Long): Boolean = first == second
}
