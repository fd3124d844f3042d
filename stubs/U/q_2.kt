// Stand-in for Jetpack Compose: Modifier (a plain value; the stand-in lays out and draws nothing).
package U

interface q_2 {
    /** The empty Modifier. */
    companion object : q_2
}
