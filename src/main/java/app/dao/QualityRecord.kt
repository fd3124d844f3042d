package app.dao

/**
 * Row of user_qualities, written by ProfileInsertAdapter kind 3 and read by QueryCallable op 9;
 * brim and supportsEnabled are stored as 1 or 0.
 */
data class QualityRecord(
    val id: String,
    val name: String,
    val layerHeight: Float,
    val firstLayerHeight: Float,
    val wallCount: Int,
    val topLayers: Int,
    val bottomLayers: Int,
    val infillPercent: Float,
    val printSpeedMmS: Float,
    val brim: Boolean,
    val brimLines: Int,
    val supportsEnabled: Boolean,
)
