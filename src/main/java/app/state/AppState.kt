package app.state

import android.net.Uri
import app.domain.serial.ImportOptions
import app.domain.serial.MeshInfo
import app.domain.serial.PrinterProfile
import app.domain.serial.SliceConfig
import app.domain.serial.SliceProgress
import app.domain.serial.SliceSession
import app.domain.serial.SliceSummary
import p2.Q_2

/** The plate shared by the screens: the slicing session, the loaded model, the selection and the
 *  last slice. Names on one line are one value the code reads and writes under several names. */
object AppState {
    @JvmField var session: SliceSession? = null
    @JvmField val loadedUri = Q_2<Uri?>(null)
    @JvmField val meshInfo = Q_2<MeshInfo?>(null); @JvmField val loadResult = meshInfo
    @JvmField val sliceConfig = Q_2(SliceConfig()); @JvmField val configLive = sliceConfig; @JvmField val modelState = sliceConfig
    @JvmField val sliceSummary = Q_2<SliceSummary?>(null); @JvmField val summary = sliceSummary
    @JvmField val summaryLive = sliceSummary; @JvmField val latestSliceOutput = sliceSummary
    @JvmField val progressLive = Q_2<SliceProgress?>(null); @JvmField val latestSliceInfo = progressLive
    @JvmField val layerCountLive = Q_2(0); @JvmField val layerCount = layerCountLive
    @JvmField val importOptions = Q_2(ImportOptions()); @JvmField val optionsLive = importOptions; @JvmField val sliceResultLive = importOptions
    @JvmField val elapsedMs = Q_2(0L); @JvmField val current = elapsedMs
    @JvmField val preview = Q_2<Any?>(null)
    @JvmField val selectedPrinterId = Q_2(""); @JvmField val printerId = selectedPrinterId
    @JvmField val selectedFilamentId = Q_2(""); @JvmField val filamentName = selectedFilamentId
    @JvmField val selectedPresetId = Q_2(""); @JvmField val printProfileId = selectedPresetId

    fun setLoaded(uri: Uri, session: SliceSession, info: MeshInfo) {
        // A new model starts unsliced; the old model's session is let go.
        this.session?.takeIf { it !== session }?.let { it.slicer.release(it.sessionId) }
        sliceSummary.value = null
        progressLive.value = null
        layerCountLive.value = 0
        this.session = session
        loadedUri.value = uri
        meshInfo.value = info
    }

    /** Selects the printer [id] and takes its bed and nozzle into the config. */
    fun applyPreset(printers: List<PrinterProfile>, id: String) {
        selectedPrinterId.value = id
        val p = printers.firstOrNull { it.id == id } ?: return
        updateConfig(sliceConfig.value.copy(bedSizeX = p.bedSizeX, bedSizeY = p.bedSizeY, bedSizeZ = p.bedSizeZ, nozzleDiameter = p.nozzleDiameter))
    }

    fun updateConfig(config: SliceConfig) {
        sliceConfig.value = config
    }
}
