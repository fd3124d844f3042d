// Stand-in for Jetpack Compose: ImageVector, its Builder, PathBuilder and DefaultFillType. Nothing is
// drawn, so an icon keeps only its name and the path data is not kept.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.Dp

open class ImageVector(val name: String) {
    override fun toString() = name

    class Builder(
        private val name: String,
        defaultWidth: Dp,
        defaultHeight: Dp,
        viewportWidth: Float,
        viewportHeight: Float,
        autoMirror: Boolean = false,
    ) {
        fun addPath(pathData: List<Any>, pathFillType: Int = DefaultFillType, fill: Brush? = null): Builder = this

        fun build(): ImageVector = h0.f_2(name)
    }
}

val DefaultFillType: Int = 0

class PathBuilder {
    val nodes: List<Any> = emptyList()

    fun moveTo(x: Float, y: Float) = this
    fun lineTo(x: Float, y: Float) = this
    fun lineToRelative(dx: Float, dy: Float) = this
    fun verticalLineTo(y: Float) = this
    fun verticalLineToRelative(dy: Float) = this
    fun horizontalLineToRelative(dx: Float) = this
    fun curveTo(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = this
    fun curveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) = this
    fun reflectiveCurveToRelative(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = this
    fun close() = this
}
