// Stand-in for Jetpack Compose: ImageVector, its builder and DefaultFillType under their renamed
// names (only the name is kept; nothing is drawn).
package vector

typealias ImageVector = androidx.compose.ui.graphics.vector.ImageVector

class ImageVectorBuilder(
    private val name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
    tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, defaults: Int,
) {
    fun build(): ImageVector = h0.f_2(name)

    companion object {
        @JvmStatic
        fun addPath(builder: ImageVectorBuilder, pathData: Any?, fill: Any?) {
        }
    }
}

object VectorDefaults {
    @JvmField
    val fillType: Int = h0.G_2.a
}
