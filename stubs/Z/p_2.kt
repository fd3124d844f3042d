// Stand-in for Jetpack Compose: FocusRequester (obfuscated Z.p_2): FocusRequester.Default (b) and Cancel (c).
package Z

class p_2 private constructor() {
    companion object {
        @JvmField
        val b = p_2()

        @JvmField
        val c = p_2()
    }
}
