// Stand-in for Jetpack Compose: the Modifier companion (the empty modifier).
package U

object n_2 {
    @JvmField
    val b: q_2 = q_2
}
