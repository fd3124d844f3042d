// Stand-in for Jetpack Compose: Modifier.Node (obfuscated U.p_2): onAttach, shouldAutoInvalidate, the node's coroutine
// scope and isAttached (nothing attaches nodes here).
package U

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class p_2 {
    private var scope: CoroutineScope? = null

    val isAttached: Boolean get() = false

    /** onAttach */
    open fun B0() {
    }

    /** shouldAutoInvalidate */
    open fun y0(): Boolean = true

    /** coroutineScope, made on first use */
    fun x0(): CoroutineScope = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }
}
