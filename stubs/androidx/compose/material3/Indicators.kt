// Stand-in for Jetpack Compose: the progress indicators (a linear one records its progress) and
// VerticalDivider (shows nothing, so it records nothing).
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun CircularProgressIndicator() {
    Ui.node("CircularProgressIndicator")
}

@Composable
fun LinearProgressIndicator(progress: () -> Float, modifier: Modifier = Modifier) {
    Ui.node("LinearProgressIndicator", value = progress())
}

@Composable
fun VerticalDivider(modifier: Modifier = Modifier, color: Color = Color.Unspecified) {
}
