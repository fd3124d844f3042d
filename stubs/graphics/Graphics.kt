// Stand-in for Jetpack Compose: SolidColor and Color.Black under their renamed names (packed colours).
package graphics

class SolidBrush(val value: Long)

object Colors {
    @JvmField
    val black: Long = b0.u_2.b
}
