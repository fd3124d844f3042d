// Stand-in for Jetpack Compose: the precondition helpers (renamed checks.Preconditions).
package checks

object Preconditions {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
