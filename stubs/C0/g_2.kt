// Stand-in for Jetpack Compose: AnnotatedString (obfuscated C0.g_2): its text (spans are not kept).
package C0

class g_2(@JvmField val a: String) {
    fun subSequence(startIndex: Int, endIndex: Int): g_2 = g_2(a.substring(startIndex, endIndex))
}
