// Stand-in for Jetpack Compose: CommitTextCommand (obfuscated I0.a): the text and the new cursor position.
package I0

class a(val text: String, val newCursorPosition: Int)
