/*
 * Turns thumbnail size lists into display labels. Unknown values fall back to the value plus px,
 * so "96" becomes "96px".
 */
package app.ui

internal class ThumbnailSizeLabel : (String) -> String {
    override fun invoke(option: String): String {
        return when (option) {
            "32,64,128" -> "32/64/128"
            "150" -> "${option}px"
            "150,32,64,128" -> "150 + extras"
            else -> "${option}px"
        }
    }

    companion object {
        val INSTANCE: ThumbnailSizeLabel = ThumbnailSizeLabel()
    }
}
