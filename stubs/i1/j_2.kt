// Stand-in for androidx.emoji2's EmojiCompat (obfuscated i1.j_2): none is configured here.
package i1

object j_2 {
    /** isConfigured */
    @JvmStatic
    fun c(): Boolean = false
}
