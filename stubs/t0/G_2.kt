// Stand-in for Jetpack Compose: LayoutNodeDrawScope (obfuscated t0.G_2), a ContentDrawScope over a CanvasDrawScope (h). Nothing is drawn here.
package t0

class G_2(@JvmField val h: d0.b_2) : d0.d_2 {
    /** drawContent */
    fun a() {
    }
}
