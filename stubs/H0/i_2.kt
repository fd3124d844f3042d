// Stand-in for Jetpack Compose: FontStyle (obfuscated H0.i_2), an Int value class (0 Normal, 1 Italic).
package H0

class i_2(@JvmField val a: Int) {
    companion object {
        /** equals */
        @JvmStatic
        fun a(first: Int, second: Int): Boolean = first == second
    }
}
