/*
 * Holds one slicing quality preset; only id, name, layerHeight, wallCount and infillPercent lack
 * defaults, and the firstLayerHeight default follows layerHeight, e.g. 0.2 gives 0.24.
 */
package app.domain.serial

import kotlinx.serialization.Serializable

@Serializable
data class QualityPreset(
    @JvmField val id: String,
    val name: String,
    val layerHeight: Float,
    val firstLayerHeight: Float = layerHeight + 0.04f,
    val wallCount: Int,
    val topLayers: Int = 3,
    val bottomLayers: Int = 3,
    val infillPercent: Float,
    val printSpeedMmS: Float = 50f,
    val brim: Boolean = false,
    val brimLines: Int = 6,
    val supportsEnabled: Boolean = false,
) {
    /**
     * Read-only aliases of id and name.
     */
    val presetId: String get() = id
    val presetName: String get() = name
    companion object

}
