// Stand-in for Jetpack Compose: LaunchedEffect, rememberCoroutineScope, collectAsState.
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

/** A main-thread coroutine scope, cancelled when the call leaves the composition. */
private class RememberedScope : RememberObserver {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    override fun onRemembered() {}

    override fun onForgotten() {
        scope.cancel()
    }
}

fun rememberCoroutineScope(): CoroutineScope = Composer.current.remember(RememberedScope::class.java, null) { RememberedScope() }.scope

/** Follows [flow]: the state holds its latest value and a new one recomposes the screen. */
fun <T> StateFlow<T>.collectAsState(): State<T> = collectAsState(value)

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
