// Stand-in for Compose foundation's EmojiCompatStatus default (obfuscated, merged B.X_2). No EmojiCompat
// is set up here, so the emoji font never loads.
package B

class X_2(kind: Int, flag: Boolean) {
    /** loadState */
    @JvmField
    var i: I.a1_2? = null

    /** getFontLoadState */
    fun q(): I.a1_2 = I.d_2.O(false, null)
}
