// Stub: kotlinx.coroutines.flow's flow {} builder (SafeFlow, obfuscated p2.g_2), hands on to kotlinx's flow.
package p2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class g_2<T>(block: suspend FlowCollector<T>.() -> Unit) : Flow<T> by flow(block)
