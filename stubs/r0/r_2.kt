// Stand-in for Jetpack Compose: LayoutCoordinates (obfuscated r0.r_2): its size and localToRoot (f).
package r0

interface r_2 {
    /** size, packed as IntSize */
    val size: Long

    /** localToRoot */
    fun f(relativeToLocal: Long): Long
}
