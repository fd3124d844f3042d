// Stand-in for Jetpack Compose: LocalColorScheme (compiled form).
package F

import androidx.compose.runtime.staticCompositionLocalOf

object l0_2 {
    @JvmField
    val a = staticCompositionLocalOf { j0_2() }
}
