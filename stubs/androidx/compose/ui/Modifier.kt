// Stand-in for Jetpack Compose: Modifier (one type with the compiled code's U.q_2).
package androidx.compose.ui

typealias Modifier = U.q_2
