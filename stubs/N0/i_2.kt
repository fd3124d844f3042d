// Stand-in for Jetpack Compose: TextAlign (obfuscated N0.i_2), an Int value class: its equals.
package N0

object i_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}
