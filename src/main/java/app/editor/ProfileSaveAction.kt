/*
 * Turns the text and toggle values of a shared set of form states into a new filament or process
 * profile and passes it to onSave. The same twelve state slots serve both forms, so each slot's
 * meaning depends on kind: for example, layerState holds retraction for a filament but infill
 * percent for a process. The id of the original profile is copied into the result.
 */
package app.editor

import app.domain.serial.FilamentProfile
import app.domain.serial.QualityPreset
import androidx.compose.runtime.MutableState

/**
 * Builds an edited profile from the form fields and hands it to [onSave].
 * A field that does not parse keeps the value of [profile].
 * [kind] 0 builds a [FilamentProfile], any other value a [QualityPreset].
 */
class ProfileSaveAction(
    val onSave: (Any) -> Unit,
    val profile: Any,
    val nameState: MutableState<*>,
    val typeState: MutableState<*>,
    val diameterState: MutableState<*>,
    val temperatureState: MutableState<*>,
    val speedState: MutableState<*>,
    val flowState: MutableState<*>,
    val layerState: MutableState<*>,
    val infillState: MutableState<*>,
    val supportState: MutableState<*>,
    val wallState: MutableState<*>,
    val enabledState: MutableState<*>,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val profile = this.profile as FilamentProfile
                // Every slot in this branch must hold a String, or the cast throws. A blank name
                // or material falls back to a fixed default. Numeric fields keep the old value
                // when parsing fails, so a diameter text of "1.75" yields 1.75, while "abc" leaves
                // profile.diameter unchanged. The cooling fan uses toIntOrNull, so "50.5" is
                // rejected and the previous percentage stays.
                val filament = FilamentProfile(
                    id = profile.id,
                    name = (nameState.value as String).ifBlank { "Custom filament" },
                    material = (typeState.value as String).ifBlank { "PLA" },
                    diameter = (diameterState.value as String).toFloatOrNull() ?: profile.diameter,
                    nozzleTempC = (temperatureState.value as String).toFloatOrNull() ?: profile.nozzleTempC,
                    bedTempC = (speedState.value as String).toFloatOrNull() ?: profile.bedTempC,
                    densityGPerCm3 = (flowState.value as String).toFloatOrNull() ?: profile.densityGPerCm3,
                    retractionMm = (layerState.value as String).toFloatOrNull() ?: profile.retractionMm,
                    flowRatio = (infillState.value as String).toFloatOrNull() ?: profile.flowRatio,
                    pressureAdvance = (supportState.value as String).toFloatOrNull() ?: profile.pressureAdvance,
                    coolingFanPercent = (wallState.value as String).toIntOrNull() ?: profile.coolingFanPercent,
                    chamberTempC = (enabledState.value as String).toFloatOrNull() ?: profile.chamberTempC,
                )
                onSave(filament)
            }
            else -> {
                val profile = this.profile as QualityPreset
                // For brim and supports, supportState and enabledState are read directly as
                // Booleans, with no fallback. All other slots are parsed from text, and the
                // integer counts use toIntOrNull, so a wall text of "3.0" keeps profile.wallCount.
                // The old presetId becomes the new id.
                val process = QualityPreset(
                    id = profile.presetId,
                    name = (nameState.value as String).ifBlank { "Custom process" },
                    layerHeight = (typeState.value as String).toFloatOrNull() ?: profile.layerHeight,
                    firstLayerHeight = (diameterState.value as String).toFloatOrNull() ?: profile.firstLayerHeight,
                    wallCount = (temperatureState.value as String).toIntOrNull() ?: profile.wallCount,
                    topLayers = (speedState.value as String).toIntOrNull() ?: profile.topLayers,
                    bottomLayers = (flowState.value as String).toIntOrNull() ?: profile.bottomLayers,
                    infillPercent = (layerState.value as String).toFloatOrNull() ?: profile.infillPercent,
                    printSpeedMmS = (infillState.value as String).toFloatOrNull() ?: profile.printSpeedMmS,
                    brim = supportState.value as Boolean,
                    brimLines = (wallState.value as String).toIntOrNull() ?: profile.brimLines,
                    supportsEnabled = enabledState.value as Boolean,
                )
                onSave(process)
            }
        }
    }
}
