// Stand-in for Jetpack Compose: PointerEvent (renamed pointer.PointerEvent): its changes.
package pointer

class PointerEvent(val changes: List<PointerChange>)
