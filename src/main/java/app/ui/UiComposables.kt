package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The settings button's content (ViewControlsLambda kind 2). */
object UiComposables {
    val buttonContent: @Composable RowScope.() -> Unit = { Text("Apply") }
}
