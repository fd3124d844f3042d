/*
 * Writes the current slice session as G-code to a document chosen by the user. The slicer metadata
 * is built from the global slice config and the selected printer, quality and filament ids, using
 * the profile lists held in the Compose states. The output is opened through the content resolver,
 * and the writer's result is returned. Exceptions from these steps are not caught here.
 */
package app.gcode

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.domain.serial.FilamentProfile
import app.domain.serial.GcodeExportAction
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.domain.serial.SliceSession
import app.export.GcodeWriter
import app.slicer.util.buildSlicerConfig
import app.state.AppState
import java.io.FileOutputStream

class GcodeExportTask(
    val session: SliceSession,
    val context: Context,
    val outputUri: Uri,
    val printersState: MutableState<List<*>>,
    val filamentsState: MutableState<List<*>>,
    val qualitiesState: MutableState<List<*>>,
) {
    /**
     * Returns a failure without writing anything when the URI cannot be opened; otherwise it
     * returns whatever the writer reports.
     */
    fun run(): Result<Unit> {
        val cfg = AppState.sliceConfig.value
        // The three lists are cast unchecked. A list holding some other element type is therefore
        // not rejected at this point and fails only where an element is used.
        val slicerCfg = buildSlicerConfig(
            cfg = AppState.sliceConfig.value,
            printers = printersState.value as List<PrinterProfile>,
            filaments = filamentsState.value as List<FilamentProfile>,
            qualities = qualitiesState.value as List<QualityPreset>,
            selectedPrinterId = AppState.printerId.value,
            selectedQualityId = AppState.printProfileId.value,
            selectedFilamentId = AppState.filamentName.value,
        )

        // "wt" opens the document for writing and truncates it
        val desc = context.contentResolver.openFileDescriptor(outputUri, "wt")
            ?: return Result.failure(IllegalStateException("Cannot open output"))

        // use closes the descriptor when writing ends, whether the write returns or throws.
        return desc.use { pfd ->
            val out = FileOutputStream(pfd.fileDescriptor)
            val writer = GcodeWriter(2, context.cacheDir)
            // The header is built from the raw slice config read above together with the combined
            // slicer metadata.
            writer.write(
                out,
                GcodeExportAction(session),
                session.buildGcodeHeader(settings = cfg, metadata = slicerCfg),
            )
        }
    }
}
