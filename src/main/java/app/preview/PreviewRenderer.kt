/*
 * Draws a print-bed preview with GLES: a 10-unit grid, the bed outline, an optional lit model that
 * can be clipped by height, translucent fill triangles, and coloured toolpath lines. The model
 * comes in through pendingModelData, which onDrawFrame consumes, uploads and measures for its XY
 * centre. Toolpaths come from LayerUploadTask, which writes the per-category counts and VBO ids
 * through uploadBuffer. onSurfaceCreated treats every context as new: it zeroes the ids, compiles
 * the shaders, rebuilds the bed, requeues the last model, replays the last layer upload and resets
 * the camera. Every frame rebuilds the view matrix from yaw, pitch and distance and keeps its
 * inverse for unprojectToBed.
 */
package app.preview

import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import java.nio.ByteBuffer
import java.nio.ByteOrder
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.abs
import kotlin.math.max

/**
 * 3D preview renderer: interleaved model VBO, static buffers for the bed grid
 * and bounds, and dynamic buffers for per-layer toolpaths.
 */
class PreviewRenderer : GLSurfaceView.Renderer {
    /**
     * A VBO id of 0 means no buffer exists yet, so uploadBuffer will create one. Each count is a
     * number of vertices (floats / 3), and a draw is skipped while its count is 0.
     */
    var normalWallsVbo: Int = 0
    var normalWallsCount: Int = 0
    var overhangWallsVbo: Int = 0
    var overhangWallsCount: Int = 0
    var bridgesVbo: Int = 0
    var bridgesCount: Int = 0
    var internalBridgesVbo: Int = 0
    var internalBridgesCount: Int = 0
    var topSurfacesVbo: Int = 0
    var topSurfacesCount: Int = 0
    var infillVbo: Int = 0
    var infillCount: Int = 0
    var supportsVbo: Int = 0
    var supportsCount: Int = 0
    var solidFillVbo: Int = 0
    var solidFillCount: Int = 0
    var supportFillVbo: Int = 0
    var supportFillCount: Int = 0
    /**
     * Midpoint of the model's XY bounding box, computed when a model is uploaded. The model
     * rotates about this point.
     */
    var centerX: Float = 0f
    var centerY: Float = 0f
    /**
     * Offset applied only to the model. Fill and toolpath draws use mvpMatrix without the model
     * matrix, so panning does not move them.
     */
    var panX: Float = 0f
    var panY: Float = 0f

    /** Model rotation about the Z axis, in radians. */
    var modelRotation: Float = 0f

    /**
     * Interleaved data holds six floats per vertex (position, then normal), so this count is the
     * float count / 6.
     */
    var modelVertexCount = 0
    var modelVbo: Int = 0
    var modelProgram = 0
    /**
     * These stay -1 until onSurfaceCreated looks them up in the linked programs.
     */
    var modelMvpLoc = -1
    var modelMatrixLoc = -1
    var lightDirLoc = -1
    var baseColorLoc = -1
    var clipZLoc = -1
    var clipEnabledLoc = -1
    /**
     * Bed size in world units. buildBedGeometry reads it, so a change shows only after that method
     * runs again on the GL thread.
     */
    var bedWidth = 235f
    var bedDepth = 235f
    var gridVbo: Int = 0
    var boundsVbo: Int = 0
    var gridVertexCount = 0
    var boundsVertexCount = 0

