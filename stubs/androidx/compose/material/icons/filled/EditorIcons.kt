// Stand-in for Jetpack Compose: the filled icons of the profile cards (Edit, Delete, Refresh); named vectors, nothing is drawn.
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.ui.graphics.vector.ImageVector

private val edit = ImageVector("Filled.Edit")
private val delete = ImageVector("Filled.Delete")
private val refresh = ImageVector("Filled.Refresh")

val Icons.Filled.Edit: ImageVector get() = edit
val Icons.Filled.Delete: ImageVector get() = delete
val Icons.Filled.Refresh: ImageVector get() = refresh
