// Stand-in for Jetpack Compose: MaterialTheme with the baseline light ColorScheme and a Typography of
// named styles (values only; nothing is drawn).
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@RequiresOptIn
annotation class ExperimentalMaterial3Api

private fun argb(value: Long) = Color(value shl 32)

class ColorScheme(
    val primary: Color = argb(0xFF6750A4),
    val surface: Color = argb(0xFFFEF7FF),
    val onSurface: Color = argb(0xFF1D1B20),
) {
    // These colours are fixed, so darkColorScheme keeps their light values, unlike Material 3,
    // whose dark scheme has its own.
    val onPrimary = argb(0xFFFFFFFF)
    val primaryContainer = argb(0xFFEADDFF)
    val onPrimaryContainer = argb(0xFF21005D)
    val onSurfaceVariant = argb(0xFF49454F)
    val outlineVariant = argb(0xFFCAC4D0)
    val surfaceContainerHigh = argb(0xFFECE6F0)
    val error = argb(0xFFB3261E)
}

class Typography {
    val headlineSmall = TextStyle("headlineSmall")
    val titleMedium = TextStyle("titleMedium")
    val titleSmall = TextStyle("titleSmall")
    val bodyMedium = TextStyle("bodyMedium")
    val bodySmall = TextStyle("bodySmall")
    val labelLarge = TextStyle("labelLarge")
    val labelSmall = TextStyle("labelSmall")
}

fun lightColorScheme(primary: Color) = ColorScheme(primary)

fun darkColorScheme(primary: Color) = ColorScheme(primary, argb(0xFF141218), argb(0xFFE6E0E9))

/** Makes [colorScheme] the theme's colours while [content] composes. */
@Composable
fun MaterialTheme(colorScheme: ColorScheme, content: @Composable () -> Unit) {
    val outer = MaterialTheme.colors
    MaterialTheme.colors = colorScheme
    try {
        F.l0_2.a.provide(F.j0_2(colorScheme.primary.value, colorScheme.surface.value), content)
    } finally {
        MaterialTheme.colors = outer
    }
}

object MaterialTheme {
    internal var colors = ColorScheme()
    private val styles = Typography()

    val colorScheme: ColorScheme
        @Composable get() = colors

    val typography: Typography
        @Composable get() = styles
}
