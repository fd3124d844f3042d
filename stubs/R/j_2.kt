// Stand-in for Jetpack Compose: SaveableStateRegistry (obfuscated name).
package R

interface j_2 {
    /** consumeRestored */
    fun e(key: String): Any?
}
