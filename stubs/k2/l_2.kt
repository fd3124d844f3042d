// Stub: kotlin.text toFloatOrNull, hands on to the stdlib.
package k2

object l_2 {
    @JvmStatic
    fun D(text: String): Float? = text.toFloatOrNull()
}
