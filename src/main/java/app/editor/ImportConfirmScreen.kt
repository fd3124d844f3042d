package app.editor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.standin.Ui
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.domain.serial.ImportOptions
import app.dravelio.NavCallback
import app.importing.ImportScreen
import app.state.AppState
import com.mobileslicer.MobileSlicerApp

/** Route "import_confirm": the pending model's name and probe; Confirm opens load_model, Cancel goes back. */
@Composable
fun ImportConfirmScreen(nav: NavHostController, modelUriState: MutableState<Any?>, importState: MutableState<Any?>) {
    val app = LocalContext.current.applicationContext as MobileSlicerApp
    val onConfirm = object : () -> Any? {
        override fun invoke(): Any? {
            // An imported model starts with no transform.
            AppState.importOptions.value = ImportOptions()
            return nav.navigate("load_model")
        }
    }
    ImportScreen.content(app, modelUriState.value as Uri, onConfirm, NavCallback(nav, 3), Ui.composer as I.q_2, 0)
}
