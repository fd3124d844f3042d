package app.domain.serial

/** What goes before the G-code: the comment lines, the encoded thumbnails, and the thumbnail block
 *  as written. */
data class GcodeHeader(
    val commentBlock: List<String>,
    val thumbnailLines: List<String> = emptyList(),
    val resultLines: List<String> = emptyList(),
)
