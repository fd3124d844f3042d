package app.ui.toolbar

import app.ui.legal.ScreenLambdas

/** Composable singleton of NavLambda's other ids: the back icon of their icon button. */
object ToolbarLambdas {
    @JvmField
    val iconLambda = ScreenLambdas.backIcon
}
