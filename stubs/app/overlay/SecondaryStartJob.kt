// Stand-in for a Compose material ripple coroutine body (renamed app.overlay.SecondaryStartJob); nothing is animated, so it ends at once.
package app.overlay

import kotlin.coroutines.Continuation

class SecondaryStartJob(private val owner: OverlayController, completion: Continuation<*>?) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
