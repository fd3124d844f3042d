package app.gcode

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import app.dao.ProfileDao
import app.domain.serial.FilamentProfile
import app.domain.serial.PrinterProfile
import app.domain.serial.QualityPreset
import app.editor.saveFilamentProfile
import app.editor.savePrinterProfile
import app.editor.saveProcessProfile
import com.mobileslicer.MobileSlicerApp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject

/** The kind of a profile: the profiles screen's tabs. */
enum class ProfileCategory { Printer, Filament, Process }

/**
 * Imports the profile in the JSON file [uri] (a printer, filament or process profile, told apart by
 * its fields) into [repo]. While it runs [statusState] is true; then [profilesState] holds the
 * imported profile, [selectedState] its category and [messageState] what happened.
 */
class ImportProfileBlock(
    val repo: ProfileDao, val context: Context, val uri: Uri, val statusState: I.e0_2, val profilesState: I.e0_2,
    val selectedState: I.e0_2, val messageState: I.e0_2, completion: Any?,
) : (Any?, Any?) -> Any? {
    /** The coroutine body, started with the launching coroutine's continuation. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? = this::run.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)

    private suspend fun run() {
        statusState.value = true
        val app = context.applicationContext as MobileSlicerApp
        try {
            val text = context.contentResolver.openInputStream(uri)!!.use { it.readBytes().decodeToString() }
            val json = Json { ignoreUnknownKeys = true }
            val fields = json.parseToJsonElement(text).jsonObject.keys
            val name = when {
                "bedSizeX" in fields -> json.decodeFromString(PrinterProfile.serializer(), text).also {
                    savePrinterProfile(app, it, mutableStateOf(null))
                    selectedState.value = ProfileCategory.Printer
                    profilesState.value = listOf(it)
                }.name
                "material" in fields -> json.decodeFromString(FilamentProfile.serializer(), text).also {
                    saveFilamentProfile(app, it, mutableStateOf(null))
                    selectedState.value = ProfileCategory.Filament
                    profilesState.value = listOf(it)
                }.name
                else -> json.decodeFromString(QualityPreset.serializer(), text).also {
                    saveProcessProfile(app, it, mutableStateOf(null))
                    selectedState.value = ProfileCategory.Process
                    profilesState.value = listOf(it)
                }.name
            }
            messageState.value = "Imported $name"
        } catch (e: Exception) {
            messageState.value = "Could not import the profile: ${e.message}"
        } finally {
            statusState.value = false
        }
    }
}
