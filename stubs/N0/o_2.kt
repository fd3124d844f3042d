// Stand-in for Jetpack Compose: TextIndent (obfuscated N0.o_2): TextIndent.None.
package N0

class o_2 private constructor() {
    companion object {
        @JvmField
        val c = o_2()
    }
}
