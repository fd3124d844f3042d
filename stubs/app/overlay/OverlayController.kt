// Stand-in for a Compose material ripple animation (renamed app.overlay.OverlayController); nothing is animated, so it finishes at once.
package app.overlay

class OverlayController {
    /** The animation's suspend body (compiled form). */
    fun resume(continuation: StartContinuation): Any? = Unit
}
