// Stand-in for Jetpack Compose: State, MutableState, mutableStateOf, remember.
package androidx.compose.runtime

import kotlin.reflect.KProperty

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T = value
    operator fun component2(): (T) -> Unit = { value = it }
}

/** The one state class: a write of a different value recomposes the screen. */
open class SnapshotState<T>(private var current: T) : MutableState<T> {
    override var value: T
        get() = current
        set(v) {
            if (current == v) return
            current = v
            Composer.current.invalidate()
        }

    override fun toString() = "State($current)"
}

fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotState(value)

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** Keeps the value [calculation] makes across recompositions; the lambda's class keys the call site. */
fun <T> remember(calculation: () -> T): T = Composer.current.remember(calculation, null)

fun <T> remember(key1: Any?, calculation: () -> T): T = Composer.current.remember(calculation, listOf(key1))

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    Composer.current.remember(calculation, listOf(key1, key2))

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    Composer.current.remember(calculation, listOf(key1, key2, key3))

fun <T> remember(vararg keys: Any?, calculation: () -> T): T = Composer.current.remember(calculation, keys.toList())
