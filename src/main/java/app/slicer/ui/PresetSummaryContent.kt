/*
 * Supplies two composable lambda bodies selected by kind. Kind 0 fills the space inside the
 * incoming padding. It hands a remembered ProfileListLambda, built from the captured values, to a
 * list layout with 16 by 14 dp content padding and 14 dp spacing. Kind 1 looks up the selected
 * printer, filament and process names in their lists and shows them with PresetSummary. The same
 * fields are cast to different types in each kind, so callers must pass values that fit the kind
 * they choose.
 */
package app.slicer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.ui.PresetSummary

@Suppress("UNCHECKED_CAST")
class PresetSummaryContent(
    printers: MutableState<*>,
    val selectedPrinterId: Any?,
    val filaments: Any?,
    val selectedFilamentId: Any?,
    val processes: Any?,
    selectedProcessId: MutableState<*>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Both mutable states passed in are kept only as read-only State views.
     */
    val printers: State<*> = printers
    val selectedProcessId: State<*> = selectedProcessId

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        if (kind == 0) {
            val pad = p1 as PaddingValues
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // Worked case: changed 16 with pad unchanged adds 2, giving 18, so the body is skipped
            // when the composer is skipping. A changed pad adds 4 instead, which makes the body
            // run.
            val flags = if (changed and 6 == 0) changed or (if (composer.changed(pad)) 4 else 2) else changed
            if (flags and 0x13 == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier.fillMaxSize().padding(pad)
                val contentPadding = PaddingValues(horizontal = 16.dp, vertical = 14.dp)
                val spacing = Arrangement.spacedBy(14.dp)
                composer.startReplaceGroup(710716385)
                // The content is rebuilt when any captured key changes. selectedProcessId is captured
                // but is not a key.
                val invalid = composer.changed(printers) or composer.changedInstance(selectedPrinterId as c.h_2) or
                    composer.changed(filaments as Function0<*>) or composer.changed(selectedFilamentId as Function0<*>) or
                    composer.changed(processes as Function1<*, *>)
                var content = composer.rememberedValue()
                // The non-short-circuiting or above makes every changed call run, so each key's
                // slot is read on each pass. Composer.Empty marks the first composition, when
                // nothing is stored yet.
                if (invalid || content === Composer.Empty) {
                    content = ProfileListLambda(
                        selectedPrinterId as c.h_2,
                        printers as I.e0_2,
                        filaments as () -> Unit,
                        selectedFilamentId as () -> Unit,
                        processes as (Any?) -> Any?,
                        selectedProcessId as I.e0_2,
                    )
                    composer.updateRememberedValue(content)
                }
                composer.endReplaceGroup()
                a0.f_2.a(modifier, null, contentPadding, false, spacing, null, null, false, content as Function1<*, *>, composer, 24960, 234)
            }
            return
        }
        val scope = p1 as LazyItemScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // The body runs unless bit 0x10 is set, bit 0x01 is clear and the composer is skipping;
        // for example, 16 skips while 17 or 0 runs.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // Each lookup takes the first profile whose id equals the selected id and falls back
            // to a fixed Custom label when none matches, including on an empty list. The
            // selected-id states must hold Strings, or the cast fails.
            val printerNameValue = (printers.value as List<PrinterProfile>)
                .firstOrNull { it.id == (selectedPrinterId as State<*>).value as String }?.name ?: "Custom printer"
            val filamentNameValue = ((filaments as State<*>).value as List<FilamentProfile>)
                .firstOrNull { it.id == (selectedFilamentId as State<*>).value as String }?.name ?: "Custom filament"
            val processNameValue = ((processes as State<*>).value as List<QualityPreset>)
                .firstOrNull { it.presetId == selectedProcessId.value as String }?.presetName ?: "Custom process"
            PresetSummary(printerNameValue, filamentNameValue, processNameValue, composer as runtime.Composer, 0)
            return
        }
        composer.skipToGroupEnd()
    }
}
