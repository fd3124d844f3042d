// Stand-in for Jetpack Compose: the material3 components under their renamed names (Card, Text,
// Slider, TextButton, AlertDialog, Scaffold, ModalBottomSheet). Each records a node like its real-name
// stand-in and runs its slots under it.
package material

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.material3.SheetState
import androidx.compose.runtime.remember
import androidx.compose.standin.Ui
import androidx.compose.ui.unit.dp

object Cards {
    @JvmStatic
    fun card(
        modifier: Any?, shape: Any?, containerColor: Long, contentColor: Long, elevation: Float, pressedElevation: Float,
        border: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        Ui.node("Card", content = content, scope = r.s_2.a)
    }

    @JvmStatic
    fun clickableCard(
        onClick: () -> Any?, modifier: Any?, enabled: Boolean, shape: Any?, containerColor: Long, contentColor: Long,
        elevation: Float, pressedElevation: Float, border: Any?, interactionSource: Any?, content: Any?, composer: Any?,
        changed: Int, defaults: Int,
    ) {
        Ui.node("Card", onClick = { onClick() }, enabled = enabled || defaults and 4 != 0, content = content, scope = r.s_2.a)
    }
}

object Texts {
    @JvmStatic
    fun text(
        text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any?, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        Ui.node("Text", text = text)
    }
}

object Sliders {
    @JvmStatic
    fun slider(
        value: Float, onValueChange: (Float) -> Unit, modifier: Any?, enabled: Boolean, valueRange: Any?, steps: Int,
        onValueChangeFinished: Any?, colors: Any?, interactionSource: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        // valueRange and steps are ignored, unlike material3's Slider, which keeps the value in
        // valueRange and snaps it to the given steps.
        Ui.node(
            "Slider", value = value, onValueChange = { onValueChange((it as Number).toFloat()) },
            enabled = enabled || defaults and 8 != 0,
        )
    }
}

object ButtonsAndDialogs {
    @JvmStatic
    fun textButton(
        onClick: () -> Any?, modifier: Any?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?, border: Any?,
        contentPadding: Any?, interactionSource: Any?, content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        Ui.node("TextButton", onClick = { onClick() }, enabled = enabled || defaults and 4 != 0, content = content, scope = RowScopeInstance)
    }

    @JvmStatic
    fun alertDialog(
        onDismissRequest: () -> Any?, confirmButton: Any?, modifier: Any?, dismissButton: Any?, icon: Any?, title: Any?,
        text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Any?, changed: Int, changed1: Int,
    ) {
        // The icon is not shown and onDismissRequest is never called, unlike material3's
        // AlertDialog, which shows the icon and calls onDismissRequest on a back press or an
        // outside tap.
        Ui.node("AlertDialog", content = {
            Ui.content(title)
            Ui.content(text)
            Ui.content(dismissButton)
            Ui.content(confirmButton)
        })
    }
}

object Scaffolds {
    @JvmStatic
    fun scaffold(
        modifier: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any?, composer: Any?, changed: Int, defaults: Int,
    ) {
        // Content gets zero padding here, unlike material3's Scaffold, which gives it padding
        // measured from its top bar, bottom bar and window insets.
        Ui.node("Scaffold", content = {
            Ui.content(topBar)
            Ui.content(content, PaddingValues(0.dp))
            Ui.content(bottomBar)
            Ui.content(floatingActionButton)
        })
    }
}

object BottomSheets {
    @JvmStatic
    fun rememberSheetState(changed: Int, defaults: Int, composer: Any?, skipPartiallyExpanded: Boolean): SheetState =
        remember { SheetState(skipPartiallyExpanded) }

    @JvmStatic
    fun modalBottomSheet(
        onDismissRequest: () -> Any?, modifier: Any?, sheetState: SheetState, sheetMaxWidth: Float, shape: Any?,
        containerColor: Long, contentColor: Long, tonalElevation: Float, scrimColor: Long, dragHandle: Any?,
        contentWindowInsets: Any?, properties: Any?, content: Any?, composer: Any?, changed: Int, changed1: Int,
        defaults: Int,
    ) {
        Ui.node("ModalBottomSheet", content = content, scope = r.s_2.a)
    }
}
