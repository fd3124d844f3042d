// Stand-in for Jetpack Compose: SpanStyle (obfuscated C0.D), its fields in constructor order.
package C0

class D(
    @JvmField val a: N0.l_2,
    @JvmField val b: Long,
    @JvmField val c: H0.k_2?,
    @JvmField val d: H0.i_2?,
    @JvmField val e: H0.j_2?,
    @JvmField val f: H0.q_2?,
    @JvmField val g: String?,
    @JvmField val h: Long,
    @JvmField val i: N0.a?,
    @JvmField val j: N0.n_2?,
    @JvmField val k: J0.c_2?,
    @JvmField val l: Long,
    @JvmField val m: N0.j_2?,
    @JvmField val n: b0.O_2?,
    @JvmField val o: Any?,
    @JvmField val p: d0.e_2?,
)
