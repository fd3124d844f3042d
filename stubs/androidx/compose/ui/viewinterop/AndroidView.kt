// Stand-in for Jetpack Compose: AndroidView (the view is made once, with the Activity, and kept).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.standin.Ui

/** Records an "AndroidView" node whose value is the view; [update] runs on each composition. */
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Any? = null, update: (T) -> Unit = {}) {
    val composer = Composer.current
    val view = composer.remember(factory.javaClass, null) { factory(composer.activity!!) }
    update(view)
    Ui.node("AndroidView", value = view)
}
