// Stand-in for Jetpack Compose: TextGeometricTransform (obfuscated N0.n_2): TextGeometricTransform.None.
package N0

class n_2 private constructor() {
    companion object {
        @JvmField
        val c = n_2()
    }
}
