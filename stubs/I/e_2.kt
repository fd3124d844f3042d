// Stand-in for Jetpack Compose: Applier (obfuscated name).
package I

interface e_2 : runtime.Applier {
    /** up */
    fun c()
}
