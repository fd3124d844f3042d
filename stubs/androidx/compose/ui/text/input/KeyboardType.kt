// Stand-in for Jetpack Compose: KeyboardType.
package androidx.compose.ui.text.input

enum class KeyboardType { Text, Number }
