// Stand-in for Jetpack Compose: State (renamed).
package app.state

typealias ObservableState<T> = androidx.compose.runtime.State<T>
