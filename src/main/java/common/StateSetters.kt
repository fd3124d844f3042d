package common

import runtime.ValueState

/** Kind 7: sets [state] to false (closes the value dialog). */
class StateSetters(val kind: Int, val state: ValueState) : () -> Unit {
    override fun invoke() {
        state.value = false
    }
}
