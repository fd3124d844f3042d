/*
 * Supplies the items of the settings list as a callable object that keeps the shared state
 * holders. Each call adds three items in a fixed order. The first is a preset summary, the second
 * is PrinterFilterContent bound to panelMode, and the third is the section content for the current
 * panelMode.
 */
package app.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.mobileslicer.MobileSlicerApp
import androidx.compose.standin.Ui
import app.domain.serial.SliceConfig
import app.slicer.ui.PresetSummaryContent
import app.dravelio.PrinterFilterContent

internal class SettingsLazyColumnContent(
    private val config: MutableState<SliceConfig>,
    private val printerPresets: MutableState<List<*>>,
    private val selectedPrinterId: MutableState<String>,
    private val filamentProfiles: MutableState<List<*>>,
    private val selectedFilament: MutableState<String>,
    private val processPresets: MutableState<List<*>>,
    private val panelMode: MutableState<SettingsTab>,
    private val app: MobileSlicerApp,
    private val selectedProcessId: MutableState<String>,
) : Function1<LazyListScope, Unit> {

    /**
     * The list runs this on its scope to register items, and each item body composes only when
     * that item is laid out.
     */
    override fun invoke(scope: LazyListScope) {
        scope.item {
            // PresetSummaryContent returns something that is called right away with the item
            // scope, so the summary's content composes inside this item.
            PresetSummaryContent(
                printerPresets,
                selectedPrinterId,
                filamentProfiles,
                selectedFilament,
                processPresets,
                selectedProcessId,
                1,
            )(this, Ui.composer, 0)
        }
        // panelMode goes to this item as a holder, so a change it writes reaches the section item
        // below.
        scope.item { PrinterFilterContent(panelMode) }
        scope.item {
            ProfileSectionContent(
                app,
                panelMode,
                config,
                printerPresets,
                selectedPrinterId,
                filamentProfiles,
                selectedFilament,
                processPresets,
                selectedProcessId,
            )
        }
    }
}
