// Stand-in for Jetpack Compose: the modifier-node helpers (obfuscated t0.f_2). Nothing is laid out here, so
// a node's layout node has the stand-in density (one dp is one pixel) and a node has no owner view.
package t0

object f_2 {
    /** requireLayoutNode */
    @JvmStatic
    fun v(node: Any?): LayoutNode = LayoutNode()

    class LayoutNode {
        /** density */
        @JvmField
        val y: O0.b_2 = object : O0.b_2 {}
    }

    /** requireView: no node is attached to an owner here. */
    @JvmStatic
    fun w(node: Any?): Any = throw IllegalStateException("This node is not attached to an owner")
}
