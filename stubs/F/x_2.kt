// Stand-in for Jetpack Compose: TopAppBar and CenterAlignedTopAppBar (compiled forms); record a
// "TopAppBar" node and run the navigation icon, title and actions under it.
package F

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.standin.Ui

object x_2 {
    @JvmStatic
    fun a(
        title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: Any?, composer: Any?, changed: Int,
    ) = topAppBar(title, navigationIcon, actions)

    @JvmStatic
    fun c(
        title: Any?, modifier: Any?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
        colors: Any?, composer: Any?, changed: Int,
    ) = topAppBar(title, navigationIcon, actions)

    private fun topAppBar(title: Any?, navigationIcon: Any?, actions: Any?) {
        Ui.node("TopAppBar", content = {
            Ui.content(navigationIcon)
            Ui.content(title)
            Ui.content(actions, RowScopeInstance)
        })
    }
}
