// Stand-in for Jetpack Compose: the SpanStyle defaults (obfuscated C0.E_2).
package C0

object E_2 {
    /** DefaultFontSize: 14.sp */
    @JvmField
    val a_2: Long = (1L shl 32) or 14f.toRawBits().toLong()

    /** DefaultLetterSpacing: 0.sp */
    @JvmField
    val b: Long = 1L shl 32

    /** DefaultBackgroundColor: Color.Transparent */
    @JvmField
    val c: Long = 0L

    /** DefaultColorForegroundStyle: Color.Black */
    @JvmField
    val d = N0.l_2(b0.u_2.b)
}
