// Stand-in for Jetpack Compose: MultiParagraph (obfuscated C0.o_2): its paragraph infos.
package C0

class o_2 {
    @JvmField
    val h = ArrayList<r_2>()
}
