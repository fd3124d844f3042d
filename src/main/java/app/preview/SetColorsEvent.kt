/*
 * Sets seven of the renderer's colours from packed colour longs in a single GL-thread task, then
 * requests a frame because the view only redraws on request.
 */
package app.preview

import app.slicer.util.colorToFloatArray

/** Queued on the GL thread: the viewer colours (packed colour longs), then a redraw. */
class SetColorsEvent(
    val glView: GlRenderView,
    val background: Long,
    val grid: Long,
    val accent: Long,
    val panel: Long,
    val walls: Long,
    val infill: Long,
    val supports: Long,
) : Runnable {
    override fun run() {
        val renderer = glView.renderer
        renderer.clearColor = colorToFloatArray(background)
        renderer.lineColor = colorToFloatArray(grid)
        renderer.boundsColor = colorToFloatArray(accent)
        renderer.modelColor = colorToFloatArray(panel)
        // Of the wall colours, only the normal-wall colour is set here.
        renderer.normalWallsColor = colorToFloatArray(walls)
        renderer.infillColor = colorToFloatArray(infill)
        renderer.supportsColor = colorToFloatArray(supports)
        glView.requestRender()
    }
}
