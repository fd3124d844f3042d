// Stand-in for Compose foundation's TextFieldSelectionManager (renamed selection.TextFieldSelectionManager): the
// members a selection handle reads; the text field that owns it supplies them.
package selection

interface TextFieldSelectionManager {
    /** the text field state, with its layout coordinates */
    val state: State?

    fun handlePosition(isStartHandle: Boolean): Long

    /** value: its selection, a packed TextRange */
    fun textValue(): Value

    interface State {
        fun layoutCoordinates(): r0.r_2?
    }

    interface Value {
        val selection: Long
    }
}
