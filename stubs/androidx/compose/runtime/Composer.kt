// Stand-in for Jetpack Compose: the composer (groups, slot table, recomposition of the whole screen).
package androidx.compose.runtime

import android.os.Handler
import android.os.Looper
import androidx.compose.standin.Node
import androidx.compose.standin.Ui

/** A value that learns when it enters and leaves the slot table. */
interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned() {}
}

open class Composer {
    /** A group of the slot table: remembered values and child groups, in call order. */
    internal class Group(val key: Any?) {
        val slots = ArrayList<Any?>()
        val observers = ArrayList<RememberObserver>()
    }

    private class Frame(val group: Group) {
        var index = 0
    }

    private var root = Group(null)
    private val frames = ArrayList<Frame>()
    private var content: (() -> Unit)? = null
    private var scheduled = false
    private val remembered = ArrayList<RememberObserver>()

    /** The root of the last composed tree. */
    var rootNode: Node = Node("Root")
        private set

    /** Composes [content] from the root; it is run again, with the slot table, after each state write. */
    fun setContent(content: () -> Unit) {
        forget(root)
        root = Group(null)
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
        frames.add(Frame(root))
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
    }

    /** A state was written: recompose on the main looper (soon, once). */
    fun invalidate() {
        if (scheduled || content == null) return
        scheduled = true
        Handler(Looper.getMainLooper()).post { recompose() }
    }

    // ---- groups ----

    fun startGroup(key: Any?) {
        val frame = frames.last()
        val slots = frame.group.slots
        var group = slots.getOrNull(frame.index) as? Group
        if (group == null || group.key != key) {
            val at = (frame.index + 1 until slots.size).firstOrNull { (slots[it] as? Group)?.key == key }
            if (at != null) {
                group = slots.removeAt(at) as Group
            } else {
                group = Group(key)
            }
            slots.add(frame.index, group)
        }
        frame.index++
        frames.add(Frame(group))
    }

    fun endGroup() {
        trim(frames.removeAt(frames.size - 1))
    }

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
        group.observers.forEach { remembered.remove(it); it.onForgotten() }
        group.observers.clear()
    }

    // ---- slots ----

    /** The value in the next slot of the current group, or [Empty] where there is none yet. */
    fun nextSlot(): Any? {
        val frame = frames.last()
        val slots = frame.group.slots
        if (frame.index >= slots.size || slots[frame.index] is Group) slots.add(frame.index, Empty)
        return slots[frame.index++]
    }

    /** Replaces the value of the slot just read. */
    fun updateValue(value: Any?) {
        val frame = frames.last()
        val old = frame.group.slots.set(frame.index - 1, value)
        if (old is RememberObserver && frame.group.observers.remove(old)) {
            remembered.remove(old)
            old.onForgotten()
        }
        if (value is RememberObserver) {
            frame.group.observers.add(value)
            remembered.add(value)
        }
    }

    fun rememberedValue(): Any? = nextSlot()

    fun updateRememberedValue(value: Any?) = updateValue(value)

    fun changed(value: Any?): Boolean {
        val old = nextSlot()
        if (old !== Empty && old == value) return false
        updateValue(value)
        return true
    }

    fun changed(value: Int): Boolean = changed(value as Any?)
    fun changed(value: Long): Boolean = changed(value as Any?)
    fun changed(value: Float): Boolean = changed(value as Any?)
    fun changed(value: Double): Boolean = changed(value as Any?)
    fun changed(value: Boolean): Boolean = changed(value as Any?)
    fun changed(value: Char): Boolean = changed(value as Any?)

    fun changedInstance(value: Any?): Boolean {
        val old = nextSlot()
        if (old === value) return false
        updateValue(value)
        return true
    }

    /** remember: a group keyed by the call site (the lambda's class), then keys and value. */
    @Suppress("UNCHECKED_CAST")
    fun <T> remember(calculation: () -> T, keys: List<Any?>?): T {
        startGroup(calculation.javaClass)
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

    companion object {
        /** A slot not yet written. */
        @JvmField
        val Empty: Any = object {
            override fun toString() = "Empty"
        }

        /** The one composer. */
        @JvmStatic
        val current: Composer = Composer()
    }
}
