// Stub: kotlin.text toIntOrNull, hands on to the stdlib.
package k2

object m_2 {
    @JvmStatic
    fun L(text: String): Int? = text.toIntOrNull()
}
