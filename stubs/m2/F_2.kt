// Stub: kotlinx.coroutines Dispatchers.Default (F_2.a), hands on to kotlinx.coroutines.
package m2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object F_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
