// Stand-in for Jetpack Compose: Modifier.pointerInput (renamed pointer.PointerInputs). No pointer input reaches
// the stand-in, so the modifier is kept as it is.
package pointer

object PointerInputs {
    @JvmStatic
    fun pointerInput(modifier: U.q_2, key: Any?, block: (Any?, Any?) -> Any?): U.q_2 = modifier
}
