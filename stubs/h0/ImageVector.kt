// Stand-in for Jetpack Compose: ImageVector (the compiled code's name for it).
package h0

open class ImageVector(name: String) : androidx.compose.ui.graphics.vector.ImageVector(name)
