/*
 * Uploads one layer's toolpaths into the renderer's GL buffers, then asks the view to redraw. Each
 * of the nine arrays holds x, y, z triples. The task sets a vertex count and then uploads a buffer
 * for each category. It also stores itself on the renderer, so onSurfaceCreated can run it again
 * into a fresh context. The GLES calls in uploadBuffer need the renderer's GL context to be
 * current, so the task belongs on the thread that owns that context.
 */
package app.preview

import android.opengl.GLES20

/** Uploads prepared per-layer toolpath data into the renderer's GL buffers and requests a redraw. */
class LayerUploadTask(
    val view: GlRenderView,
    val normalWalls: FloatArray,
    val overhangWalls: FloatArray,
    val bridges: FloatArray,
    val internalBridges: FloatArray,
    val topSurfaces: FloatArray,
    val infill: FloatArray,
    val supports: FloatArray,
    val solidFill: FloatArray,
    val supportFill: FloatArray,
) : Runnable {

    override fun run() {
        val renderer = view.renderer
        // Keeping this task lets onSurfaceCreated call run() again after the context is recreated.
        // Because that method zeroes every VBO id first, the rerun generates new buffers.
        renderer.layerUpload = this

        // Each vertex is three floats. For example, 12 floats give 4 vertices, which onDrawFrame
        // draws as 2 GL_LINES segments. Any leftover floats fall away in the integer division.
        renderer.normalWallsCount = normalWalls.size / 3
        renderer.overhangWallsCount = overhangWalls.size / 3
        renderer.bridgesCount = bridges.size / 3
        renderer.internalBridgesCount = internalBridges.size / 3
        renderer.topSurfacesCount = topSurfaces.size / 3
        renderer.infillCount = infill.size / 3
        renderer.supportsCount = supports.size / 3
        renderer.solidFillCount = solidFill.size / 3
        renderer.supportFillCount = supportFill.size / 3
        // Passing the current id reuses that buffer and replaces its contents. An id of 0 makes
        // uploadBuffer generate a new buffer.
        renderer.normalWallsVbo = renderer.uploadBuffer(
            renderer.normalWallsVbo,
            GLES20.GL_DYNAMIC_DRAW,
            normalWalls,
        )
        renderer.overhangWallsVbo = renderer.uploadBuffer(
            renderer.overhangWallsVbo,
            GLES20.GL_DYNAMIC_DRAW,
            overhangWalls,
        )
        renderer.bridgesVbo = renderer.uploadBuffer(
            renderer.bridgesVbo,
            GLES20.GL_DYNAMIC_DRAW,
            bridges,
        )
        renderer.internalBridgesVbo = renderer.uploadBuffer(
            renderer.internalBridgesVbo,
            GLES20.GL_DYNAMIC_DRAW,
            internalBridges,
        )
        renderer.topSurfacesVbo = renderer.uploadBuffer(
            renderer.topSurfacesVbo,
            GLES20.GL_DYNAMIC_DRAW,
            topSurfaces,
        )
        renderer.infillVbo = renderer.uploadBuffer(
            renderer.infillVbo,
            GLES20.GL_DYNAMIC_DRAW,
            infill,
        )
        renderer.supportsVbo = renderer.uploadBuffer(
            renderer.supportsVbo,
            GLES20.GL_DYNAMIC_DRAW,
            supports,
        )
        renderer.solidFillVbo = renderer.uploadBuffer(
            renderer.solidFillVbo,
            GLES20.GL_DYNAMIC_DRAW,
            solidFill,
        )
        renderer.supportFillVbo = renderer.uploadBuffer(
            renderer.supportFillVbo,
            GLES20.GL_DYNAMIC_DRAW,
            supportFill,
        )
        // Counts and buffers are only read in onDrawFrame, so the new layer shows up on the next
        // frame.
        view.requestRender()
    }
}
