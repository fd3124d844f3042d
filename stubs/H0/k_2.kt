// Stand-in for Jetpack Compose: FontWeight (obfuscated name), FontWeight.Normal and FontWeight.SemiBold.
package H0

class k_2(val weight: Int) {
    /** weight */
    val h: Int get() = weight

    companion object {
        @JvmField
        val j = k_2(400)

        @JvmField
        val l = k_2(600)
    }
}
