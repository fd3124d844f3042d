// Stand-in for Jetpack Compose: runtime helpers (renamed): collectAsState, mutableStateOf, invalidApplier, Updater.set.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.SnapshotState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

object ComposeHelpers {
    @JvmStatic
    fun <T> collectAsState(flow: StateFlow<T>, composer: Composer): State<T> = flow.collectAsState()

    /** collectAsState(initial, context) with the default mask: bit 2 drops [context]. */
    @JvmStatic
    fun <T> collectAsStateWithInitial(
        flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int,
    ): State<T> = flow.collectAsState(initial, if (defaults and 2 != 0 || context == null) EmptyCoroutineContext else context)

    /**
     * The policy argument is ignored here, unlike Compose's mutableStateOf, which uses it to
     * decide whether a write counts as a change.
     */
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): SnapshotState = SnapshotState(value)

    @JvmStatic
    fun invalidApplier(): Nothing = throw IllegalStateException("Invalid applier")

    @JvmStatic
    fun updateNode(composer: Composer, setter: Any?, value: Any?) = composer.updateNode(setter, value)
}
