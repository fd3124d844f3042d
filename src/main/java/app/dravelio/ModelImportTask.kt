package app.dravelio

import android.content.Context
import android.net.Uri
import app.slicer.util.readModelInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The task LoadProfileEffect launches: probes the picked model off the main thread, keeps the probe
 *  (null when it failed) in pending, ends loading and hands the probe to onResult. */
internal class ModelImportTask(
    private val context: Context,
    private val uri: Uri,
    private val loading: I.e0_2,
    private val onResult: (Any?) -> Any?,
    private val pending: I.e0_2,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val probe = withContext(Dispatchers.IO) { readModelInfo(context, uri) }.getOrNull()
        pending.value = probe
        loading.value = false
        onResult.invoke(probe)
    }
}
