// Stand-in for Compose material's RippleHostView (renamed app.overlay.ProjectRecord; not the dao's ProjectRecord). Nothing is drawn.
package app.overlay

open class ProjectRecord {
    /** setRippleProperties */
    fun setBounds(size: Long, color: Long, alpha: Float) {
    }

    fun draw(canvas: android.graphics.Canvas) {
    }

    /** disposeRipple */
    fun release() {
    }
}