    /**
     * These matrices are reused every frame. inverseMvpMatrix is the inverse of the last frame's
     * mvpMatrix, which unprojectToBed depends on.
     */
    val projectionMatrix = FloatArray(16)
    val viewMatrix = FloatArray(16)
    val mvpMatrix = FloatArray(16)
    val inverseMvpMatrix = FloatArray(16)
    /**
     * onSurfaceCreated overwrites these starting values with yaw 0, pitch -62 and distance =
     * larger bed side * 1.3. For a 235 bed that distance is 305.5.
     */
    var yaw = -45f
    var pitch = 25f
    var distance = 400f
    /**
     * These start at 1 so that unprojectToBed never divides by zero before onSurfaceChanged runs.
     */
    var viewWidth = 1
    var viewHeight = 1
    /**
     * RGBA colours in the 0..1 range. clearColor is only read in onSurfaceCreated, so changing it
     * takes effect with the next surface.
     */
    var clearColor = floatArrayOf(0.06f, 0.07f, 0.10f, 1f)
    var lineColor = floatArrayOf(0.18f, 0.20f, 0.26f, 1f)
    var boundsColor = floatArrayOf(0.45f, 0.55f, 0.85f, 1f)
    var modelColor = floatArrayOf(0.78f, 0.84f, 0.96f, 1f)
    /**
     * Line colours for the toolpath categories. Top surfaces have no colour of their own and are
     * drawn with solidFillColor.
     */
    var normalWallsColor: FloatArray = floatArrayOf(0.98f, 0.70f, 0.25f, 1f)
    val overhangWallsColor: FloatArray = floatArrayOf(0.95f, 0.36f, 0.18f, 1f)
    val bridgesColor: FloatArray = floatArrayOf(0.18f, 0.80f, 0.72f, 1f)
    val internalBridgesColor: FloatArray = floatArrayOf(0.12f, 0.62f, 0.56f, 1f)
    val solidFillColor: FloatArray = floatArrayOf(0.94f, 0.88f, 0.28f, 1f)
    var infillColor: FloatArray = floatArrayOf(0.30f, 0.55f, 0.95f, 1f)
    var supportsColor: FloatArray = floatArrayOf(0.45f, 0.78f, 0.98f, 1f)
    var showModel: Boolean = true
    /**
     * Both fill colours have alpha below 1 and are drawn with alpha blending over what is already
     * on screen.
     */
    var solidFillOverlayColor: FloatArray = floatArrayOf(0.78f, 0.84f, 0.96f, 0.9f)
    var supportFillColor: FloatArray = floatArrayOf(0.45f, 0.78f, 0.98f, 0.72f)
    /**
     * When clipping is on, the model shader discards model fragments above clipHeight.
     */
    var clipEnabled: Boolean = false
    var clipHeight: Float = 0f

    var overlayProgram = 0
    var lineProgram = 0
    var overlayMvpLoc = -1
    var overlayColorLoc = -1
    var lineMvpLoc = -1
    var lineColorLoc = -1
    /**
     * A non-null value is uploaded as the model on the next frame and then cleared. An empty array
     * removes the model.
     */
    var pendingModelData: FloatArray? = null
    /** The model data and the layer's toolpaths last uploaded, uploaded again into a new context. */
    var modelData: FloatArray? = null
    /**
     * The last layer upload task that ran. onSurfaceCreated runs it again.
     */
    var layerUpload: Runnable? = null
    /**
     * A direct buffer shared by every uploadBuffer call. It only grows, and its capacity is always
     * a power of two.
     */
    var scratchBuffer: ByteBuffer? = null
    var scratchCapacity = 0

