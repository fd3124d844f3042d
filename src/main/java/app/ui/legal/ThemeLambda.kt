package app.ui.legal

import androidx.compose.material3.Text

/** ScreenLambdas' third singleton: nothing calls it and the code keeps nothing of what it showed, so it shows nothing. */
object ThemeLambda : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Unit
}

/** The title of one of NavLambda's top bars. */
class TitleLambda(val title: String) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, changed: Any?): Any? = Text(title)
}
