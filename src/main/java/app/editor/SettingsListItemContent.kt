/*
 * Renders one row of a lazy list of saved profiles as a ProfileCard, chosen by kind: 0 reads the
 * element as a FilamentProfile, 1 as a PrinterProfile, and any other value as a QualityPreset.
 * Each branch uses the profile's name as the title and builds a one-line summary as the subtitle.
 * It marks built-in profiles by id, hands the element to onSelect on edit, and passes the same
 * kind number to ProfileDeleteAction.
 */
package app.editor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dao.ProfileDao
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import kotlinx.coroutines.CoroutineScope

internal class SettingsListItemContent(
    private val profiles: List<*>,
    private val dao: ProfileDao,
    private val onSelect: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val kind: Int,
) : (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope, index: Int) {
        // Every element of profiles must match kind, and index must be in range; otherwise the
        // cast or the lookup throws.
        when (kind) {
            0 -> {
                val filament = profiles[index] as FilamentProfile
                ProfileCard(
                    title = filament.name,
                    subtitle = buildString {
                        append(filament.material)
                        append(" · ")
                        // Temperatures are cut to whole degrees by toInt, not rounded, while the
                        // flow ratio keeps two decimals in the default locale. For example, PLA at
                        // 210.6 and 60.0, flow 0.98 and fan 100 gives "PLA · 210°C / 60°C · flow
                        // 0.98 · fan 100%".
                        append(filament.nozzleTempC.toInt())
                        append("°C / ")
                        append(filament.bedTempC.toInt())
                        append("°C · flow ")
                        append("%.2f".format(filament.flowRatio))
                        append(" · fan ")
                        append(filament.coolingFanPercent)
                        append("%")
                    },
                    isBuiltIn = ProfileDao.isBuiltInProfile(filament.id),
                    onEdit = { onSelect(filament) },
                    onDelete = remember(scope, dao, filament) {
                        ProfileDeleteAction(scope, dao, filament, 0)
                    },
                )
            }

            1 -> {
                val printer = profiles[index] as PrinterProfile
                ProfileCard(
                    title = printer.name,
                    subtitle = buildString {
                        // Bed sizes are truncated to whole millimetres, so 220.0, 220.0 and 250.0
                        // print as "220×220×250 mm · ".
                        append("${printer.bedSizeX.toInt()}×${printer.bedSizeY.toInt()}×${printer.bedSizeZ.toInt()} mm · ")
                        append("${printer.kinematics} · ${printer.extruderType} · ${printer.bedType}")
                    },
                    isBuiltIn = ProfileDao.isBuiltInProfile(printer.id),
                    onEdit = { onSelect(printer) },
                    onDelete = remember(scope, dao, printer) {
                        ProfileDeleteAction(scope, dao, printer, 1)
                    },
                )
            }

            else -> {
                val preset = profiles[index] as QualityPreset
                ProfileCard(
                    title = preset.presetName,
                    subtitle = buildString {
                        // Layer height is printed unrounded, for example "0.2 mm", while infill
                        // and print speed are cut to whole numbers by toInt.
                        append("${preset.layerHeight} mm · ${preset.wallCount} walls · ")
                        append("${preset.infillPercent.toInt()}% infill · ${preset.printSpeedMmS.toInt()} mm/s")
                    },
                    isBuiltIn = ProfileDao.isBuiltInProfile(preset.presetId),
                    onEdit = { onSelect(preset) },
                    onDelete = remember(scope, dao, preset) {
                        ProfileDeleteAction(scope, dao, preset, 2)
                    },
                )
            }
        }
    }
}
