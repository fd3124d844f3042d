// Stand-in for Jetpack Compose: ImageVector.Builder (compiled form). Nothing is drawn, so only the
// name is kept.
package h0

class e_2(
    private val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    /** build() */
    fun b(): f_2 = f_2(name)

    companion object {
        /** addPath(builder, pathData, fill) */
        @JvmStatic
        fun a(builder: e_2, pathData: Any?, fill: Any?) {
        }
    }
}
