// Stand-in for Jetpack Compose: TextFieldValue (obfuscated I0.y_2): its text and selection (a packed TextRange); the composition is not kept.
package I0

class y_2(@JvmField val a: C0.g_2, @JvmField val b: Long) {
    companion object {
        /** copy(text, selection) */
        @JvmStatic
        fun a(value: y_2, text: C0.g_2, selection: Long, mask: Int): y_2 = y_2(text, selection)
    }
}
