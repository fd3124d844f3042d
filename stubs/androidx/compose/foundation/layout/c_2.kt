// Stand-in for Jetpack Compose: Modifier.size (compiled form; nothing is laid out).
package androidx.compose.foundation.layout

import U.q_2

object c_2 {
    @JvmStatic
    fun k(modifier: q_2, size: Float): q_2 = modifier
}
