// Stub: kotlinx.coroutines.CoroutineScope (obfuscated m2.x_2), a kotlinx CoroutineScope.
package m2

interface x_2 : kotlinx.coroutines.CoroutineScope
