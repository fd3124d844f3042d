/*
 * Holds SettingsScreen's restart block and a lambda that draws a dialog title, both working
 * directly from their stored arguments.
 */
package screens

import androidx.compose.material3.Text
import app.ui.SettingsScreen
import com.mobileslicer.MobileSlicerApp
import runtime.Composer

/** Kind 1: SettingsScreen's restart block. */
class ScreenRestart(val app: MobileSlicerApp, val onBack: () -> Unit, val changed: Int, val kind: Int) : (Any?, Any?) -> Unit {
    /**
     * Calls SettingsScreen again with the same app and back handler, setting the lowest bit of the
     * changed flags.
     */
    override fun invoke(composer: Any?, force: Any?) = SettingsScreen(app, onBack, composer as Composer, changed or 1)
}

/** Kind 5: a dialog title, [text]. */
class TitleContent(val text: String, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, changed: Any?) = Text(text)
}
