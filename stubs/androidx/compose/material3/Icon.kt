// Stand-in for Jetpack Compose: Icon (records an "Icon" node with its contentDescription).
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = Color.Unspecified) {
    Ui.node("Icon", description = contentDescription)
}
