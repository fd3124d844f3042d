// Stand-in for Jetpack Compose: the node tree the UI code records, and the driver that reads and works it.
package androidx.compose.standin

import androidx.compose.runtime.Composer

/** One recorded composable: what it shows, what it does when worked, and its children. */
class Node(val kind: String) {
    var text: String? = null
    var description: String? = null
    var onClick: (() -> Unit)? = null
    var value: Any? = null
    var onValueChange: ((Any?) -> Unit)? = null
    var enabled: Boolean = true
    var selected: Boolean? = null
    var checked: Boolean? = null
    val children: MutableList<Node> = ArrayList()
}

object Ui {
    /** The node that new nodes are recorded under. */
    internal var parent: Node = Node("Root")

    /** The current composer. */
    val composer: Composer get() = Composer.current

    /** Records a node under the current parent and runs [content] with that node as the parent. */
    fun node(
        kind: String, text: String? = null, description: String? = null, onClick: (() -> Unit)? = null,
        value: Any? = null, onValueChange: ((Any?) -> Unit)? = null, enabled: Boolean = true,
        selected: Boolean? = null, checked: Boolean? = null, content: Any? = null, scope: Any? = null,
    ): Node {
        val node = Node(kind)
        node.text = text
        node.description = description
        node.onClick = onClick
        node.value = value
        node.onValueChange = onValueChange
        node.enabled = enabled
        node.selected = selected
        node.checked = checked
        val outer = parent
        outer.children.add(node)
        parent = node
        composer.startGroup(kind)
        try {
            content(content, scope)
        } finally {
            composer.endGroup()
            parent = outer
        }
        return node
    }

    /** Runs a content lambda of any shape: () -> Unit, (scope) -> Unit, (composer, Int) -> Unit,
     *  (scope, composer, Int) -> Unit; null does nothing. */
    @Suppress("UNCHECKED_CAST")
    fun content(lambda: Any?, scope: Any? = null) {
        when (lambda) {
            null -> {}
            is Function0<*> -> lambda()
            is Function1<*, *> -> (lambda as (Any?) -> Any?)(scope)
            is Function2<*, *, *> -> (lambda as (Any?, Any?) -> Any?)(composer, 0)
            is Function3<*, *, *, *> -> (lambda as (Any?, Any?, Any?) -> Any?)(scope, composer, 0)
            else -> error("not a content lambda: $lambda")
        }
    }
}
