// Stand-in for Jetpack Navigation: NavDestination (obfuscated name).
package p1

typealias s_2 = androidx.navigation.NavDestination
