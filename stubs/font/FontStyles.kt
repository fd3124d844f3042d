// Stand-in for Jetpack Compose: FontStyle, an Int value class (renamed font.FontStyles): its equals.
package font

object FontStyles {
    @JvmStatic
    fun isEqual(first: Int, second: Int): Boolean = first == second
}
