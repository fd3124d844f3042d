package app.ui

import bounds.FloatBounds
import runtime.ValueState

/** The slider's change: the value snapped to [step] within [range]. */
class SliderChangeHandler(val step: Float, val range: FloatBounds, val onValueChange: (Float) -> Unit) : (Float) -> Unit {
    override fun invoke(value: Float) {
        onValueChange((range.start + Math.round((value - range.start) / step) * step).coerceIn(range.start, range.end))
    }
}

/** A click on the value: the dialog opens with the value as its text. */
class ValueClickHandler(val value: Float, val step: Float, val textState: ValueState, val showDialog: ValueState) : () -> Unit {
    override fun invoke() {
        textState.value = formatDecimal(value, step)
        showDialog.value = true
    }
}
