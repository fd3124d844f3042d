package app.editor

import androidx.compose.runtime.MutableState

/**
 * Writes a new value into [state]. Kind 0 toggles a boolean, 24 to 26 store a profile,
 * 1 to 23, 27 and 28 store a string and any other kind stores a boolean.
 */
class StateUpdater(
    val kind: Int,
    val state: MutableState<Any?>,
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        when (kind) {
            // The incoming value is only type-checked. The new value is the negation of the
            // current one, so state must already hold a Boolean.
            0 -> {
                value as Boolean
                state.value = !(state.value as Boolean)
            }
            24 -> {
                val profile = value as app.domain.serial.PrinterProfile
                state.value = profile
            }
            25 -> {
                val profile = value as app.domain.serial.FilamentProfile
                state.value = profile
            }
            26 -> {
                val preset = value as app.domain.serial.QualityPreset
                state.value = preset
            }
            in 1..23, 27, 28 -> {
                val s = value as kotlin.String
                state.value = s
            }
            else -> {
                val b = value as Boolean
                state.value = b
            }
        }
    }
}
