// Stand-in for Jetpack Compose: MutableState (renamed).
package app.state

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
