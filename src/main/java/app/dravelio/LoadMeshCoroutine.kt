/*
 * Loads a model from a content Uri in two steps on the IO dispatcher, reporting progress and
 * errors through Compose states. LoadMeshCoroutine is the suspend-lambda form: it casts status,
 * busy and failureText to typed MutableStates and calls loadMesh with onDone as the ready
 * callback. loadMesh runs checkModel first and moves on to loadModel only if that check succeeds.
 */
package app.dravelio

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.mobileslicer.MobileSlicerApp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The coroutine ImportEffect launches: runs loadMesh, then onDone once the model is loaded. */
@Suppress("UNCHECKED_CAST")
internal class LoadMeshCoroutine(
    private val status: I.e0_2,
    private val busy: I.e0_2,
    private val failureText: I.e0_2,
    continuation: Continuation<*>?,
    private val context: Context,
    private val uri: Uri,
    private val onDone: () -> Any?,
    private val app: MobileSlicerApp,
) : suspend (CoroutineScope) -> Unit {
    /**
     * These generic casts are unchecked, so at runtime only the MutableState type itself is
     * verified.
     */
    override suspend fun invoke(scope: CoroutineScope) = loadMesh(
        context, uri, status as MutableState<String>, busy as MutableState<Boolean>, failureText as MutableState<String?>, app,
    ) { onDone() }
}

internal suspend fun loadMesh(
    context: Context,
    uri: Uri,
    status: MutableState<String>,
    busy: MutableState<Boolean>,
    failureText: MutableState<String?>,
    app: MobileSlicerApp,
    onReady: () -> Unit,
) {
    // Verify file accessibility before starting the mesh load.
    val fileCheck = withContext(Dispatchers.IO) { checkModel(context, uri, status) }
    fileCheck.onSuccess { checked -> status.value = "Loading mesh...\n$checked" }
        .onFailure { throwable ->
            busy.value = false
            // If the throwable has no message, a fixed text is used, so the error text is never
            // null.
            failureText.value = throwable.message ?: "Access check failed"
            // Because onFailure is inline, this return leaves loadMesh itself, so loadModel never
            // runs after a failed check.
            return
        }

    // This step is reached only after a successful check, and onReady is handed to loadModel.
    withContext(Dispatchers.IO) { loadModel(app, context, uri, onReady, busy, failureText, status) }
}
