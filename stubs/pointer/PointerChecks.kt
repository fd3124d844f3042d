// Stand-in for Jetpack Compose: the pointer-change checks (renamed pointer.PointerChecks); type 2 is a mouse.
package pointer

object PointerChecks {
    @JvmStatic
    fun typeIs(type: Int, other: Int): Boolean = type == other

    @JvmStatic
    fun positionChanged(change: PointerChange): Boolean = !change.isConsumed && change.position != change.previousPosition

    @JvmStatic
    fun changedToUp(change: PointerChange): Boolean = !change.isConsumed && change.previousPressed && !change.pressed
}
