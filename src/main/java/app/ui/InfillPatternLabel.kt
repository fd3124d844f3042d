/*
 * Maps an infill pattern key to its display label, and any key it does not recognize, empty
 * included, shows as Grid.
 */
package app.ui

internal object InfillPatternLabel : (String) -> String {
    override fun invoke(infillPattern: String): String {
        return when (infillPattern) {
            "lines" -> "Lines"
            "triangles" -> "Triangles"
            "gyroid" -> "Gyroid"
            else -> "Grid"
        }
    }
}
