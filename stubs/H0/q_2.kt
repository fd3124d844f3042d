// Stand-in for Jetpack Compose: FontFamily (obfuscated H0.q_2): FontFamily.Default.
package H0

class q_2 private constructor() {
    companion object {
        @JvmField
        val a = q_2()
    }
}
