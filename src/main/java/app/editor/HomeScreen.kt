package app.editor

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import app.dao.ProjectRecord
import app.dravelio.ImportConfirmEffect
import app.dravelio.NavCallback
import app.slicer.ui.LauncherCallback
import app.slicer.ui.PresetSummaryContent
import app.slicer.ui.DelayCoroutine
import app.slicer.ui.PrinterProfileLambda
import app.state.AppState
import com.mobileslicer.MobileSlicerApp
import kotlinx.coroutines.CoroutineScope

/**
 * Route "home": the top bar (Profiles, Slice settings, About & Legal) over the home list: the hero
 * card importing a model, the library's shortcuts, and the saved projects or the empty placeholder.
 */
@Composable
fun HomeScreen(app: MobileSlicerApp, nav: NavHostController, importState: MutableState<Any?>, modelUriState: MutableState<Any?>) {
    val projects = remember { app.projectRepository.projects() }.collectAsState(emptyList<Any?>())
    // A card's delete button marks its project here.
    val markedProject = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(markedProject.value) {
        (markedProject.value as ProjectRecord?)?.let { DelayCoroutine(app.projectRepository, it)(this) }
        markedProject.value = null
    }
    // A card's Open: the project's settings, profiles and transform become the plate's, and load_model loads its model.
    val onOpen = { item: Any? ->
        val project = item as ProjectRecord
        AppState.updateConfig(project.config)
        AppState.selectedPrinterId.value = project.printerProfileId
        AppState.selectedFilamentId.value = project.filamentProfileId
        AppState.selectedPresetId.value = project.qualityPresetId
        AppState.importOptions.value = project.transform
        modelUriState.value = Uri.parse(project.sourceUri)
        nav.navigate("load_model")
    }
    // A picked document is the incoming model; the effect makes it the pending model and opens import_confirm.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { importState.value = it }
    val incoming = importState.value as Uri?
    val onTaken = object : () -> Any? {
        override fun invoke(): Any? {
            importState.value = null
            return Unit
        }
    }
    LaunchedEffect(incoming, ImportConfirmEffect(incoming, nav, onTaken, modelUriState as I.e0_2, null) as suspend CoroutineScope.() -> Unit)
    val onProfiles = NavCallback(nav, 0)
    val onSliceSettings = NavCallback(nav, 1)
    Scaffold(topBar = { PrinterProfileLambda(onProfiles, onSliceSettings, NavCallback(nav, 2), 0)(Composer.current, 0) }) { padding ->
        PresetSummaryContent(projects as MutableState<*>, launcher, onProfiles, onSliceSettings, onOpen, markedProject, 0)(padding, Composer.current, 0)
    }
}
