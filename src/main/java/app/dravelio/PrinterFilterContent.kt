/*
 * Lays the settings tabs out in a wrapping row with 8 dp gaps. The current tab is read from
 * selectedTab, and a picked tab is written back into it.
 */
package app.dravelio

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.ui.SettingsTab

/** The settings screen's tabs: one chip per section. */
@Composable
internal fun PrinterFilterContent(selectedTab: MutableState<SettingsTab>) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // The last lambda labels each tab with its enum name.
        FilterChipOptions(SettingsTab.entries, selectedTab.value, { selectedTab.value = it }, { it.name })
    }
}
