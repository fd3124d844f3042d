package app.domain.serial

/**
 * Basic facts about an imported model file: its extension, its size and, for
 * STL, whether it is ASCII and how many triangles it holds.
 */
data class ModelProbe(
    val ext: String,
    val fileSizeBytes: Long?,
    val isAsciiStl: Boolean?,
    val binaryTriangleCount: Int?,
) {
    /** e.g., "Binary STL · 12 MB · 184000 tris" / "ASCII STL · 3 MB" / "3MF · 5 MB". */
    fun describe(): String {
        // Integer division rounds down, so 1572864 bytes shows as "1 MB" and anything under 1 MiB
        // shows as "0 MB".
        val sizeMb = fileSizeBytes?.let { "${(it / (1024 * 1024))} MB" } ?: "unknown size"
        val kind = when (ext) {
            "stl" -> when (isAsciiStl) {
                true -> "ASCII STL"
                false -> "Binary STL"
                null -> "STL"
            }
            else -> ext.uppercase()
        }
        // The count is appended whenever it is non-null, whatever the extension.
        val tris = binaryTriangleCount?.let { " · $it tris" } ?: ""
        return "$kind · $sizeMb$tris"
    }
}
