/*
 * Checks how settings edits relate to the printer, filament and print slots in AppState. A slider
 * edit sets its slot to "custom" and stores a whole value. The Dark appearance survives reopening
 * and is read back from ThemeSettings. A preset selection fills its own slot without undoing an
 * edit made in another slot.
 */
package com.mobileslicer

import androidx.compose.runtime.Composer
import androidx.compose.standin.Node
import androidx.compose.standin.Ui
import app.domain.serial.PrinterProfiles
import app.domain.serial.SliceConfig
import app.settings.ThemeMode
import app.settings.ThemeSettings
import app.state.AppState
import app.ui.PresetSelectLambda
import app.ui.ProfileFieldLambda
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SliceSettingsTest {
    private fun chip(label: String): Node {
        fun all(node: Node): List<Node> = listOf(node) + node.children.flatMap { all(it) }
        // This matches only chips whose direct child text equals the label.
        return all(Composer.current.rootNode).first { it.kind == "FilterChip" && it.children.any { c -> c.text == label } }
    }

    private fun openSettings() {
        AppDriver.start()
        Ui.click("Slice settings")
        AppDriver.settle()
    }

    @Test
    fun aSliderEditMakesItsSlotCustomAndTheAppearanceIsKept() {
        openSettings()
        Ui.click("Filament")
        AppDriver.settle()
        Ui.setSlider("Nozzle temp", 231.4f)
        AppDriver.settle()
        assertEquals("custom", AppState.selectedFilamentId.value)
        // The slider's 231.4 is stored as 231.
        assertEquals(231f, AppState.sliceConfig.value.nozzleTempC)
        Ui.find("Filament: Custom filament")

        Ui.click("Appearance")
        AppDriver.settle()
        Ui.click("Dark")
        AppDriver.settle()
        openSettings()
        Ui.click("Appearance")
        AppDriver.settle()
        // After the app is started again the chip is still selected, and a new ThemeSettings also
        // reads Dark.
        assertEquals(true, chip("Dark").selected)
        assertEquals(ThemeMode.Dark, ThemeSettings(RuntimeEnvironment.getApplication()).themeFlow.value.themeMode)
    }

    @Test
    fun anEditMakesOnlyItsOwnSlotCustomAndAPresetFillsItsSlot() {
        AppState.selectedPrinterId.value = "x1c"
        AppState.selectedFilamentId.value = "pla"
        AppState.selectedPresetId.value = "standard"
        // 3.6f ends up as a wallCount of 4, and only the print slot turns custom.
        ProfileFieldLambda(SliceConfig(), 19)(3.6f)
        assertEquals(listOf("x1c", "pla", "custom"), listOf(AppState.selectedPrinterId.value, AppState.selectedFilamentId.value, AppState.selectedPresetId.value))
        assertEquals(4, AppState.sliceConfig.value.wallCount)

        PresetSelectLambda(0, PrinterProfiles.filamentProfiles)("petg")
        assertEquals("petg", AppState.selectedFilamentId.value)
        // Choosing petg sets the filament slot and its 240 °C nozzle temp, while the earlier
        // wallCount of 4 stays.
        assertEquals(240f, AppState.sliceConfig.value.nozzleTempC)
        assertEquals(4, AppState.sliceConfig.value.wallCount)
    }
}
