// Stand-in for Jetpack Compose: AwaitPointerEventScope (renamed pointer.PointerScope): the events a pointer-input block waits for.
package pointer

interface PointerScope {
    /** the pointer-input node, with the event being handled */
    val node: Node

    fun viewConfiguration(): platform.ViewConfiguration

    suspend fun awaitPointerEvent(pass: PointerPass): PointerEvent

    interface Node {
        val currentEvent: PointerEvent
    }
}
