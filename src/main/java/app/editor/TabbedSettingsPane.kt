/*
 * Shows a row of tabs above one preset list (printer, filament or quality) chosen by selectedTab.
 * A tab click writes its index into selectedTab, which recomposes this pane and swaps the list
 * below. Each list gets its items from a State, the app's dao(), the shared coroutine scope, and a
 * callback that stores the picked item in the matching MutableState owned by the caller.
 */
package app.editor

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import com.mobileslicer.MobileSlicerApp
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.editor.PresetScreens.FilamentChoices
import app.editor.PresetScreens.PrinterChoices
import app.editor.PresetScreens.ProcessChoices

class TabbedSettingsPane(
    private val app: MobileSlicerApp,
    private val scope: CoroutineScope,
    private val selectedTab: MutableState<Int>,
    private val tabs: List<String>,
    private val firstItems: State<List<PrinterProfile>>,
    private val firstSelected: MutableState<PrinterProfile?>,
    private val secondItems: State<List<FilamentProfile>>,
    private val secondSelected: MutableState<FilamentProfile?>,
    private val thirdItems: State<List<QualityPreset>>,
    private val thirdSelected: MutableState<QualityPreset?>
) {
    @Composable
    operator fun invoke(pad: PaddingValues) {
        Column(modifier = Modifier.padding(pad).fillMaxSize()) {
            TabRow(selectedTabIndex = selectedTab.value) {
                    // A tab's index is its position in tabs, so tabs must be ordered to match the
                    // when below: 0 is printer, 1 is filament, and the rest is quality.
                    tabs.forEachIndexed { index, label ->
                        Tab(selected = index == selectedTab.value, onClick = { selectedTab.value = index }, text = { Text(text = label) })
                    }
                }
            // else covers 2 and any other index, so with selectedTab at 3 the quality list still
            // shows.
            when (selectedTab.value) {
                // Each remember sits inside its own branch, so leaving a tab drops its lambda and
                // returning to that tab builds a new one.
                0 -> PrinterChoices(firstItems.value, app.dao(), scope, remember { { value: PrinterProfile -> firstSelected.value = value } })
                1 -> FilamentChoices(secondItems.value, app.dao(), scope, remember { { value: FilamentProfile -> secondSelected.value = value } })
                else -> ProcessChoices(thirdItems.value, app.dao(), scope, remember { { value: QualityPreset -> thirdSelected.value = value } })
            }
        }
    }
}
