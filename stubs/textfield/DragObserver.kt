// Stand-in for Compose foundation's TextDragObserver (renamed textfield.DragObserver).
package textfield

interface DragObserver {
    fun onStart(startPoint: Long)
    fun onDrag(delta: Long)
    fun onStop()
    fun onCancel()
}
