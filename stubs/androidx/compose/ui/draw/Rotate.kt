// Stand-in for Jetpack Compose: Modifier.rotate (nothing is drawn, so the modifier is unchanged).
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

fun Modifier.rotate(degrees: Float): Modifier = this
