// Stand-in for a Compose material ripple coroutine body (renamed app.overlay.ObserveJob); nothing is animated, so it ends at once.
package app.overlay

class ObserveJob(private val owner: OverlayController, completion: T1.d_2?) : c2.e_2 {
    override fun invoke(scope: Any?, continuation: Any?): Any? = Unit
}
