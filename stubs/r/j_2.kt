// Stand-in for Jetpack Compose: Arrangement.Start / Arrangement.Top.
package r

import androidx.compose.foundation.layout.Arrangement

object j_2 {
    @JvmField
    val a: Any = Arrangement.Start
}