    override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
        // A new context (also after the old one was lost) holds none of the earlier buffers.
        modelVbo = 0; gridVbo = 0; boundsVbo = 0; normalWallsVbo = 0; overhangWallsVbo = 0; bridgesVbo = 0
        internalBridgesVbo = 0; topSurfacesVbo = 0; infillVbo = 0; supportsVbo = 0; solidFillVbo = 0; supportFillVbo = 0
        // Requeues the last model so the next frame uploads it into the new context. A model that
        // is already pending is newer and is kept instead.
        if (pendingModelData == null) pendingModelData = modelData
        GLES20.glClearColor(clearColor[0], clearColor[1], clearColor[2], clearColor[3])
        // Depth testing stays on for every draw, so fills and toolpaths are hidden behind closer
        // model faces.
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        // Attribute 0 is position and attribute 1 is normal. The fragment shader shades by the dot
        // product of the normal with the reversed light direction, with a floor of 0.18 so faces
        // turned away stay visible.
        modelProgram = createProgram(
            vertexSrc = """#version 300 es
layout(location=0) in vec3 aPos;
layout(location=1) in vec3 aNormal;
uniform mat4 uMVP;
uniform mat4 uModel;
out vec3 vN;
out vec3 vWorldPos;
void main() {
    vN = mat3(uModel) * aNormal;
    vWorldPos = (uModel * vec4(aPos, 1.0)).xyz;
    gl_Position = uMVP * vec4(aPos, 1.0);
}
""",
            fragmentSrc = """#version 300 es
precision mediump float;
in vec3 vN;
in vec3 vWorldPos;
uniform vec3 uLightDir;
uniform vec4 uBaseColor;
uniform float uClipZ;
uniform int uClipEnabled;
out vec4 o;
void main() {
    if (uClipEnabled != 0 && vWorldPos.z > uClipZ) discard;
    float d = max(0.18, dot(normalize(vN), normalize(-uLightDir)));
    o = vec4(uBaseColor.rgb * d, uBaseColor.a);
}
""",
        )
        // The overlay and line programs have the same sources but separate program objects. Each
        // gets its own uniform locations below.
        overlayProgram = createProgram(
            vertexSrc = """#version 300 es
layout(location=0) in vec3 aPos;
uniform mat4 uMVP;
void main() {
    gl_Position = uMVP * vec4(aPos, 1.0);
}
""",
            fragmentSrc = """#version 300 es
precision mediump float;
uniform vec4 uColor;
out vec4 o;
void main() { o = uColor; }
""",
        )
        lineProgram = createProgram(
            vertexSrc = """#version 300 es
layout(location=0) in vec3 aPos;
uniform mat4 uMVP;
void main() {
    gl_Position = uMVP * vec4(aPos, 1.0);
}
""",
            fragmentSrc = """#version 300 es
precision mediump float;
uniform vec4 uColor;
out vec4 o;
void main() { o = uColor; }
""",
        )
        // Names must match the shader sources. glGetUniformLocation returns -1 for a name that is
        // missing, and GL silently ignores uniform calls made with -1.
        modelMvpLoc = GLES20.glGetUniformLocation(modelProgram, "uMVP")
        modelMatrixLoc = GLES20.glGetUniformLocation(modelProgram, "uModel")
        lightDirLoc = GLES20.glGetUniformLocation(modelProgram, "uLightDir")
        baseColorLoc = GLES20.glGetUniformLocation(modelProgram, "uBaseColor")
        clipZLoc = GLES20.glGetUniformLocation(modelProgram, "uClipZ")
        clipEnabledLoc = GLES20.glGetUniformLocation(modelProgram, "uClipEnabled")
        overlayMvpLoc = GLES20.glGetUniformLocation(overlayProgram, "uMVP")
        overlayColorLoc = GLES20.glGetUniformLocation(overlayProgram, "uColor")
        lineMvpLoc = GLES20.glGetUniformLocation(lineProgram, "uMVP")
        lineColorLoc = GLES20.glGetUniformLocation(lineProgram, "uColor")
        // All bed VBO ids were just zeroed, so this creates fresh grid and bounds buffers.
        buildBedGeometry()
        // Replays the last layer into the new context. With the ids zeroed, uploadBuffer generates
        // new buffers.
        layerUpload?.run()
        // The camera is reset on every surface creation, so a lost context also resets the user's
        // view.
        yaw = 0f
        pitch = -62f
        distance = max(bedWidth, bedDepth) * 1.3f
    }

    override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        viewWidth = width
        viewHeight = height
        // Used for the projection, with a 45 degree vertical field of view, near plane 1 and far
        // plane 5000.
        val aspect = width.toFloat() / height
        Matrix.perspectiveM(projectionMatrix, 0, 45f, aspect, 1f, 5000f)
    }

    override fun onDrawFrame(gl: GL10?) {
        // Consumes a queued model exactly once per assignment, on the GL thread.
        pendingModelData?.let { data ->
            modelData = data
            // An empty model sets the count to 0, so the old VBO is kept but no longer drawn.
            if (data.isEmpty()) {
                modelVertexCount = 0
                centerX = 0f
                centerY = 0f
            } else {
                // For example, 36 floats give 6 vertices, which is 2 triangles. With 1 to 5 floats
                // the count is 0 and the centre stays unchanged.
                modelVertexCount = data.size / 6
                modelVbo = uploadBuffer(modelVbo, GLES20.GL_STATIC_DRAW, data)
                if (modelVertexCount > 0) {
                    var minX = Float.POSITIVE_INFINITY
                    var maxX = Float.NEGATIVE_INFINITY
                    var minY = Float.POSITIVE_INFINITY
                    var maxY = Float.NEGATIVE_INFINITY
                    var i = 0
                    // Steps six floats at a time and reads only x and y from each vertex.
                    while (i < modelVertexCount * 6) {
                        val x = data[i]
                        val y = data[i + 1]
                        if (x < minX) minX = x
                        if (x > maxX) maxX = x
                        if (y < minY) minY = y
                        if (y > maxY) maxY = y
                        i += 6
                    }
                    // For example, x running from 10 to 50 gives centerX 30.
                    centerX = (minX + maxX) * 0.5f
                    centerY = (minY + maxY) * 0.5f
                }
            }
            pendingModelData = null
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        // The transforms apply to vertices in reverse order: first the bed centre moves to the
        // origin, then yaw turns about Z, then pitch turns about X, then everything is pushed back
        // by distance. The camera therefore orbits the bed centre, which is (117.5, 117.5) on a
        // 235 bed.
        Matrix.setIdentityM(viewMatrix, 0)
        Matrix.translateM(viewMatrix, 0, 0f, 0f, -distance)
        Matrix.rotateM(viewMatrix, 0, pitch, 1f, 0f, 0f)
        Matrix.rotateM(viewMatrix, 0, yaw, 0f, 0f, 1f)
        Matrix.translateM(viewMatrix, 0, -bedWidth * 0.5f, -bedDepth * 0.5f, 0f)
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0)
        // Kept for unprojectToBed, which therefore uses the camera of the most recent frame.
        Matrix.invertM(inverseMvpMatrix, 0, mvpMatrix, 0)

        // The grid and outline share the line program. The stride of 12 bytes is three floats per
        // vertex.
        GLES20.glUseProgram(lineProgram)
        GLES20.glUniformMatrix4fv(lineMvpLoc, 1, false, mvpMatrix, 0)
        GLES20.glUniform4f(lineColorLoc, lineColor[0], lineColor[1], lineColor[2], lineColor[3])
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, gridVbo)
        GLES20.glEnableVertexAttribArray(0)
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
        GLES20.glLineWidth(1f)
        GLES20.glDrawArrays(GLES20.GL_LINES, 0, gridVertexCount)

        // Attribute 0 is still enabled from the grid draw, so only the pointer is set again for
        // the new buffer.
        GLES20.glUniform4f(lineColorLoc, boundsColor[0], boundsColor[1], boundsColor[2], boundsColor[3])
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, boundsVbo)
        GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
        GLES20.glLineWidth(2f)
        GLES20.glDrawArrays(GLES20.GL_LINES, 0, boundsVertexCount)

        if (showModel && modelVertexCount > 0) {
            val modelM = FloatArray(16)
            Matrix.setIdentityM(modelM, 0)
            // Pan is the outermost transform, so a vertex is first rotated about the model centre
            // and then shifted by pan.
            Matrix.translateM(modelM, 0, panX, panY, 0f)
            if (modelRotation != 0f) {
                // Rotate about the model's XY centre
                Matrix.translateM(modelM, 0, centerX, centerY, 0f)
                // rotateM takes degrees, while modelRotation is in radians. For example, π/2
                // becomes 90.
                Matrix.rotateM(modelM, 0, Math.toDegrees(modelRotation.toDouble()).toFloat(), 0f, 0f, 1f)
                Matrix.translateM(modelM, 0, -centerX, -centerY, 0f)
            }
            // The model's MVP is the camera MVP times modelM. modelM alone is also sent so the
            // shader can transform normals and world positions.
            val modelMvp = FloatArray(16)
            Matrix.multiplyMM(modelMvp, 0, mvpMatrix, 0, modelM, 0)

            GLES20.glUseProgram(modelProgram)
            GLES20.glUniformMatrix4fv(modelMvpLoc, 1, false, modelMvp, 0)
            GLES20.glUniformMatrix4fv(modelMatrixLoc, 1, false, modelM, 0)
            // A fixed light direction. The shader normalises it and reverses it before the dot
            // product.
            GLES20.glUniform3f(lightDirLoc, 0.3f, 0.4f, -0.8f)
            GLES20.glUniform4f(baseColorLoc, modelColor[0], modelColor[1], modelColor[2], modelColor[3])
            // With clipping on, fragments whose world z is above clipHeight are discarded.
            // modelM only changes x and y, so this z equals the model's own z.
            GLES20.glUniform1f(clipZLoc, clipHeight)
            GLES20.glUniform1i(clipEnabledLoc, if (clipEnabled) 1 else 0)
            // The model draws opaque. Blending is enabled again below only when fills or toolpaths
            // are drawn.
            GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, modelVbo)
            GLES20.glEnableVertexAttribArray(0)
            GLES20.glEnableVertexAttribArray(1)
            // The 24-byte stride is six floats per vertex. The normal starts 12 bytes in, after x,
            // y and z.
            GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 24, 0)
            GLES20.glVertexAttribPointer(1, 3, GLES20.GL_FLOAT, false, 24, 12)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, modelVertexCount)
        }

        // Fills draw after the model, in bed coordinates with mvpMatrix, so model pan and rotation
        // do not move them.
        if (solidFillCount > 0 || supportFillCount > 0) {
            GLES20.glEnable(GLES20.GL_BLEND)
            // Standard alpha blending: result = src × a + dst × (1 − a). With the support fill
            // alpha of 0.72, the background keeps 28% of its colour.
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glUseProgram(overlayProgram)
            GLES20.glUniformMatrix4fv(overlayMvpLoc, 1, false, mvpMatrix, 0)
            GLES20.glEnableVertexAttribArray(0)
            if (solidFillCount > 0) {
                GLES20.glUniform4f(
                    overlayColorLoc,
                    solidFillOverlayColor[0], solidFillOverlayColor[1], solidFillOverlayColor[2], solidFillOverlayColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, solidFillVbo)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, solidFillCount)
            }
            if (supportFillCount > 0) {
                GLES20.glUniform4f(
                    overlayColorLoc,
                    supportFillColor[0], supportFillColor[1], supportFillColor[2], supportFillColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, supportFillVbo)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, supportFillCount)
            }
        }

        // Each category is drawn only when its count is above 0, so a buffer with id 0 is never
        // bound for drawing.
        if (normalWallsCount > 0 || overhangWallsCount > 0 || bridgesCount > 0 || internalBridgesCount > 0 || topSurfacesCount > 0 || infillCount > 0 || supportsCount > 0) {
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            GLES20.glUseProgram(lineProgram)
            GLES20.glUniformMatrix4fv(lineMvpLoc, 1, false, mvpMatrix, 0)
            GLES20.glLineWidth(2f)
            if (normalWallsCount > 0) {
                GLES20.glUniform4f(
                    lineColorLoc,
                    normalWallsColor[0],
                    normalWallsColor[1],
                    normalWallsColor[2],
                    normalWallsColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, normalWallsVbo)
                GLES20.glEnableVertexAttribArray(0)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, normalWallsCount)
            }
            if (overhangWallsCount > 0) {
                GLES20.glUniform4f(
                    lineColorLoc,
                    overhangWallsColor[0],
                    overhangWallsColor[1],
                    overhangWallsColor[2],
                    overhangWallsColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, overhangWallsVbo)
                GLES20.glEnableVertexAttribArray(0)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, overhangWallsCount)
            }
            if (bridgesCount > 0) {
                GLES20.glUniform4f(
                    lineColorLoc,
                    bridgesColor[0],
                    bridgesColor[1],
                    bridgesColor[2],
                    bridgesColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bridgesVbo)
                GLES20.glEnableVertexAttribArray(0)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, bridgesCount)
            }
            if (internalBridgesCount > 0) {
                GLES20.glUniform4f(
                    lineColorLoc,
                    internalBridgesColor[0],
                    internalBridgesColor[1],
                    internalBridgesColor[2],
                    internalBridgesColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, internalBridgesVbo)
                GLES20.glEnableVertexAttribArray(0)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, internalBridgesCount)
            }
            // Top surfaces share solidFillColor with the solid fill overlay's line colour.
            if (topSurfacesCount > 0) {
                GLES20.glUniform4f(
                    lineColorLoc,
                    solidFillColor[0],
                    solidFillColor[1],
                    solidFillColor[2],
                    solidFillColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, topSurfacesVbo)
                GLES20.glEnableVertexAttribArray(0)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, topSurfacesCount)
            }
            if (infillCount > 0) {
                GLES20.glUniform4f(
                    lineColorLoc,
                    infillColor[0],
                    infillColor[1],
                    infillColor[2],
                    infillColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, infillVbo)
                GLES20.glEnableVertexAttribArray(0)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, infillCount)
            }
            if (supportsCount > 0) {
                GLES20.glUniform4f(
                    lineColorLoc,
                    supportsColor[0],
                    supportsColor[1],
                    supportsColor[2],
                    supportsColor[3],
                )
                GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, supportsVbo)
                GLES20.glEnableVertexAttribArray(0)
                GLES20.glVertexAttribPointer(0, 3, GLES20.GL_FLOAT, false, 12, 0)
                GLES20.glDrawArrays(GLES20.GL_LINES, 0, supportsCount)
            }
        }
    }

    /** Casts a screen point through the inverse MVP onto the bed plane (z = 0) and returns its x, y. */
    fun unprojectToBed(sx: Float, sy: Float): FloatArray {
        // Maps pixels to normalised device coordinates, with y flipped because screen y grows
        // downward. For example, with a width of 1000, sx 250 maps to -0.5.
        val ndcX = (2f * sx / viewWidth) - 1f
        val ndcY = 1f - (2f * sy / viewHeight)
        // Depth -1 and +1 are the near and far planes, so these two points define the ray under
        // the pixel.
        val nearPos = floatArrayOf(ndcX, ndcY, -1f, 1f)
        val farPos = floatArrayOf(ndcX, ndcY, 1f, 1f)
        val nearWorld = FloatArray(4)
        val farWorld = FloatArray(4)
        Matrix.multiplyMV(nearWorld, 0, inverseMvpMatrix, 0, nearPos, 0)
        Matrix.multiplyMV(farWorld, 0, inverseMvpMatrix, 0, farPos, 0)
        // Perspective divide, skipped when w is 0. Before the first frame the inverse matrix is
        // all zeros, so both points are 0 and the function returns (0, 0).
        if (nearWorld[3] != 0f) {
            nearWorld[0] /= nearWorld[3]
            nearWorld[1] /= nearWorld[3]
            nearWorld[2] /= nearWorld[3]
        }
        if (farWorld[3] != 0f) {
            farWorld[0] /= farWorld[3]
            farWorld[1] /= farWorld[3]
            farWorld[2] /= farWorld[3]
        }

        val dx = farWorld[0] - nearWorld[0]
        val dy = farWorld[1] - nearWorld[1]
        val dz = farWorld[2] - nearWorld[2]
        // A ray parallel to the bed never reaches z = 0, so the near point's x and y are returned.
        if (abs(dz) < 1e-6f) return floatArrayOf(nearWorld[0], nearWorld[1])
        // t is where the ray crosses z = 0. For example, near z 10 and far z -30 give dz -40 and t
        // 0.25.
        val t = -nearWorld[2] / dz
        return floatArrayOf(nearWorld[0] + dx * t, nearWorld[1] + dy * t)
    }

    /**
     * The loops place one line every 10 units along each axis. The 0.01 slack keeps a final line
     * at an exact multiple of 10 despite float error. For a 235 bed this gives 24 lines per axis,
     * 96 vertices in all. The edge at 235 comes from the bounds outline instead.
     */
    fun buildBedGeometry() {
        val gridPoints = mutableListOf<Float>()
        var x = 0f
        while (x <= bedWidth + 0.01f) {
            gridPoints.add(x); gridPoints.add(0f); gridPoints.add(0f)
            gridPoints.add(x); gridPoints.add(bedDepth); gridPoints.add(0f)
            x += 10f
        }
        var y = 0f
        while (y <= bedDepth + 0.01f) {
            gridPoints.add(0f); gridPoints.add(y); gridPoints.add(0f)
            gridPoints.add(bedWidth); gridPoints.add(y); gridPoints.add(0f)
            y += 10f
        }
        val grid = FloatArray(gridPoints.size) { i -> gridPoints[i] }
        gridVertexCount = grid.size / 3
        gridVbo = uploadBuffer(gridVbo, GLES20.GL_STATIC_DRAW, grid)

        // Four edges as separate GL_LINES pairs, giving the 8 vertices set below.
        val bounds = floatArrayOf(
            0f, 0f, 0f, bedWidth, 0f, 0f,
            bedWidth, 0f, 0f, bedWidth, bedDepth, 0f,
            bedWidth, bedDepth, 0f, 0f, bedDepth, 0f,
            0f, bedDepth, 0f, 0f, 0f, 0f,
        )
        boundsVertexCount = 8
        boundsVbo = uploadBuffer(boundsVbo, GLES20.GL_STATIC_DRAW, bounds)
    }

    /** Uploads [data] into [currentVbo] (creating it when 0) through a reused direct scratch buffer. */
    fun uploadBuffer(currentVbo: Int, usage: Int, data: FloatArray): Int {
        // A nonzero id is reused and its storage replaced. With 0, a new buffer name is generated.
        val vbo = if (currentVbo != 0) currentVbo else IntArray(1).also { GLES20.glGenBuffers(1, it, 0) }[0]
        val bytes = data.size * 4
        var buffer = scratchBuffer
        if (buffer == null || scratchCapacity < bytes) {
            // Rounds up to the next power of two of at least 1024 bytes. For example, 3000 bytes
            // gives highestOneBit(2999) = 2048, shifted to 4096, while exactly 1024 stays 1024.
            val newCap = Integer.highestOneBit(max(1024, bytes) - 1) shl 1
            scratchBuffer = ByteBuffer.allocateDirect(newCap).order(ByteOrder.nativeOrder())
            scratchCapacity = newCap
            buffer = scratchBuffer
        }
        val buf = buffer!!
        // Resets position and limit so the float view covers the whole scratch buffer from its
        // start.
        buf.clear()
        val floatBuf = buf.asFloatBuffer()
        floatBuf.clear()
        floatBuf.put(data)
        // Rewinds so GL reads from the first float. Only data.size × 4 bytes are sent, so older
        // contents beyond that point are ignored.
        floatBuf.position(0)
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, vbo)
        GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, bytes, floatBuf, usage)
        return vbo
    }

    companion object {
        @JvmStatic
        fun createProgram(vertexSrc: String, fragmentSrc: String): Int {
            val vs = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
            GLES20.glShaderSource(vs, vertexSrc)
            GLES20.glCompileShader(vs)
            val fs = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
            GLES20.glShaderSource(fs, fragmentSrc)
            GLES20.glCompileShader(fs)
            val p = GLES20.glCreateProgram()
            GLES20.glAttachShader(p, vs)
            GLES20.glAttachShader(p, fs)
            GLES20.glBindAttribLocation(p, 0, "aPos")
            GLES20.glBindAttribLocation(p, 1, "aNormal")
            GLES20.glLinkProgram(p)
            return p
        }
    }
}
