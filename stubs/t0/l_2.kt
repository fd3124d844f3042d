// Stand-in for Jetpack Compose: DrawModifierNode (obfuscated t0.l_2).
package t0

interface l_2 {
    /** draw */
    fun g(scope: G_2)
}
