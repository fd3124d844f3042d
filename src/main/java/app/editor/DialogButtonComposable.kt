/*
 * Renders a dialog button label in a RowScope: code 0 shows "Save" and any other code shows
 * "Cancel". The companion holds one shared instance of each.
 */
package app.editor

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal class DialogButtonComposable(private val button: Int) {
    @Composable
    fun RowScope.content() = if (button == 0) {
        Text("Save")
    } else {
        Text("Cancel")
    }

    companion object {
        val SAVE_BUTTON = DialogButtonComposable(0)
        val CANCEL_BUTTON = DialogButtonComposable(1)
    }
}
