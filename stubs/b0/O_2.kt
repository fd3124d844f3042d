// Stand-in for Jetpack Compose: Shadow (obfuscated b0.O_2): Shadow.None.
package b0

class O_2 private constructor() {
    companion object {
        @JvmField
        val d = O_2()
    }
}
