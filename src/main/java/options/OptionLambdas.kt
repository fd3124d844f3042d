package options

import androidx.compose.material3.Text

/** A dropdown option's click: hands [option] to [onSelect] and closes the menu ([expanded] false). */
class OptionSelectLambda(val onSelect: (String) -> Unit, val option: String, val expanded: I.e0_2) : () -> Unit {
    override fun invoke() {
        onSelect(option)
        expanded.value = false
    }
}

/** A label (kind 1 a dropdown option, 7 a chip): its text. */
class TextLabelLambda(val text: String, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Text(text)
}
