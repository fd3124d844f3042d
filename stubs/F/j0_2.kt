// Stand-in for Jetpack Compose: ColorScheme (compiled form: packed colours), the baseline light scheme.
package F

private fun argb(value: Long) = value shl 32

class j0_2(
    /** primary */
    @JvmField
    val a: Long = argb(0xFF6750A4),
    /** background */
    @JvmField
    val n: Long = argb(0xFFFEF7FF),
) {

    /** primaryContainer */
    @JvmField
    val c = argb(0xFFEADDFF)

    /** secondary */
    @JvmField
    val f = argb(0xFF625B71)

    /** tertiary */
    @JvmField
    val j = argb(0xFF7D5260)

    /** surface */
    @JvmField
    val p = argb(0xFFFEF7FF)

    /** onSurfaceVariant */
    @JvmField
    val s = argb(0xFF49454F)

    /** outlineVariant */
    @JvmField
    val B = argb(0xFFCAC4D0)

    /** surfaceContainerHighest */
    @JvmField
    val G = argb(0xFFE6E0E9)
}
