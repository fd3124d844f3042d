/*
 * Holds one project as read from storage, with its slice settings and import transform already
 * decoded, while the last-slice figures and output uri may be null.
 */
package app.dao

import app.domain.serial.ImportOptions
import app.domain.serial.SliceConfig

/**
 * As a data class, equality and hashCode cover every property, including the decoded config and
 * transform.
 */
data class ProjectRecord(
    val id: Long,
    val name: String,
    val sourceUri: String,
    val sourceFormat: String,
    val printerProfileId: String,
    val filamentProfileId: String,
    val qualityPresetId: String,
    val config: SliceConfig,
    val lastSliceEstSec: Float?,
    val lastSliceGrams: Float?,
    val lastSliceLayers: Int?,
    val gcodeOutUri: String?,
    val transform: ImportOptions,
    val lastModifiedMs: Long,
) {
    /**
     * The text starts with Project rather than the class name and lists every property in
     * declaration order.
     */
    override fun toString(): String =
        "Project(id=$id, name=$name, sourceUri=$sourceUri, sourceFormat=$sourceFormat, printerProfileId=$printerProfileId, " +
            "filamentProfileId=$filamentProfileId, qualityPresetId=$qualityPresetId, config=$config, lastSliceEstSec=$lastSliceEstSec, " +
            "lastSliceGrams=$lastSliceGrams, lastSliceLayers=$lastSliceLayers, gcodeOutUri=$gcodeOutUri, transform=$transform, " +
            "lastModifiedMs=$lastModifiedMs)"
}
