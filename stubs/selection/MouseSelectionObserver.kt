// Stand-in for Compose foundation's MouseSelectionObserver (renamed selection.MouseSelectionObserver).
package selection

interface MouseSelectionObserver {
    fun onStart(downPosition: Long, adjustment: SelectionAdjustments): Boolean
    fun onDrag(dragPosition: Long, adjustment: SelectionAdjustments): Boolean
    fun onDragDone()
}
