/*
 * Shows a top-bar menu button for a file; it toggles a menu flag owned by the caller. While that
 * flag is true, two items are shown. Each item clears the flag first and then either runs onAction
 * or sets the caller's dialog flag.
 */
package app.ui

import android.net.Uri
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** FileTopBar's actions for the file [uri]: a menu button; the open menu runs [onAction] or shows the details dialog. */
@Composable
internal fun FileTopBarActions(menuExpanded: MutableState<Boolean>, uri: Uri, onAction: () -> Unit, dialogVisible: MutableState<Boolean>) {
    IconButton(onClick = { menuExpanded.value = !menuExpanded.value }) { Icon(Icons.Filled.Info, contentDescription = "More") }
    if (menuExpanded.value) {
        DropdownMenuItem(text = { Text("Open") }, onClick = {
            menuExpanded.value = false
            onAction()
        })
        // Only the dialog flag is set here; showing and dismissing the details dialog is left to
        // whoever reads dialogVisible.
        DropdownMenuItem(text = { Text("Details") }, onClick = {
            menuExpanded.value = false
            dialogVisible.value = true
        })
    }
}
