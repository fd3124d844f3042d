// Stand-in for Jetpack Compose: PathBuilder (compiled form, obfuscated names); hands on to runtime.PathBuilder.
package I

/**
 * Each one-letter method forwards to the runtime.PathBuilder call of the same argument order, and
 * h exposes its nodes list.
 */
class Z0_2(defaults: Int) : runtime.PathBuilder(defaults) {
    /** nodes */
    @JvmField
    val h: List<Any> = nodes

    fun a() = close()
    fun b(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = curveTo(x1, y1, x2, y2, x3, y3)
    fun c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
    fun d(x: Float) = horizontalLineTo(x)
    fun e(dx: Float) = horizontalLineToRelative(dx)
    fun f(x: Float, y: Float) = lineTo(x, y)
    fun g(dx: Float, dy: Float) = lineToRelative(dx, dy)
    fun h(x: Float, y: Float) = moveTo(x, y)
    fun i(x1: Float, y1: Float, x2: Float, y2: Float) = reflectiveCurveTo(x1, y1, x2, y2)
    fun j(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = reflectiveCurveToRelative(dx1, dy1, dx2, dy2)
    fun k(y: Float) = verticalLineTo(y)
    fun l(dy: Float) = verticalLineToRelative(dy)
}
