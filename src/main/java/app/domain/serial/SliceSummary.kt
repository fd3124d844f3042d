/*
 * Final slice totals and warnings, saved once a job reports Done.
 */
package app.domain.serial

data class SliceSummary(
    val layerCount: Int,
    val estSeconds: Float,
    val filamentMm: Float,
    val filamentGrams: Float,
    val warnings: List<String>,
)
