/*
 * Builds the Material theme from the stored theme settings and recomposes whenever themeFlow
 * emits. The mode decides between dark and light, with System following the device setting. The
 * accent palette's ARGB value becomes the primary color of either scheme.
 */
package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.Color
import app.settings.ThemeMode
import app.ui.themeSettings
import com.mobileslicer.MobileSlicerApp

/** The app's theme: the theme mode and accent palette chosen in the settings' Appearance section. */
@Composable
fun AppTheme(app: MobileSlicerApp, content: @Composable () -> Unit) {
    val settings = app.themeSettings.themeFlow.collectAsState().value
    val dark = when (settings.themeMode) {
        ThemeMode.System -> isSystemInDarkTheme()
        ThemeMode.Light -> false
        ThemeMode.Dark -> true
    }
    // The same accent is used in both schemes, so switching mode changes the scheme but not the
    // primary color.
    val accent = Color(settings.accentPalette.argb)
    MaterialTheme(colorScheme = if (dark) darkColorScheme(primary = accent) else lightColorScheme(primary = accent), content = content)
}
