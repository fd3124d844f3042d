// Stand-in for Jetpack Compose: State, MutableState, mutableStateOf, remember.
package androidx.compose.runtime

import kotlin.reflect.KProperty

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
}

/** The one state class is [SnapshotState]; a write of a different value recomposes the screen. */
@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T): MutableState<T> = SnapshotState(value) as MutableState<T>

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

/** Keeps the value [calculation] makes across recompositions; the lambda's class keys the call site. */
fun <T> remember(calculation: () -> T): T = Composer.current.remember(calculation.javaClass, null, calculation)

fun <T> remember(key1: Any?, calculation: () -> T): T =
    Composer.current.remember(calculation.javaClass, listOf(key1), calculation)

fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    Composer.current.remember(calculation.javaClass, listOf(key1, key2), calculation)

fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    Composer.current.remember(calculation.javaClass, listOf(key1, key2, key3), calculation)

fun <T> remember(vararg keys: Any?, calculation: () -> T): T =
    Composer.current.remember(calculation.javaClass, keys.toList(), calculation)
