// Stand-in for Compose foundation's drag gestures (renamed gestures.Gestures): the mouse slop ratio, waiting
// for a pointer to pass the touch slop, and following a drag until the pointer goes up.
package gestures

import pointer.PointerChange
import pointer.PointerChecks
import pointer.PointerPass
import pointer.PointerScope

object Gestures {
    /** mouse slop (0.125 dp) over the default touch slop (18 dp) */
    @JvmField
    val mouseSlopFactor: Float = 0.125f / 18f

    /** The change that moves the pointer past the touch slop, or null when it goes up first. */
    @JvmStatic
    suspend fun awaitPointerSlop(pointerId: Long, scope: PointerScope): Any? {
        val slop = scope.viewConfiguration().touchSlop()
        var start: Long? = null
        while (true) {
            val change = scope.awaitPointerEvent(PointerPass.Main).changes.firstOrNull { it.id == pointerId } ?: return null
            if (!change.pressed) return null
            val from = start ?: change.previousPosition.also { start = it }
            if (geometry.OffsetMath.distance(geometry.OffsetMath.minus(change.position, from)) >= slop) return change
        }
    }

    /** Hands each move of the pointer to [onDrag]; true when the pointer went up, false when it was lost. */
    @JvmStatic
    suspend fun drag(scope: PointerScope, pointerId: Long, onDrag: (PointerChange) -> Unit): Boolean {
        while (true) {
            val change = scope.awaitPointerEvent(PointerPass.Main).changes.firstOrNull { it.id == pointerId } ?: return false
            if (PointerChecks.changedToUp(change)) return true
            if (PointerChecks.positionChanged(change)) onDrag(change)
        }
    }
}
