// Stand-in for Compose foundation's mouse-selection drag callback (renamed selection.SelectionDragCallback): hands each move to the observer.
package selection

import pointer.PointerChange

class SelectionDragCallback(
    private val observer: MouseSelectionObserver, private val kind: Int, private val adjustment: SelectionAdjustments,
) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        if (observer.onDrag(change.position, adjustment)) change.consume()
    }
}
