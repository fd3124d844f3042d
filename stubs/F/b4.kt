// Stand-in for Jetpack Compose: Text (compiled form); records a "Text" node with its text.
package F

import androidx.compose.standin.Ui

object b4 {
    @JvmStatic
    fun b(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        Ui.node("Text", text = text)
    }
}
