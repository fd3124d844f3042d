package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.MutableState
import app.domain.serial.SliceConfig
import com.mobileslicer.MobileSlicerApp
import runtime.Composer
import sheet.SheetTarget

/** The settings screen's sections; also the panel mode of the source-style list. */
enum class SettingsTab { Printer, Filament, Process, Appearance }

/**
 * The settings scaffold's body: the section list (the first, second and third presets are the
 * printer, filament and process ones) and, while a picker has it open, the preset sheet.
 */
@Suppress("UNCHECKED_CAST")
class SettingsScreenContent(
    val firstPresets: Any, val firstId: Any, val secondPresets: Any, val secondId: Any,
    val thirdPresets: Any, val thirdId: Any, val config: Any, val app: MobileSlicerApp, val tab: Any,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(pad: Any?, composer: Any?, changed: Any?) {
        SettingsListContent(
            pad as PaddingValues, config as MutableState<SliceConfig>, firstPresets as MutableState<List<*>>,
            firstId as MutableState<String>, secondPresets as MutableState<List<*>>, secondId as MutableState<String>,
            thirdPresets as MutableState<List<*>>, thirdId as MutableState<String>, app, tab as MutableState<SettingsTab>,
        )
        SheetTarget.open.value?.let { PresetSheet(app, it, { SheetTarget.open.value = null }, composer as Composer, 0) }
    }
}
