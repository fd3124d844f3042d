// Stand-in for Jetpack Compose: the focus interop helpers (obfuscated Z.d_2), handing on to android.view.View focus.
package Z

import android.graphics.Rect
import android.view.View

object d_2 {
    /** requestInteropFocus */
    @JvmStatic
    fun E(view: View, direction: Int?, rect: Rect?): Boolean =
        if (direction == null) view.requestFocus() else view.requestFocus(direction, rect)

    /** toAndroidFocusDirection */
    @JvmStatic
    fun J(direction: Int): Int? = when (direction) {
        1 -> View.FOCUS_FORWARD
        2 -> View.FOCUS_BACKWARD
        3 -> View.FOCUS_LEFT
        4 -> View.FOCUS_RIGHT
        5 -> View.FOCUS_UP
        6 -> View.FOCUS_DOWN
        else -> null
    }
}
