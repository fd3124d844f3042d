// Stand-in for Jetpack Compose: layout helpers (renamed compat.LayoutUtils): TextOverflow equals and a
// node's visible bounds (nothing is laid out in a window here, so its local bounds, as an android.graphics.RectF).
package compat

import android.graphics.RectF

object LayoutUtils {
    @JvmStatic
    fun overflowEquals(first: Int, second: Int): Boolean = first == second

    @JvmStatic
    fun visibleBounds(coordinates: r0.r_2): RectF {
        val bounds = r0.Y_2.e(coordinates)
        return RectF(bounds.a, bounds.b, bounds.c, bounds.d)
    }
}
