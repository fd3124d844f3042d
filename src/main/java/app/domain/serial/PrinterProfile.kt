/*
 * Describes one printer's build volume and capabilities as an immutable value, with defaults for
 * every field after the three bed dimensions.
 */
package app.domain.serial

import kotlinx.serialization.Serializable

/**
 * Serialization uses PrinterProfileSerializer, so adding or renaming a property needs matching
 * edits there.
 */
@Serializable(with = PrinterProfileSerializer::class)
data class PrinterProfile(
    @JvmField val id: String,
    val name: String,
    val bedSizeX: Float,
    val bedSizeY: Float,
    val bedSizeZ: Float,
    val nozzleDiameter: Float = 0.4f,
    val heatedBed: Boolean = true,
    val kinematics: String = "cartesian",
    val bedType: String = "Textured PEI",
    val extruderType: String = "Direct drive",
    val maxPrintSpeedMmS: Float = 50f,
    val maxTravelSpeedMmS: Float = 120f,
    val maxNozzleTempC: Float = 300f,
    val maxBedTempC: Float = 100f,
    val chamberCapable: Boolean = false,
    val startGcodeHint: String = "",
)
