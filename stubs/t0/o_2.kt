// Stand-in for Jetpack Compose: LayoutAwareModifierNode (obfuscated t0.o_2).
package t0

interface o_2 {
    /** onRemeasured */
    fun M(size: Long)
}
