/*
 * Holds one float array per preview line category, from ordinary and overhang walls through
 * bridges, top surfaces, infill, supports and solid and support fill.
 */
package app.gcode

data class PreviewSegments(
    val normalWalls: FloatArray,
    val overhangWalls: FloatArray,
    val bridges: FloatArray,
    val internalBridges: FloatArray,
    val topSurfaces: FloatArray,
    val infill: FloatArray,
    val supports: FloatArray,
    val solidFill: FloatArray,
    val supportFill: FloatArray,
)
