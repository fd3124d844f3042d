// Stand-in for AndroidX Activity: ComponentActivity (hands results to launchers, back to the NavHost).
package androidx.activity

import android.app.Activity
import android.content.Intent

open class ComponentActivity : Activity() {
    internal val launchers = HashMap<Int, c.h_2>()
    internal var nextRequestCode = 1

    /** Set by NavHost: pops its back stack, false when there is nothing to pop. */
    internal var onBack: (() -> Boolean)? = null

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val launcher = launchers[requestCode]
        if (launcher != null) launcher.onResult(resultCode, data) else super.onActivityResult(requestCode, resultCode, data)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (onBack?.invoke() != true) super.onBackPressed()
    }
}
