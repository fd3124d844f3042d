// Stand-in for Jetpack Compose: TopAppBarDefaults.topAppBarColors (compiled form; a plain value).
package F

import androidx.compose.material3.TopAppBarColors
import androidx.compose.ui.graphics.Color

object h4 {
    @JvmStatic
    fun a(containerColor: Long, titleContentColor: Long, composer: Any?, defaults: Int) =
        TopAppBarColors(Color(containerColor), Color(titleContentColor))
}
