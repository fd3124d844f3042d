// Stand-in for Compose text's segment finder base (obfuscated, merged l0.c_2): the boundary after (V) and before (W) an offset.
package l0

abstract class c_2(kind: Int) {
    abstract fun V(offset: Int): Int

    abstract fun W(offset: Int): Int
}
