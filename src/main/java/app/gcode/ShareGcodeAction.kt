/*
 * Writes the current slice session to a G-code file in the app cache and offers it to other apps
 * through the system share chooser. share first shows a progress message and then switches to the
 * IO dispatcher. There it builds slicer settings from the selected printer, filament and quality
 * ids, writes the file and turns the write result into a FileProvider content URI. Back on the
 * calling context, it clears the status and starts the chooser, or puts the error text in the
 * status state.
 */
package app.gcode

import android.content.ClipData
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.core.content.FileProvider
import app.domain.serial.FilamentProfile
import app.domain.serial.GcodeExportAction
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.domain.serial.SliceSession
import app.export.GcodeWriter
import app.state.AppState
import app.slicer.util.buildSlicerConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream

class ShareGcodeAction(
    private val status: MutableState<String?>,
    private val context: Context,
    private val session: SliceSession,
    private val exportName: String,
    private val qualitiesState: State<List<QualityPreset>>,
    private val printersState: State<List<PrinterProfile>>,
    private val filamentsState: State<List<FilamentProfile>>,
) {
    /**
     * Must be called from a coroutine whose context may start an activity, since the chooser is
     * launched after withContext returns.
     */
    suspend fun share() {
        status.value = "Preparing G-code share..."

        // The slice config is read once before the dispatcher switch, and the same value feeds
        // both the slicer settings and the G-code header.
        val sliceConfig = AppState.sliceConfig.value
        val result = withContext(Dispatchers.IO) {
            val shareName = exportName
            val qualities = qualitiesState.value
            val printers = printersState.value
            val filaments = filamentsState.value

            val sliceSettings = buildSlicerConfig(
                cfg = sliceConfig,
                qualities = qualities,
                printers = printers,
                filaments = filaments,
                selectedPrinterId = AppState.selectedPrinterId.value,
                selectedFilamentId = AppState.selectedFilamentId.value,
                selectedQualityId = AppState.selectedPresetId.value,
            )

            val exportRoot = context.cacheDir
            // Every share writes into this one cache folder, so a later share with the same name
            // replaces the earlier file.
            val shareDir = File(exportRoot, "shared_gcode").apply { mkdirs() }
            val sanitized = FileNameSanitizer.sanitize(shareName)
            // A name that sanitizes to blank, such as one made only of spaces, falls back to
            // "model.gcode".
            val resolvedName = when {
                sanitized.isBlank() -> "model.gcode"
                else -> sanitized
            }
            val exportFile = File(shareDir, resolvedName)
            exportFile.parentFile?.mkdirs()

            // A failed write is handed on as the result; only a successful one gets a content URI
            val writeResult = FileOutputStream(exportFile).use { output ->
                val writer = GcodeWriter(2, context.cacheDir)
                writer.write(
                    output,
                    GcodeExportAction(session),
                    session.buildGcodeHeader(sliceConfig, sliceSettings)
                )
            }

            // Only a successful write is mapped to a URI, so a failed write reaches onFailure with
            // its own error.
            writeResult.map {
                // This authority has to match the FileProvider declared for the app, or no URI can
                // be made for the file.
                val providerAuthority = "${context.packageName}.fileprovider"
                FileProvider.getUriForFile(context, providerAuthority, exportFile)
            }
        }

        result
            .onSuccess { uri ->
                status.value = null
                val shareIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/x-gcode"
                    putExtra(Intent.EXTRA_STREAM, uri)
                    putExtra(Intent.EXTRA_SUBJECT, exportName)
                    // Lets the app that receives the share read the content URI without any
                    // storage permission of its own.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // Putting the URI in ClipData as well lets the read grant carry over to the
                    // target picked in the chooser.
                    clipData = ClipData.newRawUri(exportName, uri)
                }
                val chooser = Intent.createChooser(shareIntent, "Share G-code")
                context.startActivity(chooser)
            }
            .onFailure { error ->
                status.value = "Share failed: ${error.message}"
            }
    }
}
