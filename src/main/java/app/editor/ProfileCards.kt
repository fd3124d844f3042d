/*
 * Each typed card wraps its one profile in a single-element list and passes it to
 * SettingsListItemContent with a mode number: 1 for printers, 0 for filaments and 2 for process
 * presets. ProfileCard puts ConfirmCard in a full-width elevated card. EditorSlots supplies
 * ConfirmCard's badge and icons as fixed lambdas. ProfileDeleteAction launches a coroutine on the
 * given scope and picks the deletion path from its kind, using the same 0/1 numbering the filament
 * and printer cards use.
 */
package app.editor

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.dao.PrinterDaoHolder
import app.dao.ProfileDao
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// The profiles list's cards (ScreenContentBuilder modes 0 to 2): SettingsListItemContent for one profile.

@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.PrinterProfileCard(profile: PrinterProfile, dao: ProfileDao, onAction: (PrinterProfile) -> Unit, scope: CoroutineScope) =
    SettingsListItemContent(listOf(profile), dao, onAction as (Any?) -> Unit, scope, 1)(this, 0)

/**
 * Mode 0 selects the filament layout; the printer card passes 1 and the process card passes 2.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.FilamentProfileCard(profile: FilamentProfile, dao: ProfileDao, onAction: (FilamentProfile) -> Unit, scope: CoroutineScope) =
    SettingsListItemContent(listOf(profile), dao, onAction as (Any?) -> Unit, scope, 0)(this, 0)

/**
 * The cast lets a typed callback go where (Any?) -> Unit is expected; it is not checked when the
 * cast is made.
 */
@Suppress("UNCHECKED_CAST")
@Composable
internal fun LazyItemScope.QualityPresetCard(preset: QualityPreset, dao: ProfileDao, onAction: (QualityPreset) -> Unit, scope: CoroutineScope) =
    SettingsListItemContent(listOf(preset), dao, onAction as (Any?) -> Unit, scope, 2)(this, 0)

/** A profile's card: its name, the built-in badge, edit, and delete (for a built-in one, dropping its saved changes). */
@Composable
internal fun ProfileCard(title: String, subtitle: String, isBuiltIn: Boolean, onEdit: () -> Unit, onDelete: () -> Unit) =
    ElevatedCard(Modifier.fillMaxWidth()) { ConfirmCard(onEdit, isBuiltIn, onDelete, subtitle, title)(this) }

/** The slots ConfirmCard shows. */
internal object EditorSlots {
    /**
     * Built once as object fields, so every card reuses the same lambda instances.
     */
    val badgeLabel: @Composable () -> Unit = { Text("Built-in") }
    val primaryIcon: @Composable () -> Unit = { Icon(Icons.Filled.Edit, contentDescription = "Edit") }
    val secondaryIcon: @Composable () -> Unit = { Icon(Icons.Filled.Delete, contentDescription = "Delete") }
    /**
     * The Reset variant of the second icon, separate from Delete above.
     */
    val activeSecondaryIcon: @Composable () -> Unit = { Icon(Icons.Filled.Refresh, contentDescription = "Reset") }
}

/** Deletes the saved profile [item] (kind 0 filament, 1 printer, else process) from the database. */
class ProfileDeleteAction(val scope: CoroutineScope, val dao: ProfileDao, val item: Any, val kind: Int) : () -> Unit {
    /**
     * Returns at once; the deletion runs in a coroutine on scope, and the launched job is not
     * kept.
     */
    override fun invoke() {
        scope.launch {
            // Any kind other than 0 or 1 is taken as a process preset.
            when (kind) {
                0 -> DeleteFilamentJob(dao, item as FilamentProfile)(this)
                // Printer deletion goes through ProfileLoader, whose cast requires
                // dao.dbOrPrinterDao to be a PrinterDaoHolder; the cast throws if it is not.
                1 -> ProfileLoader(dao.dbOrPrinterDao as PrinterDaoHolder, item as PrinterProfile)(this)
                else -> deleteQualityPreset(dao, item as QualityPreset)
            }
        }
    }
}
