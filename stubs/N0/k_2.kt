// Stand-in for Jetpack Compose: TextDirection (obfuscated N0.k_2), an Int value class: its equals.
package N0

object k_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}
