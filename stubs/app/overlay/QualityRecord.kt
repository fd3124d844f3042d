// Stand-in for Compose material's RippleTheme (renamed app.overlay.QualityRecord; not the dao's records).
package app.overlay

interface QualityRecord {
    /** rippleAlpha */
    fun pickContrast(composer: I.q_2): ContrastPair

    /** defaultColor */
    fun currentColor(composer: I.q_2): Long
}
