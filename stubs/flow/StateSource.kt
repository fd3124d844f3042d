// Stub: kotlinx.coroutines.flow.StateFlow (renamed flow.StateSource), the served StateFlow itself.
package flow

typealias StateSource = kotlinx.coroutines.flow.StateFlow<Any?>
