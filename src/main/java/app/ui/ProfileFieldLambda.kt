/*
 * Turns one edited field into a new SliceConfig and makes it the custom preset of its slot.
 * ProfileFieldLambda and SettingsFieldSetter each hold a snapshot of the profile and a tag. On
 * invoke they copy the profile with one field replaced and pass the copy to
 * selectCustomSecondPreset or selectCustomThirdPreset. PresetSelectLambda works the other way
 * round: it finds a stored filament or quality preset by id, records that id in AppState, and
 * copies the preset's values over the current config through AppState.updateConfig.
 */
package app.ui

import app.domain.serial.FilamentProfile
import app.domain.serial.QualityPreset
import app.domain.serial.SliceConfig
import app.state.AppState
import kotlin.math.roundToInt

/**
 * Writes the field [tag] picks into [profile] and makes its slot custom: tags 0 to 8 are filament
 * fields (second slot), 15 to 29 process fields (third slot).
 */
class ProfileFieldLambda(val profile: SliceConfig, val tag: Int) : (Any?) -> Unit {
    /**
     * The value arrives untyped, and each tag casts it to the type its field needs, so a value of
     * the wrong type for the tag throws ClassCastException. Any tag not listed, for example 29,
     * falls to the else branch and sets gcodeThumbnailsEnabled.
     */
    override fun invoke(value: Any?) {
        val updated = when (tag) {
            0 -> profile.copy(chamberTempC = value as Float)
            1 -> profile.copy(nozzleTempC = value as Float)
            2 -> profile.copy(bedTempC = value as Float)
            3 -> profile.copy(retractionMm = value as Float)
            4 -> profile.copy(filamentDiameter = value as Float)
            5 -> profile.copy(filamentDensityGPerCm3 = value as Float)
            6 -> profile.copy(flowRatio = value as Float)
            7 -> profile.copy(pressureAdvance = value as Float)
            // Integer fields are fed from a Float, so they are rounded to the nearest whole
            // number: 47.6f becomes 48.
            8 -> profile.copy(coolingFanPercent = (value as Float).roundToInt())
            15 -> profile.copy(supportDensityPercent = value as Float)
            16 -> profile.copy(layerHeight = value as Float)
            17 -> profile.copy(supportInterfaceLayers = (value as Float).roundToInt())
            18 -> profile.copy(firstLayerHeight = value as Float)
            19 -> profile.copy(wallCount = (value as Float).roundToInt())
            20 -> profile.copy(topLayers = (value as Float).roundToInt())
            21 -> profile.copy(bottomLayers = (value as Float).roundToInt())
            22 -> profile.copy(infillPercent = value as Float)
            23 -> profile.copy(infillPattern = value as String)
            24 -> profile.copy(printSpeedMmS = value as Float)
            25 -> profile.copy(brim = value as Boolean)
            26 -> profile.copy(travelSpeedMmS = value as Float)
            27 -> profile.copy(brimLines = (value as Float).roundToInt())
            28 -> profile.copy(supportsEnabled = value as Boolean)
            else -> profile.copy(gcodeThumbnailsEnabled = value as Boolean)
        }
        // The tag alone picks the slot: any tag of 8 or below goes to the second (filament) slot,
        // and every higher tag, including those in the else branch, goes to the third (process)
        // slot.
        if (tag <= 8) selectCustomSecondPreset(updated) else selectCustomThirdPreset(updated)
    }
}

/** Tags 0 to 3: thumbnail sizes, thumbnail format, support style, support overhang (process slot). */
class SettingsFieldSetter(val profile: SliceConfig, val tag: Int) : (Any?) -> Unit {
    /**
     * Every field here is a process field, so the copy always goes to the third slot. Any tag
     * other than 0 to 2 casts the value to Float for the overhang angle.
     */
    override fun invoke(value: Any?) {
        selectCustomThirdPreset(
            when (tag) {
                0 -> profile.copy(gcodeThumbnailSizesCsv = value as String)
                1 -> profile.copy(gcodeThumbnailFormat = value as String)
                2 -> profile.copy(supportStyle = value as String)
                else -> profile.copy(supportOverhangDeg = value as Float)
            }
        )
    }
}

/** Picks preset [id] of [options] for a slot, kind 0 filament and else process, and takes its values into the profile. */
class PresetSelectLambda(val kind: Int, val options: List<*>) : (String) -> Unit {
    override fun invoke(id: String) {
        // The current config is read once, and only the preset's own fields are overwritten. Every
        // other field keeps its present value.
        val config = AppState.sliceConfig.value
        if (kind == 0) {
            // first throws NoSuchElementException when no option has the id. The cast throws when
            // kind is 0 but the options hold another type.
            val f = options.first { (it as FilamentProfile).id == id } as FilamentProfile
            AppState.selectedFilamentId.value = id
            AppState.updateConfig(
                config.copy(
                    filamentDiameter = f.diameter, nozzleTempC = f.nozzleTempC, bedTempC = f.bedTempC,
                    filamentDensityGPerCm3 = f.densityGPerCm3, retractionMm = f.retractionMm, flowRatio = f.flowRatio,
                    pressureAdvance = f.pressureAdvance, coolingFanPercent = f.coolingFanPercent, chamberTempC = f.chamberTempC,
                )
            )
        } else {
            // Any kind other than 0 treats the options as quality presets. Only these ten fields
            // are taken, so support density, infill pattern, travel speed and the other process
            // fields stay as they were.
            val q = options.first { (it as QualityPreset).presetId == id } as QualityPreset
            AppState.selectedPresetId.value = id
            AppState.updateConfig(
                config.copy(
                    layerHeight = q.layerHeight, firstLayerHeight = q.firstLayerHeight, wallCount = q.wallCount,
                    topLayers = q.topLayers, bottomLayers = q.bottomLayers, infillPercent = q.infillPercent,
                    printSpeedMmS = q.printSpeedMmS, brim = q.brim, brimLines = q.brimLines, supportsEnabled = q.supportsEnabled,
                )
            )
        }
    }
}
