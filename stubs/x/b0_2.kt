// Stand-in for Compose foundation's TextFieldKeyInput (obfuscated x.b0_2): the members a key press reads; the
// text field that owns it supplies them.
package x

import android.view.KeyEvent

abstract class b0_2 {
    /** state, which gives the layout result (d) */
    abstract val a: LayoutHolder

    /** value */
    abstract val c: I0.y_2

    /** editable */
    abstract val d: Boolean

    /** preparedSelectionState */
    abstract val f: SelectionState

    /** offsetMapping */
    abstract val g: Any?

    /** undoManager */
    abstract val h: UndoManager?

    /** deadKeyCombiner */
    abstract val i: DeadKeyCombiner

    /** keyMapping */
    abstract val j: KeyMapping

    /** onValueChange */
    abstract val k: (I0.y_2) -> Unit

    /** apply(editCommands) */
    abstract fun a(commands: List<Any?>)

    interface LayoutHolder {
        fun d(): Any?
    }

    interface SelectionState {
        var a: Any?
    }

    interface UndoManager {
        /** forceNextSnapshot */
        var f: Boolean
    }

    interface DeadKeyCombiner {
        /** the pending dead key */
        var a: Int?
    }

    interface KeyMapping {
        /** map: the command for a key event, 0 for none */
        fun k(event: KeyEvent): Int
    }
}
