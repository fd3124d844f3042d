/*
 * Provides two screen pieces. The first is a titled group of filter chips that marks one option
 * string as selected and reports taps back to the caller. The second is a top app bar for a file
 * URI whose back arrow and action area are wired to caller callbacks and shared state. Neither
 * piece keeps state of its own, so the caller owns every value shown.
 */
package app.ui

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LabeledFieldsContent(
    title: String,
    description: String,
    options: ArrayList<String>,
    selected: String,
    onSelect: (String) -> Unit,
) {
    Column(
        modifier = Modifier.padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            Text(
                title,
                style = MaterialTheme.typography.titleSmall,
            )
            Text(
                description,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.bodySmall,
            )
        }
        // FlowRow wraps chips onto a new line when the width runs out, with 8dp gaps both across
        // and between lines.
        FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // Selection is matched by string equality, so duplicate options all show as selected
            // together, and a selected value that matches no option leaves every chip unselected;
            // a tap changes nothing here until the caller updates selected from onSelect.
            options.forEach { option ->
                FilterChip(
                    selected = option == selected,
                    onClick = { onSelect(option) },
                    label = { Text(option) },
                )
            }
        }
    }
}

/**
 * menuExpanded and dialogVisible arrive as MutableState holders rather than plain values, so the
 * action area can both read and change them while the owner sees each change on recomposition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun FileTopBar(
    uri: Uri,
    onBack: () -> Unit,
    menuExpanded: MutableState<Boolean>,
    onAction: () -> Unit,
    dialogVisible: MutableState<Boolean>,
) {
    // The title is the URI's last path segment, and a URI with no path segment gives null, which
    // orEmpty turns into a blank title.
    TopAppBar(
        title = { Text(uri.lastPathSegment.orEmpty()) },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        actions = { FileTopBarActions(menuExpanded, uri, onAction, dialogVisible) },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
            titleContentColor = MaterialTheme.colorScheme.onSurface,
        ),
    )
}
