// Stand-in for Compose foundation's SelectionHandle restart block (renamed selection.HandleRestart); the
// stand-in composer recomposes from the root, so the block is only kept.
package selection

class HandleRestart(
    val isStartHandle: Boolean, val direction: textdirection.ResolvedDirection, val manager: TextFieldSelectionManager, val changed: Int,
)
