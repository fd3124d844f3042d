// Stand-in for Jetpack Compose: Shape (obfuscated b0.P_2): createOutline (d).
package b0

interface P_2 {
    fun d(size: Long, layoutDirection: O0.k_2, density: O0.b_2): I_2
}
