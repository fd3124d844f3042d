package app.dravelio

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadMesh(
    context: Context,
    uri: Uri,
    loading: MutableState<String?>,
    error: MutableState<Boolean>,
    result: MutableState<String>,
    app: MobileSlicerApp,
    onReady: () -> Unit,
) {
    // Verify file accessibility before starting the mesh load.
    val fileCheck = withContext(Dispatchers.IO) { checkModel(context, uri, loading) }
    // The check's status text is shown below the loading line.
    fileCheck.onSuccess { status -> loading.value = "Loading mesh...\n$status" }
        .onFailure { throwable ->
            error.value = false
            result.value = throwable.message ?: "Access check failed"
            // Non-local return exits loadMesh itself, so loadModel never runs after a failed
            // access check.
            return
        }

    withContext(Dispatchers.IO) { loadModel(error, loading, result, context, uri, onReady, app) }
}
