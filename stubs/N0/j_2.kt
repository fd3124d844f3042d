// Stand-in for Jetpack Compose: TextDecoration (obfuscated N0.j_2): its mask and TextDecoration.None.
package N0

class j_2(@JvmField val a: Int) {
    companion object {
        @JvmField
        val b = j_2(0)
    }
}
