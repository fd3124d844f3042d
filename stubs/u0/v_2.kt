// Stand-in for Jetpack Compose: AndroidComposeView (obfuscated u0.v_2), a ViewGroup: its focus owner, the
// listeners run after changes are applied (x0) and its focused rect (x); a composed view supplies them.
package u0

import android.content.Context
import android.view.ViewGroup

abstract class v_2(context: Context) : ViewGroup(context) {
    abstract val focusOwner: Any?

    /** endApplyChangesListeners */
    @JvmField
    val x0 = j.x_2()

    /** the focused rect, or null */
    abstract fun x(): a0.g_2?
}
