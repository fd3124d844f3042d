// Stand-in for Compose material's RippleHostKey (renamed app.overlay.OverlayHandle).
package app.overlay

interface OverlayHandle {
    /** onResetRippleHostView */
    fun clearValue()
}
