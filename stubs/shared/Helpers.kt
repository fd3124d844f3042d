// Stand-in for Jetpack Compose: shared helpers (renamed shared.Helpers): IntSize and TextRange packing, and the
// selection handle composable (nothing is drawn here).
package shared

object Helpers {
    @JvmStatic
    fun intSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun textRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun selectionHandle(
        offsetProvider: selection.OffsetProvider, isStartHandle: Boolean, direction: textdirection.ResolvedDirection,
        handlesCrossed: Boolean, minTouchTargetSize: Long, modifier: U.q_2, composer: Any?, changed: Int,
    ) {
    }
}
