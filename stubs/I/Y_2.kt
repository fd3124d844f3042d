// Stand-in for Jetpack Compose: structuralEqualityPolicy (obfuscated name); states here always compare by equals.
package I

class Y_2 {
    companion object {
        @JvmField
        val m = Y_2()
    }
}
