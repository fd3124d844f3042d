// Stand-in for Compose material's ripple StateLayer (renamed app.overlay.FormFieldsKt). Nothing is drawn.
package app.overlay

class FormFieldsKt(private val alpha: () -> Any?, private val bounded: Boolean) {
    /** drawStateLayer */
    fun drawShadow(scope: d0.d_2, radius: Float, color: Long) {
    }
}
