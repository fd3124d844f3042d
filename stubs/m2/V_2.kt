// Stub: kotlinx.coroutines.CancellableContinuation (obfuscated m2.V_2), hands on to kotlinx.coroutines: cancel (d).
package m2

import kotlinx.coroutines.CancellableContinuation

class V_2(private val continuation: CancellableContinuation<*>) {
    fun d(cause: Throwable?): Boolean = continuation.cancel(cause)
}
