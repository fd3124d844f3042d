/*
 * Holds one user filament row, and ProfileInsertAdapter binds its twelve fields in declaration
 * order to placeholders 1 to 12.
 */
package app.dao

data class FilamentEntity(
    val id: String,
    val name: String,
    val material: String,
    val diameter: Float,
    val nozzleTempC: Float,
    val bedTempC: Float,
    val densityGPerCm3: Float,
    val retractionMm: Float,
    val flowRatio: Float,
    val pressureAdvance: Float,
    val coolingFanPercent: Int,
    val chamberTempC: Float,
)
