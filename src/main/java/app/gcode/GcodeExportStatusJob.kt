package app.gcode

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.domain.serial.SliceSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GcodeExportStatusJob(
    val session: SliceSession,
    val context: Context,
    val outputUri: Uri,
    val printersState: MutableState<List<*>>,
    val filamentsState: MutableState<List<*>>,
    val qualitiesState: MutableState<List<*>>,
    val exportStatus: MutableState<String>,
) {
    suspend fun run() {
        // The export runs on the IO dispatcher. The status below is set only after it returns to
        // the caller's context; an exception thrown while opening or writing becomes a failure.
        val result = withContext(Dispatchers.IO) {
            runCatching { GcodeExportTask(
                session = session,
                context = context,
                outputUri = outputUri,
                printersState = printersState,
                filamentsState = filamentsState,
                qualitiesState = qualitiesState,
            ).run() }.getOrElse { Result.failure(it) }
        }

        // A failure with no message shows "null".
        exportStatus.value = if (result.isSuccess) {
            "Exported G-code"
        } else {
            "Export failed: ${result.exceptionOrNull()?.message}"
        }
    }
}
