package app.ui

import app.settings.AccentPalette
import app.settings.ThemeMode
import app.settings.ThemeSettings
import com.mobileslicer.MobileSlicerApp

/** The app's appearance store. */
val MobileSlicerApp.themeSettings: ThemeSettings
    get() = ThemeSettings.of(this)

/** Kind 0 sets the theme mode, 1 the accent palette. */
class AppSettingSetter(val app: MobileSlicerApp, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val current = app.themeSettings.themeFlow.value
        app.themeSettings.update(if (kind == 0) current.copy(themeMode = value as ThemeMode) else current.copy(accentPalette = value as AccentPalette))
    }
}

// Kept as function references: the appearance section reads them as KFunction and as Function1.
val ThemeModeLabel = ::themeModeLabel
val AccentPaletteLabel = ::accentPaletteLabel

fun themeModeLabel(mode: ThemeMode): String = mode.name

fun accentPaletteLabel(palette: AccentPalette): String = palette.name
