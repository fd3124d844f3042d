// Stub: kotlinx.coroutines ContextScope (the scope rememberCoroutineScope gives), hands on to kotlinx.coroutines.
package r2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext

class e_2(override val coroutineContext: CoroutineContext) : CoroutineScope
