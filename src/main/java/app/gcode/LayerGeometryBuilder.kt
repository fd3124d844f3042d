/*
 * Assembles the preview geometry for the selected layer and up to seven layers below it. Each
 * feature's segments are fetched once per layer into the PlateCache maps, then packed into nine
 * float arrays with a Z height per layer. The packed result is cached per layer, and all caches
 * are dropped when the settings hash or the layer count changes.
 */
package app.gcode

import app.domain.serial.SliceConfig
import app.domain.serial.SliceSession
import app.slicer.ui2.copyVertices
import androidx.compose.runtime.State

/**
 * Builds (and caches) the per-feature line segments for one layer together with up to 7 layers
 * below it.
 */
internal class LayerGeometryBuilder(
    private val cache: PlateCache,
    private val session: SliceSession,
    private val layerIndex: Int,
    private val settingsState: State<SliceConfig>,
    private val layerCountState: State<Int>,
) {
    fun build(): PreviewSegments {
        val settings = settingsState.value
        val layerCount = layerCountState.value
        val layerHeight = settings.layerHeight
        val firstLayerHeight = settings.firstLayerHeight
        val configHash = settings.hashCode()
        // The settings hash and layer count are kept in lastWidth and lastHeight; a change in
        // either clears every cache, since layer heights and contents depend on them.
        if (configHash != cache.lastWidth || layerCount != cache.lastHeight) {
            cache.clearCaches()
            cache.lastWidth = configHash
            cache.lastHeight = layerCount
        }
        cache.shapeCache[layerIndex]?.let { return it }

        // For example, layerIndex 3 gives 0..3 and layerIndex 10 gives 3..10, so the range never
        // holds more than eight layers.
        val range = if (layerIndex - 7 < 0) 0..layerIndex else layerIndex - 7..layerIndex

        val maps = listOf(
            /* 0 */ cache.boundsCache,    /* 1 */ cache.rotationCache,   /* 2 */ cache.scaleCache,
            /* 3 */ cache.offsetCache,    /* 4 */ cache.colorCache,       /* 5 */ cache.sizeCache,
            /* 6 */ cache.textCache,      /* 7 */ cache.meshCache,        /* 8 */ cache.normalCache,
        )

        // getOrPut fetches only layers that are not yet cached, so stepping up one layer reuses
        // seven already fetched. Maps 0 to 6 come from layerFeatureSegments by feature number, and
        // maps 7 and 8 come from layerFill.
        range.forEach { i ->
            maps[0].getOrPut(i) { session.layerFeatureSegments(i, 0) }
            maps[1].getOrPut(i) { session.layerFeatureSegments(i, 1) }
            maps[2].getOrPut(i) { session.layerFeatureSegments(i, 2) }
            maps[3].getOrPut(i) { session.layerFeatureSegments(i, 3) }
            maps[4].getOrPut(i) { session.layerFeatureSegments(i, 4) }
            maps[5].getOrPut(i) { session.layerFeatureSegments(i, 5) }
            maps[6].getOrPut(i) { session.layerFeatureSegments(i, 6) }
            maps[7].getOrPut(i) { session.slicer.layerFill(session.sessionId, i, 0) }
            maps[8].getOrPut(i) { session.slicer.layerFill(session.sessionId, i, 1) }
        }
        // Each array gets three floats per coordinate pair in every layer's list, so a list of 10
        // floats takes 15 slots; integer division drops an odd trailing value.
        val arrays = Array(maps.size) { j -> FloatArray(range.sumOf { maps[j].getValue(it).size / 2 * 3 }) }
        val offsets = IntArray(maps.size)

        // Layer 0 sits at firstLayerHeight; with 0.2 for both heights, layer 3 sits at 0.8 and its
        // features at 0.84.
        range.forEach { i ->
            val baseZ = i * layerHeight + firstLayerHeight
            // Extrusion features: slight lift so they render above the fill polygons.
            val liftedZ = baseZ + 0.04f
            for (j in maps.indices) {
                // The returned offset is where the next layer starts in the same array. Only the
                // two fill maps, 7 and 8, use the unlifted Z.
                offsets[j] = copyVertices(arrays[j], offsets[j], maps[j].getValue(i), if (j < 7) liftedZ else baseZ)
            }
        }
        val result = PreviewSegments(
            normalWalls = arrays[0],
            overhangWalls = arrays[1],
            bridges = arrays[2],
            internalBridges = arrays[3],
            topSurfaces = arrays[4],
            infill = arrays[5],
            supports = arrays[6],
            solidFill = arrays[7],
            supportFill = arrays[8],
        )
        cache.shapeCache[layerIndex] = result
        return result
    }
}
