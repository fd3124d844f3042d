// Stand-in for Jetpack Compose: LocalContext (the Activity the content is set on).
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.Composer

object LocalContext {
    val current: Context get() = Composer.current.activity!!
}
