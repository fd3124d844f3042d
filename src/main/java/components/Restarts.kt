/*
 * Restart blocks for the settings widgets. Each stores a widget's arguments and its changed flags.
 * When invoked with a composer, it calls the widget again with those arguments and the lowest flag
 * bit set. RestartBlocks and TripleRestart serve several widgets through a kind code, casting
 * untyped arguments back to each widget's parameter types.
 */
package components

import app.ui.AppearanceSection
import app.ui.ChoiceCard
import app.ui.InfoCard
import app.ui.MachineDetailsCard
import app.ui.OptionCard
import app.ui.PresetSheet
import app.ui.SettingsSection
import app.ui.TextSectionCard
import com.mobileslicer.MobileSlicerApp
import lambdas.ComposableLambda
import runtime.Composer
import sheet.SheetTarget
import vector.ImageVector

// Restart blocks of the settings widgets: each composes its function again with the same arguments.

class ChoiceCardRestart(
    val title: String, val description: String, val options: ArrayList<*>, val selected: String, val onSelect: (String) -> Unit, val changed: Int,
) : (Any?, Any?) -> Unit {
    /**
     * Only the composer is used; the force argument is not read.
     */
    override fun invoke(composer: Any?, force: Any?) = ChoiceCard(title, description, options, selected, onSelect, composer as Composer, changed or 1)
}

class OptionCardRestart(
    val title: String, val icon: ImageVector, val options: List<*>, val selected: Any?, val onSelect: (Any?) -> Unit,
    val label: (Any?) -> String, val changed: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) = OptionCard(title, icon, options, selected, onSelect, label, composer as Composer, changed or 1)
}

/** Kind 2 MachineDetailsCard, else AppearanceSection. */
class RestartBlocks(val changed: Int, val kind: Int, val arg: Any?) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) {
        // Kind 2 needs arg to be a list; any other kind needs a MobileSlicerApp, or the cast
        // throws ClassCastException.
        if (kind == 2) MachineDetailsCard(arg as List<*>, composer as Composer, changed or 1)
        else AppearanceSection(arg as MobileSlicerApp, composer as Composer, changed or 1)
    }
}

/** Kind 5 TextSectionCard, 6 SettingsSection, 7 InfoCard, else PresetSheet. */
@Suppress("UNCHECKED_CAST")
class TripleRestart(val first: Any?, val second: Any?, val third: Any?, val changed: Int, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) {
        // The composer is cast once and shared by every branch.
        val c = composer as Composer
        when (kind) {
            5 -> TextSectionCard(first as String, second as String, third as String, c, changed or 1)
            // Kind 6 needs third to be a ComposableLambda, which becomes the section's content.
            6 -> SettingsSection(first as String, second as String, third as ComposableLambda, c, changed or 1)
            7 -> InfoCard(first as ImageVector, second as String, third as String, c, changed or 1)
            else -> PresetSheet(first as MobileSlicerApp, second as SheetTarget?, third as () -> Unit, c, changed or 1)
        }
    }
}
