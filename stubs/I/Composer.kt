// Stand-in for Jetpack Compose: the composer (renamed); all members are on androidx.compose.runtime.Composer.
package I

open class Composer : runtime.Composer()
