// Stand-in for Jetpack Compose: Composer.Empty (renamed).
package runtime

object ComposerConstants {
    @JvmField
    val empty: Any = androidx.compose.runtime.Composer.Empty
}
