/*
 * Saves a QualityPreset through the profile DAO as a QualityRecord, then clears editingState to
 * close the editor.
 */
package app.editor

import androidx.compose.runtime.MutableState
import app.dao.QualityRecord
import app.domain.serial.QualityPreset
import com.mobileslicer.MobileSlicerApp

internal suspend fun saveProcessProfile(
    app: MobileSlicerApp,
    params: QualityPreset,
    editingState: MutableState<QualityPreset?>,
) {
    // QualityRecord takes positional arguments, so the order of these preset fields must match its
    // constructor's parameter order.
    app.profileDao().upsertQuality(
        QualityRecord(
            params.presetId,
            params.presetName,
            params.layerHeight,
            params.firstLayerHeight,
            params.wallCount,
            params.topLayers,
            params.bottomLayers,
            params.infillPercent,
            params.printSpeedMmS,
            params.brim,
            params.brimLines,
            params.supportsEnabled,
        ),
    )
    editingState.value = null
}
