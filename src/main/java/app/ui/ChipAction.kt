package app.ui

import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import app.dao.ProjectRecord
import app.slicer.ui.SettingsSectionContent

/** A project card of the home library: its name, its facts (SettingsSectionContent kind 2), Open and Delete. */
fun ChipAction(project: ProjectRecord, onOpen: () -> Unit, onDelete: () -> Unit, composer: Composer, changed: Int) {
    ElevatedCard {
        Text(project.name)
        // The estimated print time, in whole minutes, when the project was sliced.
        FlowRow { SettingsSectionContent(project, 2, project.lastSliceEstSec?.let { "%.0f min".format(it / 60) })(this, composer, 0) }
        Row {
            TextButton(onClick = onOpen) { Text("Open") }
            IconButton(onClick = onDelete) { Icon(Icons.Filled.Delete, "Delete") }
        }
    }
}
