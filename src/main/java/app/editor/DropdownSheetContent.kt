/*
 * Builds composable content lambdas for two pickers: a read-only exposed dropdown and a printer
 * selection sheet. Neither function draws anything itself. Each returns a lambda with a scope
 * receiver, so the caller must invoke it inside an ExposedDropdownMenuBox or inside a ColumnScope
 * such as a bottom sheet body. Both share state with the caller through MutableState: the dropdown
 * reads its expanded flag and clears it, and the sheet flips the show-all flag while rendering
 * whatever visiblePrinters the caller passes in.
 */
package app.editor

import app.domain.serial.PrinterProfile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuAnchorType
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Content of an exposed dropdown: a read-only field showing [value] and a menu listing [options].
 */
@OptIn(ExperimentalMaterial3Api::class)
fun dropdownMenuBoxContent(
    value: String,
    label: String,
    expanded: MutableState<Boolean>,
    options: List<String>,
    onSelect: (String) -> Unit,
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    OutlinedTextField(
        value = value,
        onValueChange = {},
        modifier = Modifier.menuAnchor(MenuAnchorType.PrimaryNotEditable).fillMaxWidth(),
        readOnly = true,
        label = { Text(label) },
        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded.value) },
        singleLine = true,
    )
    ExposedDropdownMenu(
        expanded = expanded.value,
        onDismissRequest = { expanded.value = false },
    ) {
        // Each option string becomes one menu item. Picking an item reports the option through
        // onSelect first and then closes the menu, and an empty options list opens an empty menu.
        options.forEach { option ->
            DropdownMenuItem(
                text = { Text(option) },
                onClick = {
                    onSelect(option)
                    expanded.value = false
                },
            )
        }
    }
}

/**
 * Bottom sheet content for picking a printer; offers a toggle when [allPrinters] has more
 * entries than [visiblePrinters].
 */
@OptIn(ExperimentalLayoutApi::class)
fun printerSheetContent(
    allPrinters: List<PrinterProfile>,
    visiblePrinters: List<PrinterProfile>,
    onDismiss: () -> Unit,
    showAll: MutableState<Boolean>,
    onSelect: (PrinterProfile) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(horizontal = 18.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        Text("Select Your Printer", style = MaterialTheme.typography.headlineSmall)
        Text(
            "Select a printer profile to apply calibrated machine limits before slicing.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Only the two list sizes are compared, not their contents. With 12 profiles in
        // allPrinters and 6 visible the toggle appears, and with equal sizes it stays hidden.
        if (allPrinters.size > visiblePrinters.size) {
            // The click only flips showAll and filters nothing here; the chips shown change only
            // when the caller recomposes with a different visiblePrinters.
            TextButton(onClick = { showAll.value = !showAll.value }) {
                PrinterListToggleLabel(showAll)
            }
        }
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // FlowRow wraps the chips onto new rows when the sheet width runs out, keeping 8dp
            // between chips in both directions.
            visiblePrinters.forEach { printer -> PrinterOptionChip(printer, onSelect) }
        }
        TextButton(onClick = onDismiss, modifier = Modifier.align(Alignment.CenterHorizontally)) {
            SheetDismissLabel()
        }
        // Together with the column's 14dp spacing this leaves 26dp under the dismiss button, and
        // the 8dp vertical padding brings it to 34dp before the sheet edge.
        Spacer(Modifier.height(12.dp))
    }
}
