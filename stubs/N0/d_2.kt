// Stand-in for Jetpack Compose: Hyphens (obfuscated N0.d_2), an Int value class: its equals.
package N0

object d_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}
