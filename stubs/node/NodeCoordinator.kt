// Stand-in for Jetpack Compose: NodeCoordinator (renamed node.NodeCoordinator).
package node

interface NodeCoordinator {
    val measuredSize: Long

    fun tail(): U.p_2

    fun localToRoot(relativeToLocal: Long): Long
}
