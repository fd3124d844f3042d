// Stand-in for Jetpack Compose: the filled material icons the app uses (named vectors; nothing is drawn).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val add = ImageVector("Filled.Add")
private val arrowBack = ImageVector("Filled.ArrowBack")
private val info = ImageVector("Filled.Info")
private val palette = ImageVector("Filled.Palette")

val Icons.Filled.Add: ImageVector get() = add
val Icons.Filled.ArrowBack: ImageVector get() = arrowBack
val Icons.Filled.Info: ImageVector get() = info
val Icons.Filled.Palette: ImageVector get() = palette
