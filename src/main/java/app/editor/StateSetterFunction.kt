package app.editor

import androidx.compose.runtime.MutableState

/**
 * Modes 9, 10 and 11 assume T is String. Any other mode stores the value unchanged.
 */
internal class StateSetterFunction<T>(
    private val mode: Int,
    private val state: MutableState<T>,
) : Function1<T, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: T) {
        // Filtering only drops characters and does no validation. For example, "-1.2.3" passes
        // mode 9 intact.
        state.value = when (mode) {
            // Decimal input: keep digits, minus sign and decimal point.
            9 -> (value as String).filter { it == '-' || it == '.' || it.isDigit() } as T
            // Signed integer input: keep digits and minus sign.
            10 -> (value as String).filter { it == '-' || it.isDigit() } as T
            // Unsigned integer input: digits only.
            11 -> (value as String).filter { it.isDigit() } as T
            else -> value
        }
    }
}
