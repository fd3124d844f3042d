package app.gcode

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.domain.serial.GcodeExportAction
import app.domain.serial.SliceSession
import app.export.GcodeWriter
import app.slicer.util.buildSlicerConfig
import app.state.AppState
import java.io.FileOutputStream

class GcodeExportTask(
    val exporter: SliceSession,
    val context: Context,
    val outputUri: Uri,
    val segmentList: MutableState<List<*>>,
    val pathList: MutableState<List<*>>,
    val pointList: MutableState<List<*>>,
) {
    /**
     * Blocking file I/O, so call it off the main thread. Only a null descriptor becomes a failure
     * result; exceptions thrown while opening or writing propagate to the caller.
     */
    fun run(): Result<Unit> {
        val cfg = AppState.sliceConfig.value
        val slicerCfg = buildSlicerConfig(
            cfg = AppState.sliceConfig.value,
            segments = segmentList.value,
            paths = pathList.value,
            points = pointList.value,
            printerId = AppState.printerId.value,
            printProfileId = AppState.printProfileId.value,
            filamentProfileId = AppState.filamentName.value,
        )

        // "wt" opens the document for writing and truncates it
        val desc = context.contentResolver.openFileDescriptor(outputUri, "wt")
            ?: return Result.failure(IllegalStateException("Cannot open output"))

        // use closes the descriptor after writing, also when the writer throws, and the writer's
        // Result becomes this method's result.
        return desc.use { pfd ->
            val out = FileOutputStream(pfd.fileDescriptor)
            val writer = GcodeWriter(2, context.cacheDir)
            writer.exportToGcode(
                out,
                GcodeExportAction(exporter, 0),
                exporter.buildGcodeHeader(cfg = cfg, slicerConfig = slicerCfg),
            )
        }
    }
}
