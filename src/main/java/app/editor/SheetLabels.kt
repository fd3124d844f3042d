/*
 * Small composables for the printer sheet. The toggle label names the action rather than the
 * current state: with showAll true, it offers going back to only supported printers.
 */
package app.editor

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.domain.serial.PrinterProfile

// Pieces of the printer sheet (printerSheetContent).

@Composable
internal fun PrinterListToggleLabel(showAll: MutableState<Boolean>) = Text(if (showAll.value) "Show supported printers" else "Show all printers")

/**
 * The whole PrinterProfile, not only its id, goes to onSelect.
 */
@Composable
internal fun PrinterOptionChip(printer: PrinterProfile, onSelect: (PrinterProfile) -> Unit) = AssistChip(onClick = { onSelect(printer) }, label = { Text(printer.name) })

@Composable
internal fun SheetDismissLabel() = Text("Close")
