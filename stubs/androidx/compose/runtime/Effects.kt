// Stand-in for Jetpack Compose: effects (LaunchedEffect, DisposableEffect, SideEffect), rememberCoroutineScope, collectAsState.
package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Runs a block in a coroutine on the main thread once remembered, cancels it when forgotten. */
private class LaunchedEffectImpl(private val block: suspend CoroutineScope.() -> Unit) : RememberObserver {
    private var job: Job? = null

    override fun onRemembered() {
        job = CoroutineScope(Dispatchers.Main).launch(block = block)
    }

    override fun onForgotten() {
        job?.cancel()
    }
}

/** Runs [block] when first composed and again (the old one cancelled) whenever a key changes. */
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) {
    Composer.current.remember(block.javaClass, listOf(key1)) { LaunchedEffectImpl(block) }
}

fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) {
    Composer.current.remember(block.javaClass, listOf(key1, key2)) { LaunchedEffectImpl(block) }
}

fun LaunchedEffect(key1: Any?, key2: Any?, key3: Any?, block: suspend CoroutineScope.() -> Unit) {
    Composer.current.remember(block.javaClass, listOf(key1, key2, key3)) { LaunchedEffectImpl(block) }
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() = onDisposeEffect()
        }
}

interface DisposableEffectResult {
    fun dispose()
}

private class DisposableEffectImpl(private val effect: DisposableEffectScope.() -> DisposableEffectResult) : RememberObserver {
    private var result: DisposableEffectResult? = null

    override fun onRemembered() {
        result = DisposableEffectScope().effect()
    }

    override fun onForgotten() {
        result?.dispose()
    }
}

/** Runs [effect] when first composed and when a key changes; its onDispose runs before the next run and on leaving. */
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) {
    Composer.current.remember(effect.javaClass, listOf(key1)) { DisposableEffectImpl(effect) }
}

/** Runs [effect] after every composition. */
fun SideEffect(effect: () -> Unit) {
    Composer.current.sideEffect(effect)
}

/** A main-thread coroutine scope, cancelled when the call leaves the composition. */
private class RememberedScope : RememberObserver {
    val scope = r2.e_2(SupervisorJob() + Dispatchers.Main)

    override fun onRemembered() {}

    override fun onForgotten() {
        scope.cancel()
    }
}

fun rememberCoroutineScope(): r2.e_2 = Composer.current.remember(RememberedScope::class.java, null) { RememberedScope() }.scope

/** Follows [flow]: the state holds its latest value and a new one recomposes the screen. */
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(value, context)

@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.collectAsState(initial: T, context: CoroutineContext = EmptyCoroutineContext): State<T> {
    val composer = Composer.current
    val flow = this
    val state = composer.remember(FlowCollector::class.java, listOf(flow, context)) { FlowCollector(flow, initial, context) }
    return state.state as State<T>
}

private class FlowCollector<T>(val flow: Flow<T>, initial: T, val context: CoroutineContext) : RememberObserver {
    val state = SnapshotState(initial)
    private var job: Job? = null

    override fun onRemembered() {
        job = CoroutineScope(Dispatchers.Main + context).launch { flow.collect { state.value = it } }
    }

    override fun onForgotten() {
        job?.cancel()
    }
}
