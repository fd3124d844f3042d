// Stand-in for Jetpack Compose: Icon (compiled form); records an "Icon" node with its contentDescription.
package F

import androidx.compose.standin.Ui
import androidx.compose.ui.graphics.vector.ImageVector

object o1_2 {
    @JvmStatic
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Any?, tint: Long, composer: Any?, changed: Int, defaults: Int) {
        Ui.node("Icon", description = contentDescription)
    }
}
