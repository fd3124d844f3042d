// Stand-in for Jetpack Compose: Modifier.fillMaxWidth() (renamed; nothing is laid out).
package androidx.compose.foundation.layout

import U.q_2

object FillModifiers {
    @JvmField
    val fillWidth: q_2 = q_2
}
