package app.slicer.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector

/** A settings summary (Printer, Filament, Process): its icon, title and summary; a click opens its section. */
fun SummaryCard(changed: Int, composer: Composer, modifier: Any?, onClick: () -> Unit, icon: ImageVector, title: String, summary: String) {
    TextButton(onClick = onClick) {
        Row {
            Icon(icon, null)
            Text(title)
            Text(summary)
        }
    }
}

/** The printer summary's icon. */
fun printerIcon(): ImageVector = Icons.Filled.Print

/** The theme mode card's icon. */
fun themeModeIcon(): ImageVector = Icons.Filled.DarkMode
