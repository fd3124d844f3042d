// Stub: the material icon getters ArrowBack (q) and FileOpen (r).
package e2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

object a {
    /** Icons.AutoMirrored.Filled.ArrowBack */
    @JvmStatic
    fun q(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack

    /** Icons.Filled.FileOpen */
    @JvmStatic
    fun r(): ImageVector = fileOpen

    private val fileOpen = ImageVector("Filled.FileOpen")
}
