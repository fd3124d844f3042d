package app.dao

/**
 * Row of projects, written by ProfileInsertAdapter kind 2 and read by ProjectQueryCallable; the
 * slice config and the transform are JSON text, which ProfileListMapper kind 3 decodes into a
 * ProjectRecord.
 */
data class ProjectEntity(
    val id: Long,
    val name: String,
    val sourceUri: String,
    val sourceFormat: String,
    val printerProfileId: String,
    val filamentProfileId: String,
    val qualityPresetId: String,
    val sliceConfigJson: String,
    val lastModifiedMs: Long,
    val lastSliceEstSec: Float?,
    val lastSliceGrams: Float?,
    val lastSliceLayers: Int?,
    val gcodeOutUri: String?,
    val transformJson: String?,
)
