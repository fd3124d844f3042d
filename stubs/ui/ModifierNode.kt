// Stand-in for Jetpack Compose: a DelegatableNode's own Modifier.Node (renamed ui.ModifierNode).
package ui

interface ModifierNode : modifier.DelegatableNode {
    val node: U.p_2
}
