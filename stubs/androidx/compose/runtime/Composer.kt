// Stand-in for Jetpack Compose: the composer (groups, slot table, nodes, locals, recomposition of the whole screen).
package androidx.compose.runtime

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.compose.standin.Node
import androidx.compose.standin.Ui

/** A value that learns when it enters and leaves the slot table. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
}

/** What endRestartGroup hands back; this stand-in recomposes from the root, so the block is only kept. */
class ScopeUpdateScope {
    var block: Any? = null
}

/**
 * The composer. Nothing is skipped (`skipping` is false, `inserting` is false, so compiled code always
 * reads its slots and re-runs its bodies); the whole screen is composed again after a state write.
 */
open class Composer {
    /** A group of the slot table: remembered values and child groups, in call order. */
    internal class Group(val key: Any?) {
        val slots = ArrayList<Any?>()
        val observers = ArrayList<RememberObserver>()
    }

    private class Frame(val group: Group, val hash: Int) {
        var index = 0
    }

    private var root = Group(null)
    private val frames = ArrayList<Frame>()
    private val parents = ArrayList<Node>()
    private var content: (() -> Unit)? = null
    @Volatile private var scheduled = false
    private val remembered = ArrayList<RememberObserver>()
    private val sideEffects = ArrayList<() -> Any?>()

    /** The Activity the content is set on. */
    internal var activity: Activity? = null

    /** The root of the last composed tree. */
    var rootNode: Node = Node("Root")
        private set

    /** inserting */
    @JvmField var O: Boolean = false
    /** compositeKeyHash */
    @JvmField var P: Int = 0
    /** applier */
    @JvmField val a: I.e_2 = object : I.e_2 {
        override fun c() {}
    }

    val inserting: Boolean get() = O
    val compoundKeyHash: Int get() = P
    val applier: Any get() = a
    val skipping: Boolean get() = false
    fun isSkipping(): Boolean = false
    fun B(): Boolean = false

    /** Composes [content] from the root; it is run again, with the slot table, after each state write. */
    fun setContent(activity: Activity?, content: () -> Unit) {
        forget(root)
        root = Group(null)
        this.activity = activity
        this.content = content
        recompose()
    }

    /** Runs the content again from the root: remembered values are kept, the node tree is made anew. */
    fun recompose() {
        scheduled = false
        val content = content ?: return
        val node = Node("Root")
        Ui.parent = node
        frames.clear()
        parents.clear()
        frames.add(Frame(root, 0))
        P = 0
        try {
            content()
            trim(frames.last())
        } finally {
            frames.clear()
            Ui.parent = node
        }
        rootNode = node
        val entered = ArrayList(remembered)
        remembered.clear()
        entered.forEach { it.onRemembered() }
        val effects = ArrayList(sideEffects)
        sideEffects.clear()
        effects.forEach { it() }
    }

    /** A state was written: recompose on the main looper (soon, once). */
    fun invalidate() {
        if (scheduled || content == null) return
        scheduled = true
        Handler(Looper.getMainLooper()).post { if (scheduled) recompose() }
    }

    /** Runs a pending recomposition now. */
    fun recomposeIfScheduled() {
        if (scheduled) recompose()
    }

    // ---- groups ----

    fun startGroup(key: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        var group = slots.getOrNull(frame.index) as? Group
        if (group == null || group.key != key) {
            val at = (frame.index + 1 until slots.size).firstOrNull { (slots[it] as? Group)?.key == key }
            group = if (at != null) slots.removeAt(at) as Group else Group(key)
            slots.add(frame.index, group)
        }
        frame.index++
        val hash = Integer.rotateLeft(frame.hash, 3) xor key.hashCode()
        frames.add(Frame(group, hash))
        P = hash
    }

    fun endGroup() {
        trim(frames.removeAt(frames.size - 1))
        P = frames.last().hash
    }

    fun endGroup(isNode: Boolean) {
        endGroup()
        if (isNode) Ui.parent = parents.removeAt(parents.size - 1)
    }

    fun startRestartGroup(key: Int): Composer {
        startGroup(key)
        return this
    }

    fun endRestartGroup(): ScopeUpdateScope? {
        endGroup()
        return ScopeUpdateScope()
    }

