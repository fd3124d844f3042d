// Stand-in for Jetpack Compose: the node tree the UI code records, and the driver that reads and works it.
// The driver runs a pending recomposition after each action; effects and coroutines run on the main
// looper, so under Robolectric idle it after an action: shadowOf(Looper.getMainLooper()).idle().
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

    /** Records a node under the current parent and runs [content] with that node as the parent.
     *  Pass content by name (content = ...): a trailing lambda would go to [scope]. */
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
            is Q.a -> content(lambda.block, scope)
            is Function0<*> -> lambda()
            is Function1<*, *> -> (lambda as (Any?) -> Any?)(scope)
            is Function2<*, *, *> -> (lambda as (Any?, Any?) -> Any?)(composer, 0)
            is Function3<*, *, *, *> -> (lambda as (Any?, Any?, Any?) -> Any?)(scope, composer, 0)
            else -> error("not a content lambda: $lambda")
        }
    }

    // ---- the driver ----

    /** The last composed tree, indented: kind, "text", [description], = value, flags. */
    fun screen(): String {
        val out = StringBuilder()
        fun print(node: Node, depth: Int) {
            var inner = depth
            if (shows(node)) {
                out.append("  ".repeat(depth)).append(node.kind)
                node.text?.let { out.append(" \"").append(it).append('"') }
                node.description?.let { out.append(" [").append(it).append(']') }
                if (node.value != null && node.kind != "AndroidView") out.append(" = ").append(node.value)
                if (!node.enabled) out.append(" (disabled)")
                if (node.selected == true) out.append(" (selected)")
                node.checked?.let { out.append(if (it) " (on)" else " (off)") }
                if (node.onClick != null) out.append(" (clickable)")
                out.append('\n')
                inner++
            }
            node.children.forEach { print(it, inner) }
        }
        print(Composer.current.rootNode, 0)
        return out.toString()
    }

    /** Plain layout containers that carry nothing are left out of the screen; their children are shown. */
    private fun shows(node: Node) = node.text != null || node.description != null || node.value != null ||
        node.onClick != null || node.onValueChange != null || node.checked != null || node.selected != null ||
        node.kind !in setOf("Root", "Layout", "Column", "Row", "Box", "Spacer")

    /** Every node of the last composed tree, each with its ancestors (root first), in document order. */
    private fun paths(): List<List<Node>> {
        val all = ArrayList<List<Node>>()
        fun walk(path: List<Node>) {
            all.add(path)
            path.last().children.forEach { walk(path + it) }
        }
        walk(listOf(Composer.current.rootNode))
        return all
    }

    private fun matches(node: Node, text: String) = node.text == text || node.description == text

    /** The nodes whose text or description is [text] (else those that contain it). */
    fun findAll(text: String): List<Node> {
        val nodes = paths().map { it.last() }
        return nodes.filter { matches(it, text) }.ifEmpty {
            nodes.filter { it.text?.contains(text) == true || it.description?.contains(text) == true }
        }
    }

    fun find(text: String): Node = findAll(text).firstOrNull() ?: error("No node \"$text\" on screen:\n${screen()}")

    /** Clicks the node with [text] or that description, or its nearest clickable ancestor. */
    fun click(text: String) {
        val target = find(text)
        val path = paths().first { it.last() === target }
        val node = path.lastOrNull { it.onClick != null } ?: error("\"$text\" is not clickable")
        check(node.enabled) { "\"$text\" is disabled" }
        node.onClick!!()
        Composer.current.recomposeIfScheduled()
    }

    /** The first node of a kind ending in [kind] labelled [label]: by its own text, by its value, or the first after a node with that text. */
    private fun input(kind: String, label: String): Node {
        val nodes = paths().map { it.last() }.filter { it.onValueChange != null || matches(it, label) }
        nodes.firstOrNull { it.kind.endsWith(kind) && (it.text == label || it.value?.toString() == label) }?.let { return it }
        val at = nodes.indexOfFirst { matches(it, label) }
        return nodes.drop(at + 1).firstOrNull { it.kind.endsWith(kind) && at >= 0 } ?: error("No $kind \"$label\" on screen:\n${screen()}")
    }

    /** Types [value] into the text field (kind TextField, OutlinedTextField) labelled [label] (or showing [label]); its onValueChange gets the String. */
    fun type(label: String, value: String) {
        input("TextField", label).onValueChange!!(value)
        Composer.current.recomposeIfScheduled()
    }

    /** Sets the slider labelled [label] (or the first after that text) to [value]; its onValueChange gets the Float. */
    fun setSlider(label: String, value: Float) {
        input("Slider", label).onValueChange!!(value)
        Composer.current.recomposeIfScheduled()
    }
}
