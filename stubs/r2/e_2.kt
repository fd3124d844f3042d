// Stub: kotlinx.coroutines.internal.ContextScope (obfuscated r2.e_2, the scope rememberCoroutineScope gives), a CoroutineScope over a context, under the scope names the code uses.
package r2

import kotlin.coroutines.CoroutineContext

class e_2(override val coroutineContext: CoroutineContext) : m2.x_2, m2.CoroutineScope {
    companion object {
        /** A kotlinx scope under the names the code casts to (the same scope's context); any other value as it is. */
        @JvmStatic
        fun of(value: Any?): Any? =
            if (value is kotlinx.coroutines.CoroutineScope && (value !is m2.x_2 || value !is m2.CoroutineScope)) e_2(value.coroutineContext)
            else value
    }
}
