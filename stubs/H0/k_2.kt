// Stand-in for Jetpack Compose: FontWeight (obfuscated name) and FontWeight.SemiBold.
package H0

class k_2(val weight: Int) {
    companion object {
        @JvmField
        val l = k_2(600)
    }
}
