/*
 * Converts each list emitted upstream into domain objects before passing it on to delegate, with
 * kind choosing the source entity type. Kinds 0 to 2 rebuild filament, printer or quality profiles
 * field by field and merge them with the matching built-in list from PrinterProfiles through
 * ProfileMerger.mergeProfiles. Any other kind turns project entities into ProjectRecord values,
 * decoding their stored JSON.
 */
package app.dao

import app.domain.serial.FilamentProfile
import app.domain.serial.ImportOptions
import app.domain.serial.PrinterProfile
import app.domain.serial.PrinterProfiles
import app.domain.serial.QualityPreset
import app.domain.serial.SliceConfig

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.serialization.json.Json

/**
 * kind must agree with the element type of the emitted lists; the cast is unchecked, so a mismatch
 * surfaces as ClassCastException inside the mapping lambda.
 */
class ProfileListMapper(val delegate: FlowCollector<Any?>, val kind: Int) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Stored rows are rebuilt as the same type as the built-in filament list so
            // mergeProfiles can combine the two; one merged list is emitted per upstream value.
            0 -> delegate.emit(ProfileMerger.mergeProfiles(PrinterProfiles.filamentProfiles, (value as List<FilamentEntity>).map { record ->
                FilamentProfile(record.id, record.name, record.material, record.diameter, record.nozzleTempC, record.bedTempC,
                    record.densityGPerCm3, record.retractionMm, record.flowRatio, record.pressureAdvance, record.coolingFanPercent, record.chamberTempC)
            }))
            1 -> delegate.emit(ProfileMerger.mergeProfiles(PrinterProfiles.printerProfiles, (value as List<PrinterEntity>).map { record ->
                PrinterProfile(record.id, record.name, record.bedSizeX, record.bedSizeY, record.bedSizeZ, record.nozzleDiameter,
                    record.heatedBed, record.kinematics, record.bedType, record.extruderType, record.maxPrintSpeedMmS, record.maxTravelSpeedMmS, record.maxNozzleTempC, record.maxBedTempC, record.chamberCapable)
            }))
            2 -> delegate.emit(ProfileMerger.mergeProfiles(PrinterProfiles.qualityProfiles, (value as List<QualityRecord>).map { record ->
                QualityPreset(record.id, record.name, record.layerHeight, record.firstLayerHeight, record.wallCount, record.topLayers,
                    record.bottomLayers, record.infillPercent, record.printSpeedMmS, record.brim, record.brimLines, record.supportsEnabled)
            }))
            else -> delegate.emit((value as List<ProjectEntity>).map { entity ->
                ProjectRecord(
                    id = entity.id,
                    name = entity.name,
                    sourceUri = entity.sourceUri,
                    sourceFormat = entity.sourceFormat,
                    printerProfileId = entity.printerProfileId,
                    filamentProfileId = entity.filamentProfileId,
                    qualityPresetId = entity.qualityPresetId,
                    config = runCatching { Json.decodeFromString(SliceConfig.serializer(), entity.sliceConfigJson) }.getOrElse { SliceConfig() },
                    lastSliceEstSec = entity.lastSliceEstSec,
                    lastSliceGrams = entity.lastSliceGrams,
                    lastSliceLayers = entity.lastSliceLayers,
                    gcodeOutUri = entity.gcodeOutUri,
                    transform = entity.transformJson?.let {
                        // Both JSON fields fall back to defaults instead of failing the flow: an
                        // undecodable sliceConfigJson gives SliceConfig(), and a null or
                        // undecodable transformJson gives ImportOptions(). The default Json
                        // instance rejects unknown keys, so a single extra field discards the
                        // whole stored value.
                        runCatching {
                            Json.decodeFromString(ImportOptions.serializer(), it)
                        }.getOrNull()
                    } ?: ImportOptions(),
                    lastModifiedMs = entity.lastModifiedMs)
            })
        }
    }
}
