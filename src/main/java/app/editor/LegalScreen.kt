package app.editor

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import app.dravelio.NavCallback
import app.ui.legal.NavLambda

/** Route "legal": the About & Legal top bar (NavLambda 1) whose back button pops the route (NavCallback 3). */
@Composable
fun LegalScreen(nav: NavHostController) {
    Scaffold(topBar = { NavLambda(NavCallback(nav, 3), 1).invoke(Composer.current as I.q_2, 0) }) {}
}
