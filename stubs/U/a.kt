// Stand-in for Jetpack Compose: materializeModifier (the modifier is kept as it is).
package U

object a {
    @JvmStatic
    fun d(composer: Any?, modifier: q_2): q_2 = modifier
}
