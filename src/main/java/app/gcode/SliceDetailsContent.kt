/*
 * Lays out the slice screen body as a column. At the top is a row of two toggle buttons, then an
 * optional profiles panel, an optional details panel, and the actions card, which is always shown.
 * The caller owns both panels' visibility as MutableState, and each toggle flips its state
 * directly, so the matching panel appears or vanishes on the next recomposition. Config, summaries
 * and callbacks pass unchanged down to SliceProfilesPanel, SliceResultDetails and
 * SliceActionsContent.
 */
package app.gcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.domain.serial.MeshInfo
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.domain.serial.SliceSummary
import app.slicer.ui2.LabelButton

@Composable
internal fun SliceDetailsContent(
    hasResult: Boolean,
    sliceResult: SliceSummary?,
    showProfiles: MutableState<Boolean>,
    showDetails: MutableState<Boolean>,
    config: SliceConfig,
    onConfigChange: (PrinterProfile) -> Unit,
    hasProfile: Boolean,
    profile: MeshInfo?,
    onProfileSelected: () -> Unit,
    onDetailsAction: () -> Unit,
    showActions: Boolean,
    onActionClick: () -> Unit,
) {
    Column(
        modifier = Modifier.padding(horizontal = 14.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each toggle lambda is remembered, so the same instance is reused on every
            // recomposition. It captures the MutableState object rather than its value, so each
            // click reads and inverts the current value.
            LabelButton("Profiles", showProfiles.value, Modifier.weight(1f), remember { { showProfiles.value = !showProfiles.value } })
            // The label reads "Result" only when hasResult is true and sliceResult is non-null,
            // the same test that SliceActionsContent uses for its ready label.
            LabelButton(if (hasResult && sliceResult != null) "Result" else "Details", showDetails.value, Modifier.weight(1f), remember { { showDetails.value = !showDetails.value } })
        }

        if (showProfiles.value) {
            Surface(shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                SliceProfilesPanel(config, onConfigChange)
            }
        }

        if (showDetails.value) {
            Surface(shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.surfaceContainerHigh) {
                SliceResultDetails(
                    hasResult = hasResult,
                    sliceResult = sliceResult,
                    hasProfile = hasProfile,
                    selectedProfile = profile,
                    onProfileSelected = onProfileSelected,
                    onDetailsAction = onDetailsAction
                )
            }
        }

        // No condition wraps this card, so it shows whether or not either panel is open.
        Surface(shape = RoundedCornerShape(18.dp), color = MaterialTheme.colorScheme.surfaceContainerHigh) {
            // hasProfile is passed as generating and showActions as locked. If either is true, the
            // generate button is disabled and, in the first case, shows "Generating".
            SliceActionsContent(hasSliceResult = hasResult, result = sliceResult, generating = hasProfile, locked = showActions, onClick = onActionClick)
        }
    }
}
