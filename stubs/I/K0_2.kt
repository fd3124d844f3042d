// Stand-in for Jetpack Compose: SlotWriter (obfuscated name), the members a copied runtime helper reads.
package I

class K0_2 {
    /** groups */
    @JvmField var b: IntArray = IntArray(0)
    /** parent */
    @JvmField var u: Int = 0
    /** currentGroupEnd */
    @JvmField var t: Int = 0

    /** skipToGroupEnd */
    fun F() {}

    /** endGroup */
    fun i() {}

    /** groupIndexToAddress */
    fun p(index: Int): Int = index
}
