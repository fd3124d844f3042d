// Stand-in for Jetpack Compose: the composer (renamed); all members are on androidx.compose.runtime.Composer.
package runtime

open class Composer : androidx.compose.runtime.Composer()
