package app.preview

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLSurfaceView
import android.view.MotionEvent

/**
 * The 3D view: a GLSurfaceView that owns a [PreviewRenderer] and hands it every change as an event
 * queued on the GL thread. A drag orbits the camera, or in MOVE and ROTATE mode previews the move
 * or twist and commits it on release.
 */
class GlRenderView(context: Context) : GLSurfaceView(context) {
    val renderer = PreviewRenderer()
    private var mode = CameraMode.ORBIT
    private var onCommitMove: ((Float, Float) -> Unit)? = null
    private var onCommitRotate: ((Float) -> Unit)? = null
    private var lastX = 0f
    private var lastY = 0f
    private var dragStart: FloatArray? = null

    init {
        setEGLContextClientVersion(3)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    /** The model's interleaved vertices (6 floats a vertex); null clears the model. */
    fun setMesh(vertices: FloatArray?) = queueEvent {
        renderer.pendingModelData = vertices ?: FloatArray(0)
        renderer.panX = 0f
        renderer.panY = 0f
        renderer.modelRotation = 0f
        requestRender()
    }

    /** Hides the model above [height] mm; null shows all of it. */
    fun setMeshClip(height: Float?) = queueEvent(DispatchTask(this, 0, height))

    fun setMeshVisible(visible: Boolean) = queueEvent {
        renderer.showModel = visible
        requestRender()
    }

    fun setSegments(
        normalWalls: FloatArray,
        overhangWalls: FloatArray,
        bridges: FloatArray,
        internalBridges: FloatArray,
        topSurfaces: FloatArray,
        infill: FloatArray,
        supports: FloatArray,
        solidFill: FloatArray,
        supportFill: FloatArray,
    ) = queueEvent(
        LayerUploadTask(this, normalWalls, overhangWalls, bridges, internalBridges, topSurfaces, infill, supports,
            solidFill, supportFill),
    )

    fun resetCamera() = queueEvent(GlCommand(this, 0))

    fun setMode(mode: CameraMode) {
        this.mode = mode
    }

    /** Called with the committed move in mm on the bed. */
    fun setOnCommitMove(callback: (Float, Float) -> Unit) {
        onCommitMove = callback
    }

    /** Called with the committed twist about Z in radians. */
    fun setOnCommitRotate(callback: (Float) -> Unit) {
        onCommitRotate = callback
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val dx = event.x - lastX
        val dy = event.y - lastY
        lastX = event.x
        lastY = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> dragStart = renderer.unprojectToBed(event.x, event.y)
            MotionEvent.ACTION_MOVE -> when (mode) {
                CameraMode.MOVE -> dragStart?.let { start ->
                    val at = renderer.unprojectToBed(event.x, event.y)
                    renderer.panX = at[0] - start[0]
                    renderer.panY = at[1] - start[1]
                }
                CameraMode.ROTATE -> renderer.modelRotation += dx * 0.01f
                else -> {
                    renderer.yaw += dx * 0.3f
                    renderer.pitch = (renderer.pitch + dy * 0.3f).coerceIn(-89f, 0f)
                }
            }
            MotionEvent.ACTION_UP -> when (mode) {
                CameraMode.MOVE -> onCommitMove?.invoke(renderer.panX, renderer.panY)
                CameraMode.ROTATE -> onCommitRotate?.invoke(renderer.modelRotation)
                else -> {}
            }
        }
        requestRender()
        return true
    }
}
