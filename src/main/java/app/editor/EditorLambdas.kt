package app.editor

import app.ui.legal.ScreenLambdas
import app.ui.legal.TitleLambda

/** Composable singletons of NavLambda's top bar 3 (the profiles): its back icon and its title. */
object EditorLambdas {
    @JvmField
    val backIcon = ScreenLambdas.backIcon

    @JvmField
    val title = Q.a(TitleLambda("Profiles"), false, 606146479)
}
