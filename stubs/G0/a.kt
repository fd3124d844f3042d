// Stand-in for Jetpack Compose: the default density (a) and layout direction (b) of draw parameters (obfuscated G0.a).
package G0

object a {
    @JvmField
    val a: O0.b_2 = object : O0.b_2 {}

    @JvmField
    val b: O0.k_2 = O0.k_2.Ltr
}