    fun startReplaceGroup(key: Int) = startGroup(key)
    fun endReplaceGroup() = endGroup()
    fun V(key: Int) = startGroup(key)
    fun s(isNode: Boolean) = endGroup(isNode)

    fun skipToGroupEnd() {
        val frame = frames.last()
        frame.index = frame.group.slots.size
    }

    fun Q() = skipToGroupEnd()

    fun startDefaults() {}
    fun endDefaults() {}
    fun isDefaultsInvalid(): Boolean = true

    /** Drops what the group held past the point reached this time. */
    private fun trim(frame: Frame) {
        val slots = frame.group.slots
        while (slots.size > frame.index) {
            val gone = slots.removeAt(slots.size - 1)
            if (gone is Group) forget(gone)
        }
    }

    private fun forget(group: Group) {
        group.slots.forEach { if (it is Group) forget(it) }
        group.observers.forEach { if (!remembered.remove(it)) it.onForgotten() }
        group.observers.clear()
    }

    // ---- nodes (compiled layouts): startReusableNode, then createNode/useNode, ..., end(true) ----

    /** Opens a layout node under the current parent; its children go into it until end(true). */
    fun startReusableNode() {
        startGroup(125)
        val node = Node("Layout")
        Ui.parent.children.add(node)
        parents.add(Ui.parent)
        Ui.parent = node
    }

    fun Z() = startReusableNode()
    fun createNode(factory: Any?) {}
    fun n(factory: Any?) {}
    fun useNode() {}
    fun i0() {}

    /** Updater.set: hands the node just opened and the value to the setter, a (Node, value) function. */
    @Suppress("UNCHECKED_CAST")
    fun updateNode(setter: Any?, value: Any?) {
        (setter as? (Any?, Any?) -> Any?)?.invoke(Ui.parent, value)
    }

    // ---- slots ----

    /** The value in the next slot of the current group, or [Empty] where there is none yet. */
    fun rememberedValue(): Any? {
        val frame = frames.last()
        val slots = frame.group.slots
        if (frame.index >= slots.size || slots[frame.index] is Group) slots.add(frame.index, Empty)
        return slots[frame.index++]
    }

    /** Replaces the value of the slot just read. */
    fun updateRememberedValue(value: Any?) {
        val frame = frames.last()
        val old = frame.group.slots.set(frame.index - 1, value)
        if (old is RememberObserver && frame.group.observers.remove(old) && !remembered.remove(old)) old.onForgotten()
        if (value is RememberObserver) {
            frame.group.observers.add(value)
            remembered.add(value)
        }
    }

    fun L(): Any? = rememberedValue()
    fun f0(value: Any?) = updateRememberedValue(value)

    fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== Empty && old == value) return false
        setSlot(value)
        return true
    }

    /** Writes the slot just read, as a compared value (not a remembered one). */
    private fun setSlot(value: Any?) {
        val frame = frames.last()
        frame.group.slots[frame.index - 1] = value
    }

    fun h(value: Any?): Boolean = changed(value)
    fun d(value: Char): Boolean = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === value) return false
        setSlot(value)
        return true
    }

    fun j(value: Any?): Boolean = changedInstance(value)

    /** remember: a group keyed by the call site, then the keys and the value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> remember(site: Any, keys: List<Any?>?, calculation: () -> T): T {
        startGroup(site)
        try {
            var invalid = false
            keys?.forEach { invalid = changed(it) or invalid }
            var value = rememberedValue()
            if (invalid || value === Empty) {
                value = calculation()
                updateRememberedValue(value)
            }
            return value as T
        } finally {
            endGroup()
        }
    }

    /** Runs [effect] once this composition is done. */
    fun sideEffect(effect: () -> Any?) {
        sideEffects.add(effect)
    }

    // ---- composition locals: nothing provides one, so each gives its default ----

    fun <T> consume(local: CompositionLocal<T>): T = local.provided ?: local.defaultValue
    fun m(local: CompositionLocal<*>): Any? = consume(local)
    fun currentLocalMap(): Any = emptyMap<Any, Any>()
    fun o(): Any = currentLocalMap()

    companion object {
        /** A slot not yet written. */
        @JvmField
        val Empty: Any = object {
            override fun toString() = "Empty"
        }

        /** The one composer: an instance of every composer type the code names. */
        @JvmStatic
        val current: Composer = I.q_2()
    }
}
