// Stand-in for Jetpack Compose: DefaultFillType.
package h0

object G_2 {
    @JvmField
    val a: Int = 0
}
