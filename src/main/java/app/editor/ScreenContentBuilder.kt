/*
 * Acts as one function object whose five constructor slots are read differently depending on mode.
 * Modes 0 to 2 add printer, filament or process cards to a LazyListScope, and any other mode
 * registers the app's screens on a NavGraphBuilder. The receiver and every slot are cast to the
 * types the mode expects, so the caller must pair each mode with matching arguments. A mismatch
 * throws at a checked cast, or later where a list element is used, because the generic list and
 * lambda casts are unchecked.
 */
package app.editor

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.dao.ProfileDao
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope

/**
 * Modes 0 to 2 fill a lazy column with profile cards; any other mode builds the navigation graph.
 */
class ScreenContentBuilder(
    val source: Any,
    val state: Any,
    val callback: Any,
    val context: Any,
    val mode: Int,
) : (Any) -> Unit {

    override fun invoke(receiver: Any) {
        when (mode) {
            0 -> {
                val listScope = receiver as LazyListScope
                val printers = source as List<PrinterProfile>
                val scope = context as CoroutineScope
                val dao = state as ProfileDao
                val onAction = callback as (PrinterProfile) -> Unit
                // Keying items by profile id lets the lazy list keep each card's remembered state
                // when the list is reordered or changed. The ids must be unique, because duplicate
                // keys make the lazy list throw.
                listScope.items(printers, key = { it.id }) { profile ->
                    PrinterProfileCard(profile, dao, onAction, scope)
                }
            }
            1 -> {
                val listScope = receiver as LazyListScope
                val filaments = source as List<FilamentProfile>
                val scope = context as CoroutineScope
                val dao = state as ProfileDao
                val onAction = callback as (FilamentProfile) -> Unit
                listScope.items(filaments, key = { it.id }) { profile ->
                    FilamentProfileCard(profile, dao, onAction, scope)
                }
            }
            2 -> {
                val listScope = receiver as LazyListScope
                val presets = source as List<QualityPreset>
                val scope = context as CoroutineScope
                val dao = state as ProfileDao
                val onAction = callback as (QualityPreset) -> Unit
                // Process presets expose presetId rather than id, so they are keyed by that field.
                listScope.items(presets, key = { it.presetId }) { process ->
                    QualityPresetCard(process, dao, onAction, scope)
                }
            }
            else -> {
                val builder = receiver as NavGraphBuilder
                val app = source as MobileSlicerApp
                val navController = state as NavHostController
                val importState = callback as MutableState<Any?>
                val modelUriState = context as MutableState<Any?>
                // Each route string is the name passed to NavHostController.navigate to reach its
                // screen. The home, import_confirm, load_model and workspace screens all receive
                // the same modelUriState instance, so a value written by one of them is read by
                // the others.
                builder.composable("home") {
                    HomeScreen(app, navController, importState, modelUriState)
                }
                builder.composable("import_confirm") {
                    ImportConfirmScreen(navController, modelUriState, importState)
                }
                builder.composable("load_model") {
                    LoadModelScreen(app, navController, modelUriState)
                }
                builder.composable("workspace") {
                    WorkspaceScreen(app, navController, modelUriState)
                }
                builder.composable("slice_settings") {
                    SliceSettingsScreen(app, navController)
                }
                builder.composable("profiles") {
                    ProfilesScreen(app, navController)
                }
                builder.composable("legal") {
                    LegalScreen(navController)
                }
            }
        }
    }
}
