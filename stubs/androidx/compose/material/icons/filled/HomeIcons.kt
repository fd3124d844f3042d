// Stand-in for Jetpack Compose: the filled icons of the home screen and its settings summaries; named vectors, nothing is drawn.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val home = ImageVector("Filled.Home")
private val list = ImageVector("Filled.List")
private val settings = ImageVector("Filled.Settings")
private val print = ImageVector("Filled.Print")
private val lineWeight = ImageVector("Filled.LineWeight")
private val layers = ImageVector("Filled.Layers")
private val darkMode = ImageVector("Filled.DarkMode")

val Icons.Filled.Home: ImageVector get() = home
val Icons.Filled.List: ImageVector get() = list
val Icons.Filled.Settings: ImageVector get() = settings
val Icons.Filled.Print: ImageVector get() = print
val Icons.Filled.LineWeight: ImageVector get() = lineWeight
val Icons.Filled.Layers: ImageVector get() = layers
val Icons.Filled.DarkMode: ImageVector get() = darkMode
