// Stand-in for Jetpack Compose: ParagraphIntrinsics (renamed paragraph.ParagraphLayoutInfo): what a paragraph is laid out from.
package paragraph

class ParagraphLayoutInfo(
    val text: String, val style: textlayout.TextStyle, val spanStyles: List<*>, val placeholders: List<*>,
    val fontResolver: font.FontResolver, val density: unit.Density,
)
