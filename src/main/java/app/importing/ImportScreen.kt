/*
 * Shows the import confirmation for a picked file: its name, a probe line that fills in
 * asynchronously, and Cancel and Confirm actions. When a URI is first composed, a LaunchedEffect
 * starts LoadProfileEffect with the loading and pending states and onResult, and onResult's
 * ApplyResultTextJob receives the probe and the probeText state. Cancel goes through DismissEffect
 * with the visible flag, while Confirm calls onConfirm directly.
 */
package app.importing

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dravelio.ConfirmSheetContent
import app.dravelio.DismissEffect
import app.dravelio.ImportScreenLambda
import app.dravelio.LoadProfileEffect
import app.gcode.ApplyResultTextJob
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The import_confirm body: the picked file's name and probe line, with Cancel and Confirm. */
object ImportScreen {
    @JvmStatic
    fun content(app: MobileSlicerApp, uri: Uri, onConfirm: () -> Any?, onCancel: () -> Any?, composer: I.q_2, changed: Int) {
        // The group opened here is closed at the end of the function, where ImportScreenLambda,
        // holding the same arguments, becomes the block for restarting it.
        composer.startRestartGroup(-1180364121)
        val scope = rememberCoroutineScope()
        val loading = remember { mutableStateOf(false) }
        val pending = remember { mutableStateOf<Any?>(null) }
        val probeText = remember { mutableStateOf("") }
        val visible = remember { mutableStateOf(true) }
        // The probe comes back through onResult, which writes its description into probeText.
        val onResult = object : (Any?) -> Any? {
            override fun invoke(probe: Any?): Any? = scope.launch(block = ApplyResultTextJob(probe, probeText as I.e0_2, null) as suspend CoroutineScope.() -> Unit)
        }
        // Keyed on uri, so picking a different file starts a new load.
        LaunchedEffect(uri) {
            launch(block = LoadProfileEffect(scope, loading as I.e0_2, pending as I.e0_2, app, uri, onResult, null) as suspend CoroutineScope.() -> Unit)
        }
        if (visible.value) {
            Column {
                ConfirmSheetContent(
                    uri.lastPathSegment ?: "",
                    { Text(probeText.value) },
                    { scope.launch(block = DismissEffect(onCancel, visible as I.e0_2, null) as suspend CoroutineScope.() -> Unit) },
                    { onConfirm() },
                )
            }
        }
        composer.endRestartGroup()?.block = ImportScreenLambda(app, uri, onConfirm, onCancel, changed, 0)
    }
}
