// Stand-in for Jetpack Compose: TextStyle (a named value; text is not laid out).
package androidx.compose.ui.text

class TextStyle(val name: String) {
    override fun toString() = name
}
