// Stand-in for Jetpack Compose: the ParagraphStyle default line height (obfuscated C0.v_2): TextUnit.Unspecified.
package C0

object v_2 {
    @JvmField
    val a_2: Long = Float.NaN.toRawBits().toLong()
}
