// Stand-in for Jetpack Navigation Compose: NavBackStackEntry.LocalOwnersProvider (compiled form). The
// stand-in has no lifecycle or saved-state owners to provide, so it runs the content as it is.
package a0

import androidx.compose.standin.Ui

object c_2 {
    @JvmStatic
    fun d(entry: Any?, saveableStateHolder: Any?, content: Any?, composer: Any?, changed: Int) = Ui.content(content)
}
