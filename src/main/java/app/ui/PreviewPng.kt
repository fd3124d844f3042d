/*
 * Renders a still thumbnail of the session's mesh as PNG bytes. Every vertex goes through
 * projectPoint with a fixed 35° yaw and 30° pitch. The projected bounds fit the picture inside a
 * 10 % margin and center it. A rounded rectangle is drawn from the model's unrotated XY footprint
 * under the same scale, shifted down. The triangles are then filled one by one in the order set by
 * DepthComparator, so later ones paint over earlier ones.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import app.domain.serial.SliceSession
import java.io.ByteArrayOutputStream
import preview.DepthComparator
import preview.ProjectedPoint
import preview.ProjectedTriangle

/**
 * Draws the triangles from session.slicer's vertex buffer with flat fill over a rounded shadow and
 * returns PNG bytes. It returns null for a non-positive size, a missing or empty buffer, or fewer
 * than 18 floats.
 */
fun renderPreviewPng(session: SliceSession, width: Int, height: Int): ByteArray? {
    // A zero or negative width or height skips to the final null.
    if (width > 0 && height > 0) {
        val vertices = session.slicer.vertexBuffer(session.sessionId) ?: return null
        if (vertices.isEmpty()) {
            return null
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
        val canvas = Canvas(bitmap)
        canvas.drawRGB(245, 245, 245)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val style = Paint.Style.FILL
        paint.style = style
        paint.color = -11908534
        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        shadowPaint.style = style
        shadowPaint.color = -1973791
        val yaw = Math.toRadians(35.0)
        val pitch = Math.toRadians(30.0)
        val cosYaw = Math.cos(yaw).toFloat()
        val sinYaw = Math.sin(yaw).toFloat()
        val cosPitch = Math.cos(pitch).toFloat()
        val sinPitch = Math.sin(pitch).toFloat()
        // The capacity is one slot for each full group of 18 floats.
        val triangles = ArrayList<ProjectedTriangle>(vertices.size / 18)
        var maxX = Float.NEGATIVE_INFINITY
        var maxY = Float.NEGATIVE_INFINITY
        var flatMaxX = Float.NEGATIVE_INFINITY
        var flatMaxY = Float.NEGATIVE_INFINITY
        var minX = Float.POSITIVE_INFINITY
        var minY = Float.POSITIVE_INFINITY
        var flatMinX = Float.POSITIVE_INFINITY
        var flatMinY = Float.POSITIVE_INFINITY
        var index = 0
        // each triangle takes 18 floats: three vertices of position and normal
        while (index + 17 < vertices.size) {
            val first = projectPoint(cosYaw, sinYaw, cosPitch, sinPitch, vertices[index], vertices[index + 1], vertices[index + 2])
            val second = projectPoint(cosYaw, sinYaw, cosPitch, sinPitch, vertices[index + 6], vertices[index + 7], vertices[index + 8])
            val third = projectPoint(cosYaw, sinYaw, cosPitch, sinPitch, vertices[index + 12], vertices[index + 13], vertices[index + 14])
            val projected = floatArrayOf(first.x, first.y, second.x, second.y, third.x, third.y)
            minX = Math.min(minX, Math.min(projected[0], Math.min(projected[2], projected[4])))
            minY = Math.min(minY, Math.min(projected[1], Math.min(projected[3], projected[5])))
            maxX = Math.max(maxX, Math.max(projected[0], Math.max(projected[2], projected[4])))
            maxY = Math.max(maxY, Math.max(projected[1], Math.max(projected[3], projected[5])))
            // The raw x and y of the three vertices, with z dropped, give the footprint that sizes
            // the shadow.
            val flat = floatArrayOf(
                vertices[index], vertices[index + 1], vertices[index + 6],
                vertices[index + 7], vertices[index + 12], vertices[index + 13]
            )
            flatMinX = Math.min(flatMinX, Math.min(flat[0], Math.min(flat[2], flat[4])))
            flatMinY = Math.min(flatMinY, Math.min(flat[1], Math.min(flat[3], flat[5])))
            flatMaxX = Math.max(flatMaxX, Math.max(flat[0], Math.max(flat[2], flat[4])))
            flatMaxY = Math.max(flatMaxY, Math.max(flat[1], Math.max(flat[3], flat[5])))
            // The mean of the three vertex depths is the triangle's key for DepthComparator.
            triangles.add(ProjectedTriangle(projected, (first.depth + second.depth + third.depth) / 3.0f))
            index += 18
        }
        if (triangles.isEmpty()) {
            return null
        }
        // For a 200×100 bitmap the padding is 10. With spans 50 by 20, the scale is min(180/50,
        // 80/20) = 3.6, and offsetX centers the 180-pixel-wide drawing, leaving 10 pixels at each
        // side.
        val padding = Math.min(width, height) * 0.1f
        // The 0.001 floor keeps a flat or single-point span from dividing by zero.
        val spanX = Math.max(maxX - minX, 0.001f)
        val spanY = Math.max(maxY - minY, 0.001f)
        val widthF = width.toFloat()
        val doublePadding = padding * 2.0f
        val heightF = height.toFloat()
        val scale = Math.min((widthF - doublePadding) / spanX, (heightF - doublePadding) / spanY)
        val offsetX = (widthF - spanX * scale) * 0.5f - minX * scale
        val offsetY = (heightF - spanY * scale) * 0.5f - minY * scale
        val shadow = RectF(
            flatMinX * scale + offsetX, flatMinY * scale + offsetY,
            flatMaxX * scale + offsetX, flatMaxY * scale + offsetY
        )
        // The shadow drops by 4 % of the smaller side, and its corner radius is 8 % of its own
        // height.
        shadow.offset(0.0f, Math.min(height, width) * 0.04f)
        canvas.drawRoundRect(shadow, shadow.height() * 0.08f, shadow.height() * 0.08f, shadowPaint)
        if (triangles.size > 1) {
            triangles.sortWith(DepthComparator())
        }
        val path = Path()
        for (triangle in triangles) {
            path.reset()
            val points = triangle.points
            path.moveTo(points[0] * scale + offsetX, points[1] * scale + offsetY)
            path.lineTo(points[2] * scale + offsetX, points[3] * scale + offsetY)
            path.lineTo(points[4] * scale + offsetX, points[5] * scale + offsetY)
            path.close()
            canvas.drawPath(path, paint)
        }
        val bytes = ByteArrayOutputStream().use { stream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            // The bitmap is recycled once compressed, so it can't be drawn again; the returned
            // bytes are the stream's copy.
            bitmap.recycle()
            stream.toByteArray()
        }
        return bytes
    }
    return null
}

/**
 * Rotates the point by the yaw about Z, then tilts it by the pitch. The screen Y is negated so
 * that a higher Z goes up on the canvas. The third value is depth. For (0, 0, 1) with 30° pitch,
 * the screen point is (0, -0.5) and the depth is about 0.866.
 */
fun projectPoint(cosYaw: Float, sinYaw: Float, cosPitch: Float, sinPitch: Float, x: Float, y: Float, z: Float): ProjectedPoint {
    val depthAxis = y * cosYaw + x * sinYaw
    return ProjectedPoint(x * cosYaw - y * sinYaw, -(depthAxis * cosPitch + z * sinPitch), z * cosPitch - depthAxis * sinPitch)
}
