// Stand-in for Compose foundation's text drag callback (renamed selection.DragCallback): hands each move to the observer.
package selection

import pointer.PointerChange

class DragCallback(private val observer: textfield.DragObserver, private val kind: Int) : (PointerChange) -> Unit {
    override fun invoke(change: PointerChange) {
        observer.onDrag(geometry.OffsetMath.minus(change.position, change.previousPosition))
        change.consume()
    }
}
