// Stand-in for Jetpack Compose: LineBreak (obfuscated N0.e_2): LineBreak.Simple, packed as Compose packs it.
package N0

object e_2 {
    @JvmField
    val b: Int = 0x010101
}
