/*
 * Builds a PrinterProfile from a printer editor's text fields and passes it to onSave when
 * invoked. Each numeric field is parsed as a Float and falls back to the matching value in
 * fallback if it cannot be parsed. Text fields fall back when they are blank. Fields that have no
 * editor state (id, heatedBed, chamberCapable and startGcodeHint) are always copied from fallback.
 */
package app.editor

import androidx.compose.runtime.MutableState
import app.domain.serial.PrinterProfile

internal class PrinterPresetBuilder(
    private val onSave: (PrinterProfile) -> Unit,
    private val fallback: PrinterProfile,
    private val name: MutableState<String>,
    private val width: MutableState<String>,
    private val depth: MutableState<String>,
    private val height: MutableState<String>,
    private val nozzle: MutableState<String>,
    private val kinematics: MutableState<String>,
    private val bedType: MutableState<String>,
    private val extruder: MutableState<String>,
    private val maxSpeed: MutableState<String>,
    private val travel: MutableState<String>,
    private val nozzleMax: MutableState<String>,
    private val bedMax: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // For example, a width of "220.5" gives bedSizeX 220.5, while "" or "22o" keeps
        // fallback.bedSizeX. A blank name becomes "Custom printer", not the fallback's name.
        val profile = PrinterProfile(
            id = fallback.id,
            name = name.value.ifBlank { "Custom printer" },
            bedSizeX = width.value.toFloatOrNull() ?: fallback.bedSizeX,
            bedSizeY = depth.value.toFloatOrNull() ?: fallback.bedSizeY,
            bedSizeZ = height.value.toFloatOrNull() ?: fallback.bedSizeZ,
            nozzleDiameter = nozzle.value.toFloatOrNull() ?: fallback.nozzleDiameter,
            heatedBed = fallback.heatedBed,
            kinematics = kinematics.value.ifBlank { fallback.kinematics },
            bedType = bedType.value.ifBlank { fallback.bedType },
            extruderType = extruder.value.ifBlank { fallback.extruderType },
            maxPrintSpeedMmS = maxSpeed.value.toFloatOrNull() ?: fallback.maxPrintSpeedMmS,
            maxTravelSpeedMmS = travel.value.toFloatOrNull() ?: fallback.maxTravelSpeedMmS,
            maxNozzleTempC = nozzleMax.value.toFloatOrNull() ?: fallback.maxNozzleTempC,
            maxBedTempC = bedMax.value.toFloatOrNull() ?: fallback.maxBedTempC,
            chamberCapable = fallback.chamberCapable,
            startGcodeHint = fallback.startGcodeHint,
        )
        // Parsed values pass through unchanged, so a typed "-5" or "0" reaches onSave as it is.
        onSave(profile)
    }
}
