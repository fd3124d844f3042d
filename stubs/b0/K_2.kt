// Stand-in for Jetpack Compose: RectangleShape (a plain value).
package b0

object K_2 {
    @JvmField
    val a_2: Any = "RectangleShape"
}
