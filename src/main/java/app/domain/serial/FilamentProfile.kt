/*
 * Holds one filament's printing settings as an immutable serializable value.
 */
package app.domain.serial

import kotlinx.serialization.Serializable

/**
 * Decoding requires id, name, material, nozzleTempC and bedTempC; omitted fields take the defaults
 * below.
 */
@Serializable
data class FilamentProfile(
    @JvmField val id: String,
    val name: String,
    val material: String,
    val diameter: Float = 1.75f,
    val nozzleTempC: Float,
    val bedTempC: Float,
    val densityGPerCm3: Float = 1.24f,
    val retractionMm: Float = 1.0f,
    val flowRatio: Float = 1.0f,
    val pressureAdvance: Float = 0.0f,
    val coolingFanPercent: Int = 100,
    val chamberTempC: Float = 0f
)
