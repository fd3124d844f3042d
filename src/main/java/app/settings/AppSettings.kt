/*
 * Holds the theme mode and accent palette. Both are read once from a private SharedPreferences
 * file when the store is built and are exposed through themeFlow; update writes both names back
 * and then publishes the new settings.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow

enum class ThemeMode { System, Light, Dark }

/** Each palette is its accent colour (ARGB). */
enum class AccentPalette(val argb: Long) { Teal(0xFF00796BL), Blue(0xFF1565C0L), Orange(0xFFE65100L), Purple(0xFF6A1B9AL) }

data class AppSettings(val themeMode: ThemeMode = ThemeMode.System, val accentPalette: AccentPalette = AccentPalette.Teal)

/** The appearance choices (app.themeSettings), kept in SharedPreferences across restarts. */
class ThemeSettings(val context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /**
     * Stored names are parsed with valueOf, which throws on a name that is not an enum constant; a
     * missing key falls back to System and Teal.
     */
    val themeFlow = MutableStateFlow(
        AppSettings(
            ThemeMode.valueOf(prefs.getString("themeMode", null) ?: ThemeMode.System.name),
            AccentPalette.valueOf(prefs.getString("accentPalette", null) ?: AccentPalette.Teal.name),
        )
    )

    fun update(settings: AppSettings) {
        prefs.edit().putString("themeMode", settings.themeMode.name).putString("accentPalette", settings.accentPalette.name).apply()
        themeFlow.value = settings
    }

    companion object {
        /**
         * of reuses this only for the identical Context object; any other context builds a new
         * store that replaces it.
         */
        private var instance: ThemeSettings? = null

        /** One store per application. */
        fun of(context: Context): ThemeSettings =
            instance?.takeIf { it.context === context } ?: ThemeSettings(context).also { instance = it }
    }
}
