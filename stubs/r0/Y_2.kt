// Stand-in for Jetpack Compose: the LayoutCoordinates helpers (obfuscated r0.Y_2): a node's local bounds.
package r0

object Y_2 {
    @JvmStatic
    fun e(coordinates: r_2): a0.g_2 =
        a0.g_2(0f, 0f, (coordinates.size shr 32).toInt().toFloat(), coordinates.size.toInt().toFloat())
}
