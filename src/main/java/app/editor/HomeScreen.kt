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
import app.dravelio.ImportConfirmEffect
import app.dravelio.NavCallback
import app.slicer.ui.LauncherCallback
import app.slicer.ui.PresetSummaryContent
import app.slicer.ui.PrinterProfileLambda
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
    // A picked document is the incoming model; the effect makes it the pending model and opens import_confirm.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { importState.value = it }
    val incoming = importState.value as Uri?
    val onTaken = object : c2.a {
        override fun invoke(): Any? {
            importState.value = null
            return Unit
        }
    }
    LaunchedEffect(incoming, ImportConfirmEffect(incoming, nav, onTaken, modelUriState as I.e0_2, null) as suspend CoroutineScope.() -> Unit)
    val onProfiles = NavCallback(nav, 0)
    val onSliceSettings = NavCallback(nav, 1)
    Scaffold(topBar = { PrinterProfileLambda(onProfiles, onSliceSettings, NavCallback(nav, 2), 0)(Composer.current, 0) }) { padding ->
        // Opening a project is not wired yet: a card's Open does nothing.
        PresetSummaryContent(projects as MutableState<*>, launcher, onProfiles, onSliceSettings, { _: Any? -> }, markedProject, 0)(padding, Composer.current, 0)
    }
}
