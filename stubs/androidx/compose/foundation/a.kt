// Stand-in for Jetpack Compose: Modifier.background (nothing is drawn, so the modifier is unchanged).
package androidx.compose.foundation

import U.q_2

object a {
    /** Modifier.background(brush) */
    @JvmStatic
    fun a(brush: Any?): q_2 = q_2

    /** background(color, shape) */
    @JvmStatic
    fun b(modifier: q_2, color: Long, shape: Any?): q_2 = modifier
}
