/*
 * Saves a PrinterProfile by copying its fields into a PrinterEntity and upserting it through the
 * profile DAO, keyed by the profile's id. It then clears editingState to end the edit.
 */
package app.editor

import androidx.compose.runtime.MutableState
import app.dao.PrinterEntity
import app.domain.serial.PrinterProfile
import com.mobileslicer.MobileSlicerApp

internal suspend fun savePrinterProfile(
    app: MobileSlicerApp,
    params: PrinterProfile,
    editingState: MutableState<PrinterProfile?>,
) {
    // startGcodeHint is not passed to the entity, so this call does not store it.
    app.profileDao().upsertPrinter(
        PrinterEntity(
            id = params.id,
            name = params.name,
            bedSizeX = params.bedSizeX,
            bedSizeY = params.bedSizeY,
            bedSizeZ = params.bedSizeZ,
            nozzleDiameter = params.nozzleDiameter,
            kinematics = params.kinematics,
            heatedBed = params.heatedBed,
            bedType = params.bedType,
            extruderType = params.extruderType,
            maxPrintSpeedMmS = params.maxPrintSpeedMmS,
            maxTravelSpeedMmS = params.maxTravelSpeedMmS,
            maxNozzleTempC = params.maxNozzleTempC,
            maxBedTempC = params.maxBedTempC,
            chamberCapable = params.chamberCapable,
        ),
    )
    // Runs only after the upsert completes without throwing.
    editingState.value = null
}
