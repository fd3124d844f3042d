// Stand-in for Jetpack Compose: Slider, Switch, TextField and OutlinedTextField (each records its
// value and a value-change callback the driver can call).
package androidx.compose.material3

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier

@Composable
fun Slider(
    value: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
    steps: Int = 0,
) {
    // Unlike the Compose Slider, valueRange and steps are ignored here: a value set by the driver
    // reaches onValueChange as given, not clamped or snapped.
    Ui.node("Slider", value = value, onValueChange = { onValueChange((it as Number).toFloat()) })
}

@Composable
fun Switch(checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?) {
    Ui.node(
        "Switch", value = checked, checked = checked, enabled = onCheckedChange != null,
        onClick = { onCheckedChange?.invoke(!checked) }, onValueChange = { onCheckedChange?.invoke(it as Boolean) },
    )
}

@Composable
fun TextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions(),
    singleLine: Boolean = false,
) {
    // readOnly is ignored here, so the driver can type into a read-only field, which Compose would
    // not let a user edit.
    textField("TextField", value, onValueChange, label, trailingIcon)
}

@Composable
fun OutlinedTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    readOnly: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    singleLine: Boolean = false,
) {
    textField("OutlinedTextField", value, onValueChange, label, trailingIcon)
}

/** Records the field with its value; its text is the label's text. */
private fun textField(kind: String, value: String, onValueChange: (String) -> Unit, label: Any?, trailingIcon: Any?) {
    val node = Ui.node(kind, value = value, onValueChange = { onValueChange(it as String) }, content = {
        Ui.content(label)
        Ui.content(trailingIcon)
    })
    node.text = node.children.firstOrNull { it.kind == "Text" }?.text
}
