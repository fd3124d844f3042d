// Stand-in for Jetpack Compose: ParagraphStyle (obfuscated C0.u_2), its fields in constructor order.
package C0

class u_2(
    @JvmField val a: Int,
    @JvmField val b: Int,
    @JvmField val c: Long,
    @JvmField val d: N0.o_2?,
    @JvmField val e: Any?,
    @JvmField val f: Any?,
    @JvmField val g: Int,
    @JvmField val h: Int,
    @JvmField val i: N0.p_2?,
)
