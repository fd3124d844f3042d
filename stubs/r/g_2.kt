// Stand-in for Jetpack Compose: Arrangement.spacedBy (the space in dp).
package r

import androidx.compose.foundation.layout.Arrangement

class g_2(val space: Float) : Arrangement.HorizontalOrVertical
