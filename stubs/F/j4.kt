// Stand-in for Jetpack Compose: LocalTypography (compiled form).
package F

import androidx.compose.runtime.staticCompositionLocalOf

object j4 {
    @JvmField
    val a = staticCompositionLocalOf { i4() }
}
