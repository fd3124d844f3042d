/*
 * Holds every slicing parameter as one immutable serializable value, where defaults fill any field
 * a caller or serialized form leaves out. bedSizeX and bedSizeY are exposed as plain JVM fields
 * instead of getters. Variants are built with named arguments or copy, as the presets below are.
 */
package app.domain.serial

import kotlinx.serialization.Serializable

/**
 * Serializable slicing parameters with their defaults, plus a few presets that
 * differ only in layer height, wall count and infill.
 */
@Serializable
data class SliceConfig(
    val layerHeight: Float = 0.2f,
    val firstLayerHeight: Float = 0.24f,
    val wallCount: Int = 2,
    val topLayers: Int = 3,
    val bottomLayers: Int = 3,
    val infillPercent: Float = 15f,
    val infillPattern: String = "grid",
    val supportsEnabled: Boolean = false,
    val supportStyle: String = "tree",
    val supportOverhangDeg: Float = 55f,
    val supportDensityPercent: Float = 15f,
    val supportInterfaceLayers: Int = 2,
    val brim: Boolean = false,
    val nozzleDiameter: Float = 0.4f,
    val filamentDiameter: Float = 1.75f,
    val nozzleTempC: Float = 210f,
    val bedTempC: Float = 60f,
    val printSpeedMmS: Float = 50f,
    val travelSpeedMmS: Float = 120f,
    val retractionMm: Float = 1f,
    @JvmField val bedSizeX: Float = 235f,
    @JvmField val bedSizeY: Float = 235f,
    val bedSizeZ: Float = 250f,
    val filamentDensityGPerCm3: Float = 1.24f,
    val brimLines: Int = 6,
    val flowRatio: Float = 1f,
    val pressureAdvance: Float = 0f,
    val coolingFanPercent: Int = 100,
    val chamberTempC: Float = 0f,
    val emitAccelerationCommands: Boolean = true,
    val gcodeThumbnailsEnabled: Boolean = true,
    val gcodeThumbnailSizesCsv: String = "150",
    val gcodeThumbnailFormat: String = "png",
) {
    /**
     * The presets are shared instances, and because the class is immutable, callers change them
     * with copy.
     */
    companion object {
        /**
         * FAST keeps the default two walls, with 0.28 layers and 12 percent infill.
         */
        val FAST = SliceConfig(
            layerHeight = 0.28f,
            wallCount = 2,
            infillPercent = 12f,
        )
        /**
         * BALANCED keeps the default 0.2 layer height, but uses three walls and 18 percent infill.
         */
        val BALANCED = SliceConfig(
            layerHeight = 0.2f,
            wallCount = 3,
            infillPercent = 18f,
        )
        /**
         * QUALITY uses 0.12 layers, while the first layer stays at its 0.24 default.
         */
        val QUALITY = SliceConfig(
            layerHeight = 0.12f,
            wallCount = 3,
            infillPercent = 22f,
        )
    }
}
