// Stand-in for Compose animation's easings (obfuscated m.B_2): LinearEasing.
package m

object B_2 {
    @JvmField
    val d: (Float) -> Float = { it }
}
