// Stand-in for Jetpack Compose: TextForegroundStyle (obfuscated N0.l_2): a colour; Unspecified holds Color.Unspecified.
package N0

class l_2(private val color: Long) {
    companion object {
        @JvmField
        val a = l_2(16L)
    }
}
