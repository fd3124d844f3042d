// Stand-in for Jetpack Compose: Fill (obfuscated d0.g_2), the DrawStyle that fills.
package d0

class g_2 private constructor() : e_2() {
    companion object {
        @JvmField
        val a = g_2()
    }
}
