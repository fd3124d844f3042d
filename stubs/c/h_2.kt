// Stand-in for AndroidX Activity Compose: ManagedActivityResultLauncher (obfuscated name).
package c

import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.RememberObserver

/** Starts the contract's intent for a result; the result goes to the latest callback. */
@Suppress("UNCHECKED_CAST")
class h_2(private val activity: ComponentActivity, private val requestCode: Int) : RememberObserver {
    internal var contract: ActivityResultContract<*, *>? = null
    internal var callback: ((Any?) -> Unit)? = null

    fun launch(input: Any?) {
        val intent = (contract as ActivityResultContract<Any?, *>).createIntent(activity, input)
        activity.startActivityForResult(intent, requestCode)
    }

    internal fun onResult(resultCode: Int, data: Intent?) {
        callback?.invoke(contract!!.parseResult(resultCode, data))
    }

    override fun onRemembered() {
        activity.launchers[requestCode] = this
    }

    override fun onForgotten() {
        activity.launchers.remove(requestCode)
    }
}
