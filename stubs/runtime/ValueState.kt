// Stand-in for Jetpack Compose: MutableState (renamed).
package runtime

typealias ValueState = androidx.compose.runtime.MutableState<Any?>
