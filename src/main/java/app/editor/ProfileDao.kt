/*
 * Keeps two composable lambdas as object fields, so every use shares the same instances.
 */
package app.editor

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The floating action button's text and icon (ViewControlsLambda kind 1). */
internal object ProfileDao {
    val fabText: @Composable () -> Unit = { Text("TPMS infill") }
    /**
     * A null contentDescription gives the icon no accessibility label of its own.
     */
    val fabIcon: @Composable () -> Unit = { Icon(Icons.Filled.Add, contentDescription = null) }
}
