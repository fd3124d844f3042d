// Stand-in for Jetpack Compose: RoundedCornerShape (a plain value; nothing is drawn).
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

class RoundedCornerShape(val size: Dp)
