// Stand-in for Jetpack Navigation: NavOptionsBuilder (obfuscated name).
package p1

class C {
    internal var popUpTo: String? = null
    internal var inclusive = false

    /** launchSingleTop */
    var b: Boolean = false

    /** popUpTo(route) { ... } */
    fun a(route: String, block: (G_2) -> Any?) {
        val builder = G_2()
        block(builder)
        popUpTo = route
        inclusive = builder.a
    }
}
