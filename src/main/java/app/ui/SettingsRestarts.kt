/*
 * Restart blocks let the composer compose a settings function again with the arguments it was
 * first called with. Each block stores those arguments and the changed flags. Where one class
 * serves several functions, it also stores a kind that picks which function to call.
 */
package app.ui

import app.domain.serial.SliceConfig
import bounds.FloatBounds
import runtime.Composer

// Restart blocks: each composes its function again with the arguments it was called with.

/** Kind 0 PrinterSection, 1 FilamentSection, 2 ProcessSection. */
class PresetSectionRestart(val profile: SliceConfig, val presets: List<*>, val selectedId: String, val changed: Int, val kind: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) {
        when (kind) {
            // changed or 1 sets the lowest bit of the stored flags before they are passed back.
            // The force argument is not read.
            0 -> PrinterSection(profile, presets, selectedId, composer as Composer, changed or 1)
            1 -> FilamentSection(profile, presets, selectedId, composer as Composer, changed or 1)
            else -> ProcessSection(profile, presets, selectedId, composer as Composer, changed or 1)
        }
    }
}

/** Kind 0 SwitchCard, else PresetOption. */
@Suppress("UNCHECKED_CAST")
class ToggleRowRestart(val title: String, val subtitle: String, val flag: Boolean, val callback: Any, val changed: Int, val kind: Int) :
    (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) {
        // Kind 0 casts callback to a Boolean handler for SwitchCard. Any other kind casts it to a
        // no-argument click for PresetOption, so a callback of the other shape throws
        // ClassCastException.
        if (kind == 0) {
            SwitchCard(title, subtitle, flag, callback as (Boolean) -> Unit, composer as Composer, changed or 1)
        } else {
            PresetOption(title, subtitle, flag, callback as () -> Unit, composer as Composer, changed or 1)
        }
    }
}

class SliderSettingRestart(
    val label: String, val value: Float, val range: FloatBounds, val step: Float, val unit: String?,
    val onValueChange: (Float) -> Unit, val changed: Int, val defaults: Int,
) : (Any?, Any?) -> Unit {
    override fun invoke(composer: Any?, force: Any?) {
        // defaults is passed through as stored, while changed gains its lowest bit.
        SliderSetting(label, value, range, step, unit, onValueChange, composer as Composer, changed or 1, defaults)
    }
}
