/*
 * Serves as a composable lambda taking either three or two arguments, and both shapes draw the
 * same content. With kind 5 it draws a text field for the value dialog; with any other kind it
 * draws a card body listing machine details.
 */
package common

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.ValueState

/** Kind 5: the value dialog's text field ([first] its text state, labelled with [unit]); else the machine details card's lines ([first]). */
class DetailContent(val first: Any?, val kind: Int, val unit: String?) : (Any?, Any?, Any?) -> Unit, (Any?, Any?) -> Unit {
    /**
     * The one-argument constructor sets kind 0, so it always builds the details-list form.
     */
    constructor(details: List<*>) : this(details, 0, null)

    /**
     * The scope argument is dropped, so both invoke shapes render identically.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?) = invoke(composer, changed)

    override fun invoke(composer: Any?, changed: Any?) {
        if (kind == 5) {
            val text = first as ValueState
            // Every keystroke is written straight into the shared text state, which ConfirmActions
            // later parses. A null unit gives an empty label.
            OutlinedTextField(text.value as String, { text.value = it }, label = { Text(unit ?: "") }, singleLine = true)
        } else {
            Column(Modifier.padding(14.dp)) {
                Text("Machine details", style = MaterialTheme.typography.titleSmall)
                (first as List<*>).forEach { Text(it.toString(), style = MaterialTheme.typography.bodySmall) }
            }
        }
    }
}
