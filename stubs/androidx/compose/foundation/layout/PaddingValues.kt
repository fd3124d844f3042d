// Stand-in for Jetpack Compose: PaddingValues (a plain value; nothing is laid out).
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

class PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp) {
    constructor(all: Dp) : this(all, all)
}
