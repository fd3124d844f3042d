// Stand-in for Jetpack Compose: TabRow and Tab (a tab records selected and onClick).
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.standin.Ui

@Composable
fun TabRow(selectedTabIndex: Int, tabs: @Composable () -> Unit) {
    Ui.node("TabRow", value = selectedTabIndex, content = tabs)
}

@Composable
fun Tab(selected: Boolean, onClick: () -> Unit, text: @Composable (() -> Unit)? = null) {
    Ui.node("Tab", selected = selected, onClick = onClick, content = text)
}
