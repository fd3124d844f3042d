// Stand-in for Compose foundation's handle pointer-input block (renamed selection.HandleGestureBlock). No pointer
// input reaches the stand-in, so the block ends at once.
package selection

class HandleGestureBlock(private val observer: textfield.DragObserver, completion: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
