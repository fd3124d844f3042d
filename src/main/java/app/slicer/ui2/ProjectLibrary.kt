package app.slicer.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer

/** The project library's shortcuts: the profiles and the slice settings. */
fun ProfileListActions(onProfiles: () -> Unit, onSliceSettings: () -> Unit, composer: Composer, changed: Int) {
    Row {
        OutlinedButton(onClick = onProfiles) { Text("Profiles") }
        OutlinedButton(onClick = onSliceSettings) { Text("Slice settings") }
    }
}

/** One fact of a project card, as "label: value". */
fun PromptHint(label: String, value: String, composer: Composer, changed: Int) {
    Text("$label: $value")
}
