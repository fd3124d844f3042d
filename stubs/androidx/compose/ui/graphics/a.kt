// Stand-in for Jetpack Compose: Modifier.graphicsLayer (compiled form, androidx.compose.ui.graphics.a.b). Nothing is drawn here, so the modifier is kept as it is.
package androidx.compose.ui.graphics

object a {
    @JvmStatic
    fun b(modifier: U.q_2, scaleX: Float, scaleY: Float, alpha: Float, shape: Any?, clip: Boolean, mask: Int): U.q_2 = modifier
}
