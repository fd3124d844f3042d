// Stand-in for Jetpack Navigation: NavBackStackEntry (obfuscated name).
package p1

typealias h_2 = androidx.navigation.NavBackStackEntry
