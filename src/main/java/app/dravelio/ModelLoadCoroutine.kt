/*
 * Loads a model into a newly created slicer job. On success it stores the session in AppState,
 * centres the model on the bed and clears the loading flag on the main thread. On failure it
 * releases the job and passes the error to ErrorMessageEffect on the main thread.
 */
package app.dravelio

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.domain.serial.SliceSession
import app.state.AppState

internal suspend fun loadModel(
    app: MobileSlicerApp,
    context: Context,
    uri: Uri,
    onLoaded: () -> Unit,
    loading: MutableState<Boolean>,
    failure: MutableState<String?>,
    status: MutableState<String>,
) {
    val slicer = app.slicer
    val sessionId = slicer.createJob()
    val candidate = SliceSession(sessionId, slicer)
    // The bed size used for centring is read from AppState.modelState after setLoaded has run. The
    // failure branch releases the session id, so a job that failed to load is not kept.
    candidate.loadModel(context, uri).fold(
        onSuccess = { info ->
            AppState.setLoaded(uri, candidate, info)
            slicer.centerOnBed(sessionId, AppState.modelState.value.bedSizeX, AppState.modelState.value.bedSizeY)
            withContext(Dispatchers.Main) {
                loading.value = false
                onLoaded()
            }
        },
        onFailure = { error ->
            candidate.slicer.release(candidate.sessionId)
            withContext(Dispatchers.Main, ErrorMessageEffect(error, loading as I.e0_2, status as I.e0_2, failure as I.e0_2, null) as suspend CoroutineScope.() -> Unit)
        },
    )
}
