package app.preview

/** Queued on the GL thread: kind 0 resets the camera to frame the bed, kind 4 clears the layer toolpaths. */
class GlCommand(val glView: GlRenderView, val kind: Int) : Runnable {
    override fun run() {
        if (kind == 4) {
            LayerUploadTask(glView, FloatArray(0), FloatArray(0), FloatArray(0), FloatArray(0), FloatArray(0),
                FloatArray(0), FloatArray(0), FloatArray(0), FloatArray(0)).run()
            return
        }
        val renderer = glView.renderer
        renderer.yaw = 0f
        renderer.pitch = -62f
        renderer.distance = maxOf(renderer.bedWidth, renderer.bedDepth) * 1.3f
        glView.requestRender()
    }
}
