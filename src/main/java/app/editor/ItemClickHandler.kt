/*
 * Sends a clicked list item to the save routine that kind selects and runs that save as a
 * coroutine in the given scope, so the click itself returns at once.
 */
package app.editor

import app.domain.serial.PrinterProfile
import app.domain.serial.FilamentProfile
import app.domain.serial.QualityPreset
import androidx.compose.runtime.MutableState
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the save of a printer (kind 0), filament (kind 1) or process (any other kind) profile in [scope].
 */
class ItemClickHandler(
    val scope: CoroutineScope,
    val app: MobileSlicerApp,
    val state: MutableState<Any?>,
    val kind: Int,
) : Function1<Any?, Unit> {

    override fun invoke(item: Any?) {
        // The item is cast before launch, so an item of the wrong type for kind throws on the
        // click itself. The state cast inside the coroutine is an unchecked generic cast and does
        // no runtime check.
        when (kind) {
            0 -> {
                val profile = item as PrinterProfile
                scope.launch {
                    savePrinterProfile(app, profile, state as MutableState<PrinterProfile?>)
                }
            }
            1 -> {
                val profile = item as FilamentProfile
                scope.launch {
                    saveFilamentProfile(app, profile, state as MutableState<FilamentProfile?>)
                }
            }
            else -> {
                val preset = item as QualityPreset
                scope.launch {
                    saveProcessProfile(app, preset, state as MutableState<QualityPreset?>)
                }
            }
        }
    }
}
