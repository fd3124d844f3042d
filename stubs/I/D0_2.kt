// Stand-in for Jetpack Compose: RememberObserver (obfuscated name), as the project's overlay node implements it.
package I

interface D0_2 {
    fun a()
    fun b()
    fun c()
}
