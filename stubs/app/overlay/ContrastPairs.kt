// Stand-in for Compose material's default RippleAlpha values (renamed app.overlay.ContrastPairs).
package app.overlay

object ContrastPairs {
    /** LightThemeHighContrastRippleAlpha */
    @JvmField
    val forLightColor = ContrastPair(0.24f)

    /** LightThemeLowContrastRippleAlpha */
    @JvmField
    val forDarkColor = ContrastPair(0.12f)
}
