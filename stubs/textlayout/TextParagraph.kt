// Stand-in for Jetpack Compose: AndroidParagraph (renamed textlayout.TextParagraph); text is not laid out here, so it keeps what it is made from.
package textlayout

class TextParagraph(val info: paragraph.ParagraphLayoutInfo, val maxLines: Int, val ellipsis: Boolean, val constraints: Long)
