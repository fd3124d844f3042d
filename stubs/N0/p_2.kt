// Stand-in for Jetpack Compose: TextMotion (obfuscated N0.p_2): TextMotion.Static.
package N0

class p_2 private constructor() {
    companion object {
        @JvmField
        val c = p_2()
    }
}
