// Stub: kotlinx.coroutines.CoroutineScope (renamed m2.CoroutineScope), a kotlinx CoroutineScope.
package m2

interface CoroutineScope : kotlinx.coroutines.CoroutineScope
