// Stand-in for Compose foundation's handle drag observer (renamed selection.HandleDragObserver). The stand-in
// manager keeps no selection of its own, so a handle drag changes nothing.
package selection

class HandleDragObserver(private val manager: TextFieldSelectionManager, private val isStartHandle: Boolean) : textfield.DragObserver {
    override fun onStart(startPoint: Long) {}
    override fun onDrag(delta: Long) {}
    override fun onStop() {}
    override fun onCancel() {}
}
