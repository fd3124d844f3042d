// Stand-in for Jetpack Navigation Compose: NavHost, composable, rememberNavController.
package androidx.navigation.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

fun rememberNavController(): NavHostController = remember { NavHostController() }

fun NavGraphBuilder.composable(route: String, content: (NavBackStackEntry) -> Unit) {
    destinations[route] = content
}

/** Composes the destination on top of the back stack; the Activity's back pops it. */
fun NavHost(navController: NavHostController, startDestination: String, modifier: Any? = null, builder: NavGraphBuilder.() -> Unit) {
    val composer = Composer.current
    navController.destinations = NavGraphBuilder().apply(builder).destinations
    if (navController.backStack.isEmpty()) navController.backStack.add(navController.entry(startDestination))
    (composer.activity as? ComponentActivity)?.onBack = { navController.popBackStack() }
    // Only the top entry is composed, and it switches at once, whereas Navigation Compose's
    // NavHost animates between destinations.
    val entry = navController.backStack.last()
    composer.startGroup(entry)
    navController.destinations.getValue(entry.destination.route!!)(entry)
    composer.endGroup()
}
