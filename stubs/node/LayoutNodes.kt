// Stand-in for Jetpack Compose: requireLayoutNode (renamed node.LayoutNodes). Nothing is laid out here, so no
// node has a layout node.
package node

object LayoutNodes {
    @JvmStatic
    fun requireLayoutNode(node: Any?): LayoutNode = throw IllegalStateException("This node is not attached to a layout node")

    interface LayoutNode {
        val nodes: NodeChain
    }

    interface NodeChain {
        val outerCoordinator: Any?
    }
}
