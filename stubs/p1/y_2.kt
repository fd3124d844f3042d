// Stand-in for Jetpack Navigation: NavController (obfuscated name).
package p1

import androidx.navigation.NavController
import androidx.navigation.NavOptions

open class y_2 : NavController() {
    /** popBackStack */
    fun m(): Boolean = popBackStack()

    companion object {
        /** navigate(route, navOptions) with the default mask: bit 2 drops [options]. */
        @JvmStatic
        fun l(nav: y_2, route: String, options: NavOptions?, mask: Int) =
            nav.navigate(route, if (mask and 2 != 0) null else options)
    }
}
