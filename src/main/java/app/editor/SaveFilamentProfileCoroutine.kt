/*
 * Stores a FilamentProfile through the profile DAO by copying each of its fields into a
 * FilamentEntity with the same id. It then ends the edit by clearing editingState.
 */
package app.editor

import androidx.compose.runtime.MutableState
import app.dao.FilamentEntity
import app.domain.serial.FilamentProfile
import com.mobileslicer.MobileSlicerApp

internal suspend fun saveFilamentProfile(
    app: MobileSlicerApp,
    params: FilamentProfile,
    editingState: MutableState<FilamentProfile?>,
) {
    app.profileDao().upsertFilament(
        FilamentEntity(
            id = params.id,
            name = params.name,
            material = params.material,
            diameter = params.diameter,
            nozzleTempC = params.nozzleTempC,
            bedTempC = params.bedTempC,
            densityGPerCm3 = params.densityGPerCm3,
            retractionMm = params.retractionMm,
            flowRatio = params.flowRatio,
            pressureAdvance = params.pressureAdvance,
            coolingFanPercent = params.coolingFanPercent,
            chamberTempC = params.chamberTempC,
        ),
    )
    // This is cleared only after the upsert returns, so if the upsert throws, the editor state
    // stays set.
    editingState.value = null
}
