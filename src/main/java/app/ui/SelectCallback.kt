package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Layers
import androidx.compose.material.icons.filled.LineWeight
import androidx.compose.ui.graphics.vector.ImageVector

/** A chip's click: hands [value] to [onSelect] (kind 4 a printer, 1 an option key). */
class SelectCallback(val onSelect: Function1<*, *>, val kind: Int, val value: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?)(value)
    }
}

/** The scale toggle's icon, built once by ViewControlsLambda. */
var scaleIconCache: ImageVector? = null

/** The filament summary's icon. */
fun filamentIcon(): ImageVector = Icons.Filled.LineWeight

/** The process summary's icon. */
fun processIcon(): ImageVector = Icons.Filled.Layers
