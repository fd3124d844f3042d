// Stand-in for Jetpack Navigation: NavController, NavOptions, NavBackStackEntry, NavDestination.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.compose.runtime.Composer
import androidx.lifecycle.Lifecycle
import java.util.UUID

class NavDestination(val route: String?)

class NavBackStackEntry(
    val context: Context?, val destination: NavDestination, val arguments: Bundle?,
    val hostLifecycleState: Lifecycle.State, val storeProvider: p1.m_2?, val id: String, val savedState: Bundle?,
)

class NavOptions(val popUpTo: String?, val inclusive: Boolean, val singleTop: Boolean)

/** Builds NavOptions with p1.C (NavOptionsBuilder). */
fun navOptions(block: (p1.C) -> Any?): NavOptions {
    val builder = p1.C()
    block(builder)
    return NavOptions(builder.popUpTo, builder.inclusive, builder.b)
}

/** The back stack of routes; the top one is what NavHost composes. */
open class NavController {
    internal var destinations: Map<String, (NavBackStackEntry) -> Unit> = emptyMap()
    internal val backStack = ArrayList<NavBackStackEntry>()

    internal fun entry(route: String) =
        NavBackStackEntry(null, NavDestination(route), null, Lifecycle.State.RESUMED, null, UUID.randomUUID().toString(), null)

    fun navigate(route: String, navOptions: NavOptions? = null) {
        require(route in destinations) { "Navigation destination $route cannot be found in the navigation graph" }
        val popUpTo = navOptions?.popUpTo
        if (popUpTo != null) {
            val at = backStack.indexOfLast { it.destination.route == popUpTo }
            if (at >= 0) {
                val keep = if (navOptions.inclusive) at else at + 1
                while (backStack.size > keep) backStack.removeAt(backStack.size - 1)
            }
        }
        if (navOptions?.singleTop != true || backStack.lastOrNull()?.destination?.route != route) {
            backStack.add(entry(route))
        }
        Composer.current.invalidate()
    }

    fun popBackStack(): Boolean {
        // This refuses to pop the last entry and returns false, whereas Jetpack Navigation's
        // popBackStack also removes the start destination and leaves the stack empty.
        if (backStack.size <= 1) return false
        backStack.removeAt(backStack.size - 1)
        Composer.current.invalidate()
        return true
    }
}

open class NavHostController : p1.y_2()

class NavGraphBuilder {
    internal val destinations = LinkedHashMap<String, (NavBackStackEntry) -> Unit>()
}
