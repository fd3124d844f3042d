// Stand-in for AndroidX Activity Compose: setContent, rememberLauncherForActivityResult.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember

/** Composes [content] on this Activity (the root node); a state write composes it again. */
fun ComponentActivity.setContent(parent: Any? = null, content: () -> Unit) {
    Composer.current.setContent(this, content)
}

@Suppress("UNCHECKED_CAST")
fun <I, O> rememberLauncherForActivityResult(contract: ActivityResultContract<I, O>, onResult: (O) -> Unit): c.h_2 {
    val activity = Composer.current.activity as ComponentActivity
    val launcher = remember { c.h_2(activity, activity.nextRequestCode++) }
    launcher.contract = contract
    launcher.callback = onResult as (Any?) -> Unit
    return launcher
}
