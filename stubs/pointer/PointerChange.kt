// Stand-in for Jetpack Compose: PointerInputChange (renamed pointer.PointerChange).
package pointer

class PointerChange(
    val id: Long, val uptime: Long, val position: Long, val pressed: Boolean,
    val previousPosition: Long, val previousPressed: Boolean, val type: Int,
) {
    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}
