package app.ui

import app.ui.legal.ScreenLambdas
import app.ui.legal.TitleLambda

/** Composable singletons of NavLambda's top bar 5 (the slice settings): its back icon and its title. */
object MainLambdas {
    @JvmField
    val backIcon = ScreenLambdas.backIcon

    @JvmField
    val title = Q.a(TitleLambda("Slice settings"), false, 1706915374)
}
