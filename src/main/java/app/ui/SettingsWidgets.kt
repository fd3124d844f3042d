package app.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dravelio.FilterChipOptions
import app.slicer.ui.SetupComponentLambda
import bounds.FloatBounds
import runtime.Composer
import sheet.SheetTarget
import vector.ImageVector

// Source-style names of the settings widgets in UiUtilsKt.

/** SliderSetting; without a step the step is a hundredth of the range, without a unit "mm". */
@Composable
fun NumericField(
    label: String, value: Float, range: ClosedFloatingPointRange<Float>, step: Float = (range.endInclusive - range.start) / 100f,
    unit: String = "mm", onValueChange: (Float) -> Unit,
) {
    SliderSetting(label, value, FloatBounds(range), step, unit, onValueChange, Ui.composer as Composer, 0, 0)
}

/** OptionCard. */
@Suppress("UNCHECKED_CAST")
@Composable
fun <T> ListItemWithIcon(title: String, icon: ImageVector, options: List<T>, selected: T, optionLabel: (T) -> String, onSelect: (T) -> Unit) {
    OptionCard(title, icon, options, selected, onSelect as (Any?) -> Unit, optionLabel as (Any?) -> String, Ui.composer as Composer, 0)
}

/** SwitchCard. */
@Composable
fun SwitchRow(title: String, subtitle: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    SwitchCard(title, subtitle, checked, onCheckedChange, Ui.composer as Composer, 0)
}

/** A preset picker: the chosen preset's name; a click opens the preset sheet over [options] (id to name). */
@Composable
fun SettingsCard(title: String, subtitle: String, options: List<Pair<String, String>>, selectedId: String, onSelect: (String) -> Unit) {
    PresetOption(
        title, options.firstOrNull { it.first == selectedId }?.second ?: "Custom", false,
        { SheetTarget.open.value = SheetTarget(title, subtitle, options, selectedId, onSelect) }, Ui.composer as Composer, 0,
    )
}

/** The printer, filament and process the workspace slices with: SetupComponentLambda's summary chips. */
fun PresetSummary(printer: String, filament: String, process: String, composer: Composer, changed: Int) {
    FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) { SetupComponentLambda(printer, filament, process, 4)(this, composer as I.q_2, 0) }
}

/** OptionCard's content: its icon and title over one chip per option. */
@Suppress("UNCHECKED_CAST")
class OptionCardContent(
    val icon: ImageVector, val title: String, val options: List<*>, val selected: Any?, val label: (Any?) -> String, val onSelect: (Any?) -> Unit,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) {
        Column(Modifier.padding(14.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(icon, null)
                Text(title, style = MaterialTheme.typography.titleSmall)
            }
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChipOptions(options as List<Any?>, selected, onSelect, label)
            }
        }
    }
}
