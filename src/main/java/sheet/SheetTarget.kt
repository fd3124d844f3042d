package sheet

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** What the preset sheet picks from: a picker's title, subtitle, options (id to name), chosen id and its choice. */
data class SheetTarget(
    val title: String, val subtitle: String, val options: List<Pair<String, String>>, val selectedId: String, val onSelect: (String) -> Unit,
) {
    companion object {
        /** The picker whose sheet is open, if any. */
        val open: MutableState<SheetTarget?> = mutableStateOf(null)
    }
}
