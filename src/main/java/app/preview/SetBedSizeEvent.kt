package app.preview

/** Queued on the GL thread: gives the bed its size in mm, rebuilds its grid and redraws. */
class SetBedSizeEvent(val glView: GlRenderView, val bedX: Float, val bedY: Float, val kind: Int) : Runnable {
    override fun run() {
        val renderer = glView.renderer
        renderer.bedWidth = bedX
        renderer.bedDepth = bedY
        renderer.buildBedGeometry()
        glView.requestRender()
    }
}
