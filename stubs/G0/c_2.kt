// Stand-in for Jetpack Compose: draw parameters (obfuscated G0.c_2): density, layout direction and size.
package G0

class c_2 {
    @JvmField
    var a_2: O0.b_2? = null

    @JvmField
    var b: O0.k_2? = null

    @JvmField
    var c: Long = 0L
}
