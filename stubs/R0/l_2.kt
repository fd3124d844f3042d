// Stand-in for Jetpack Compose: the view-focus helpers (obfuscated R0.l_2), handing on to android.view.
package R0

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

object l_2 {
    /** containsDescendant */
    @JvmStatic
    fun a(view: View, other: View): Boolean {
        var parent = other.parent
        while (parent != null) {
            if (parent === view) return true
            parent = parent.parent
        }
        return false
    }

    /** getCurrentlyFocusedRect: the view's bounds in the root view's coordinates. */
    @JvmStatic
    fun b(focusOwner: Any?, rootView: View, view: View): Rect {
        val rect = Rect()
        view.getDrawingRect(rect)
        (rootView as ViewGroup).offsetDescendantRectToMyCoords(view, rect)
        return rect
    }

    /** getView */
    @JvmStatic
    fun c(node: o_2): View = node.view
}
