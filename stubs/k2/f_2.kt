// Stub: kotlin.text isBlank, hands on to the stdlib.
package k2

object f_2 {
    @JvmStatic
    fun V(text: CharSequence): Boolean = text.isBlank()
}
