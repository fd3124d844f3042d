// Stand-in for Jetpack Compose: LocalSaveableStateRegistry (obfuscated name); none is provided here.
package R

import androidx.compose.runtime.staticCompositionLocalOf

object l_2 {
    @JvmField
    val a = staticCompositionLocalOf<j_2?> { null }
}
