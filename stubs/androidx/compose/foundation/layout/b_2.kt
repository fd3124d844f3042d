// Stand-in for Jetpack Compose: Modifier.padding (compiled form; nothing is laid out).
package androidx.compose.foundation.layout

import U.q_2

object b_2 {
    /** padding(all) */
    @JvmStatic
    fun g(modifier: q_2, all: Float): q_2 = modifier

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun h(modifier: q_2, horizontal: Float, vertical: Float): q_2 = modifier
}
